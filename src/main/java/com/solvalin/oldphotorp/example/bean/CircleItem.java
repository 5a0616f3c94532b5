/*
 * Parcelable record of a feed entry: author, text, creation time, counters, location, media
 * addresses and nested lists of FavortItem and CommentItem. writeToParcel and the protected Parcel
 * constructor must write and read exactly the same fields in the same order, because a Parcel
 * stores values without names. CREATOR connects that constructor to Android's unparceling.
 * getImageList turns the ';'-joined imageUrls string into a list. List setters keep the caller's
 * list reference, so later changes through either reference are visible to both.
 */
package com.solvalin.oldphotorp.example.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleItem implements Parcelable {
    private String id;
    private String userName;
    private String userAvatar;
    private String content;

    private long createTime;
    private int likeCount;
    private int type;
    /**
     * Starts empty for objects built with the no-argument constructor. setFavorts can replace it
     * with null, and the Parcel constructor replaces it with whatever createTypedArrayList
     * returns.
     */
    private List<FavortItem> favorts =new ArrayList<>();
    private String cityName;
    private String locationName;
    private String locationAddress;
    private double latitude;
    private String ext1;
    private String ext2;
    private double longitude;

    private String linkUrl;
    private String imageUrls;
    private int viewCount;
    /**
     * Same as favorts: empty at first, but replaced by setComments or by the Parcel constructor,
     * so it is not guaranteed non-null.
     */
    private List<CommentItem> comments=new ArrayList<>();
    private int flag;
    private String videoUrl;

    public CircleItem() {
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setFavorts(List<FavortItem> favorts) {
        this.favorts = favorts;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getType() {
        return type;
    }

    public List<FavortItem> getFavorts() {
        return favorts;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    // imageUrls holds the image addresses separated by ';'
    public List<String> getImageList(){
        // Null or empty imageUrls returns null rather than an empty list. For example,
        // "a.jpg;;b.jpg;" splits into ["a.jpg", "", "b.jpg"] because String.split drops trailing
        // empty pieces. The empty middle piece is then skipped, giving [a.jpg, b.jpg].
        if(!TextUtils.isEmpty(imageUrls)){
            List<String> lstImg=new ArrayList<>();
            String[] arrImg=imageUrls.split(";");
            // split never returns null, so the length test is the part that matters. Input made
            // only of separators, such as ";;", splits to a zero-length array and falls through to
            // return null.
            if(arrImg!=null && arrImg.length>0){
                for(String img:arrImg){
                    if(!TextUtils.isEmpty(img))
                        lstImg.add(img);
                }
                return lstImg;
            }
        }
        return null;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public int getViewCount() {
        return viewCount;
    }

    public List<CommentItem> getComments() {
        return comments;
    }

    public int getFlag() {
        return flag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Ignores every field and returns a new-free constant empty string, whatever the object holds.
     */
    public String getEmptyText(){
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, and it differs from the field declaration order:
        // cityName comes after type, and ext1, ext2 and flag come last. A field added here must be
        // read at the same position in the Parcel constructor. Otherwise every later read shifts
        // and values land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.userAvatar);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.likeCount);
        dest.writeString(this.locationName);
        dest.writeString(this.locationAddress);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.imageUrls);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.type);
        dest.writeString(this.cityName);
        dest.writeString(this.videoUrl);
        dest.writeString(this.linkUrl);
        // Each list is written as a count followed by every element's own writeToParcel output. A
        // null list is written as a marker that reads back as null.
        dest.writeTypedList(this.favorts);
        dest.writeTypedList(this.comments);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeInt(this.flag);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads the values in the same order writeToParcel wrote them. It is protected, so outside
     * code goes through CREATOR.
     */
    protected CircleItem(Parcel in) {
        this.id = in.readString();
        this.userName = in.readString();
        this.userAvatar = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.likeCount = in.readInt();
        this.locationName = in.readString();
        this.locationAddress = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.imageUrls = in.readString();
        this.viewCount = in.readInt();
        this.type = in.readInt();
        this.cityName = in.readString();
        this.videoUrl = in.readString();
        this.linkUrl = in.readString();
        // Relies on FavortItem.CREATOR and CommentItem.CREATOR reading exactly what those classes'
        // writeToParcel wrote. A mismatch there also misaligns ext1, ext2 and flag, which are read
        // after the lists.
        this.favorts = in.createTypedArrayList(FavortItem.CREATOR);
        this.comments = in.createTypedArrayList(CommentItem.CREATOR);
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.flag = in.readInt();
    }

    /**
     * Android looks up this field by the exact name CREATOR when rebuilding the object from a
     * Parcel. newArray only allocates an array of null slots of the requested size.
     */
    public static final Creator<CircleItem> CREATOR = new Creator<CircleItem>() {
        @Override
        public CircleItem createFromParcel(Parcel source) {
            return new CircleItem(source);
        }

        @Override
        public CircleItem[] newArray(int size) {
            return new CircleItem[size];
        }
    };
}
