/*
 * Parcelable profile record for a contact. It holds 58 fields: 44 strings, 12 ints and 2 doubles,
 * each with a plain getter and setter. writeToParcel writes every field in one fixed sequence, and
 * the protected Parcel constructor reads them back in that same sequence; CREATOR hands that
 * constructor to Android. Because a Parcel stores values untagged and mixes strings, ints and
 * doubles, the two sequences must stay aligned one-to-one. Any field added, removed or reordered
 * in one must be changed the same way in the other. The accessors appear in no particular order,
 * so search by name.
 */
package com.solvalin.oldphotorp.example.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Friend implements Parcelable {

    /**
     * Exposed only as getId and setId, not under its own field name. It is the first value written
     * to and read from the Parcel.
     */
    private String friendId;
    private String avatar;
    private String name;
    private String remark;
    private String mobile;
    private String homeAddress;
    private String signature;
    private String pinyin;
    private String gender;
    private String birthday;
    private String city;
    private String province;
    private String account;
    private String country;

    private String company;
    private String job;
    private String school;
    private String hobby;
    private String motto;
    private String website;
    private String qq;
    private String weibo;
    private String wechat;
    private String email;
    private String cover;
    private String background;
    /**
     * age and the other int fields below hold 0 for an object made with the no-argument
     * constructor. Their setters store any value given, including negatives, without range checks.
     */
    private int age;
    private String tag;
    private int level;
    private int type;
    private int status;
    private String group;
    private String groupName;
    private int rank;
    private String nickLetter;
    private String lastMsg;
    private String sortKey;
    private int flag;
    private String alias;
    private String displayName;
    private int unreadCount;
    private String note;
    private int sortIndex;
    private int visible;
    private String lastTime;
    private String tagline;
    private String source;
    private int sourceType;
    private String highlight;
    /**
     * latitude and longitude default to 0.0, which looks the same as a real position at zero
     * latitude and longitude.
     */
    private double latitude;
    private double longitude;
    private int priority;
    private int hidden;
    private String label;
    private String location;
    private String extraInfo;
    private String lastLocation;
    private String extraTag;


    /**
     * Leaves all 44 String fields null and all numeric fields 0, to be filled through setters
     * afterward.
     */
    public Friend() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getTag() {
        return tag;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getType() {
        return type;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCompany() {
        return company;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGender() {
        return gender;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getJob() {
        return job;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getNote() {
        return note;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getEmail() {
        return email;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns friendId. No accessor exists under the name friendId.
     */
    public String getId() {
        return friendId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getRank() {
        return rank;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getAge() {
        return age;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Writes friendId, the same field getId reads and writeToParcel sends first.
     */
    public void setId(String id) {
        this.friendId = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getQq() {
        return qq;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRemark() {
        return remark;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getPriority() {
        return priority;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getHidden() {
        return hidden;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTagline() {
        return tagline;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGroup() {
        return group;
    }

    public String getLabel() {
        return label;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getWechat() {
        return wechat;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getAlias() {
        return alias;
    }

    public String getAccount() {
        return account;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getBackground() {
        return background;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getHobby() {
        return hobby;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSource() {
        return source;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getSignature() {
        return signature;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLocation() {
        return location;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCountry() {
        return country;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getVisible() {
        return visible;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getCover() {
        return cover;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getFlag() {
        return flag;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNickLetter() {
        return nickLetter;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCity() {
        return city;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getMotto() {
        return motto;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getWebsite() {
        return website;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the written values, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters from here on. Each write must line up with the read at the same position
        // in the Parcel constructor. writeString accepts null, so null fields survive the round
        // trip.
        dest.writeString(this.friendId);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeString(this.mobile);
        dest.writeString(this.homeAddress);
        dest.writeString(this.signature);
        dest.writeString(this.pinyin);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.account);
        dest.writeString(this.country);
        dest.writeString(this.company);
        dest.writeString(this.job);
        dest.writeString(this.school);
        dest.writeString(this.hobby);
        dest.writeString(this.motto);
        dest.writeString(this.website);
        dest.writeString(this.qq);
        dest.writeString(this.weibo);
        dest.writeString(this.wechat);
        dest.writeString(this.email);
        dest.writeString(this.cover);
        dest.writeString(this.background);
        // age is the first int in the sequence, placed between the background and tag strings.
        // Reading it with readString, or reading it at any other position, would shift every later
        // value.
        dest.writeInt(this.age);
        dest.writeString(this.tag);
        dest.writeInt(this.level);
        // level, type and status are three consecutive ints, followed by two strings and then
        // rank. Swapping two ints here would not fail; it would silently exchange their values on
        // the other side.
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.group);
        dest.writeString(this.groupName);
        dest.writeInt(this.rank);
        dest.writeString(this.nickLetter);
        dest.writeString(this.lastMsg);
        dest.writeString(this.sortKey);
        // flag is an int placed between the sortKey and alias strings. Its read sits at the same
        // point in the constructor.
        dest.writeInt(this.flag);
        dest.writeString(this.alias);
        dest.writeString(this.displayName);
        // unreadCount, then note, then two ints (sortIndex and visible). This type interleaving
        // must be mirrored exactly when reading.
        dest.writeInt(this.unreadCount);
        dest.writeString(this.note);
        dest.writeInt(this.sortIndex);
        dest.writeInt(this.visible);
        dest.writeString(this.lastTime);
        dest.writeString(this.tagline);
        dest.writeString(this.source);
        dest.writeInt(this.sourceType);
        dest.writeString(this.highlight);
        // The only two doubles in the sequence follow the highlight string, latitude first.
        // Reading them in the other order would swap the coordinates without any error.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // priority and hidden are ints. After them, the remaining fields through extraTag are all
        // strings.
        dest.writeInt(this.priority);
        dest.writeInt(this.hidden);
        dest.writeString(this.label);
        dest.writeString(this.location);
        dest.writeString(this.extraInfo);
        dest.writeString(this.lastLocation);
        // extraTag is last. Appending a new field after it here, and after the final read in the
        // constructor, leaves the position of every existing field unchanged.
        dest.writeString(this.extraTag);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getSchool() {
        return school;
    }

    public void setNickLetter(String nickLetter) {
        this.nickLetter = nickLetter;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    /**
     * Reads all 58 values in the order writeToParcel wrote them. It is protected, so outside code
     * builds instances from a Parcel through CREATOR.
     */
    protected Friend(Parcel in) {
        // readString returns null where a null string was written, so fields that were null before
        // parceling stay null.
        this.friendId = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.remark = in.readString();
        this.mobile = in.readString();
        this.homeAddress = in.readString();
        this.signature = in.readString();
        this.pinyin = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.account = in.readString();
        this.country = in.readString();
        this.company = in.readString();
        this.job = in.readString();
        this.school = in.readString();
        this.hobby = in.readString();
        this.motto = in.readString();
        this.website = in.readString();
        this.qq = in.readString();
        this.weibo = in.readString();
        this.wechat = in.readString();
        this.email = in.readString();
        this.cover = in.readString();
        this.background = in.readString();
        // Matches the writeInt of age, placed between the background and tag strings.
        this.age = in.readInt();
        this.tag = in.readString();
        this.level = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.group = in.readString();
        this.groupName = in.readString();
        this.rank = in.readInt();
        this.nickLetter = in.readString();
        this.lastMsg = in.readString();
        this.sortKey = in.readString();
        // Matches the flag write placed between sortKey and alias.
        this.flag = in.readInt();
        this.alias = in.readString();
        this.displayName = in.readString();
        this.unreadCount = in.readInt();
        this.note = in.readString();
        this.sortIndex = in.readInt();
        this.visible = in.readInt();
        this.lastTime = in.readString();
        this.tagline = in.readString();
        this.source = in.readString();
        this.sourceType = in.readInt();
        this.highlight = in.readString();
        // Doubles read in the written order, latitude then longitude, right after highlight.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.priority = in.readInt();
        this.hidden = in.readInt();
        this.label = in.readString();
        this.location = in.readString();
        this.extraInfo = in.readString();
        this.lastLocation = in.readString();
        // Final read. After it, the Parcel position sits just past this object's data, so any
        // value following a Friend in a larger parcel starts correctly.
        this.extraTag = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding a Friend. It delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend(source);
        }

        @Override
        public Friend[] newArray(int size) {
            // Allocates an array with the requested size whose slots are all null.
            return new Friend[size];
        }
    };
}
