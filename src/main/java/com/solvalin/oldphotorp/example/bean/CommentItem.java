/*
 * A comment that can be passed as a Parcel. writeToParcel writes the id, author, reply target and
 * text, and the Parcel constructor reads them back in the same order through CREATOR.
 */
package com.solvalin.oldphotorp.example.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment on a CircleItem: its id, who wrote it, whom it replies to, and the text.
 */
public class CommentItem implements Parcelable {
    public String id;
    public Friend user;
    public Friend toReplyUser;
    public String content;

    public CommentItem() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; changing the order on
     * one side scrambles the values.
     */
    protected CommentItem(Parcel in) {
        id = in.readString();
        // Friend's class loader is passed so the nested Parcelable can be recreated.
        user = in.readParcelable(Friend.class.getClassLoader());
        toReplyUser = in.readParcelable(Friend.class.getClassLoader());
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(toReplyUser, flags);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentItem> CREATOR = new Creator<CommentItem>() {
        @Override
        public CommentItem createFromParcel(Parcel in) {
            return new CommentItem(in);
        }

        @Override
        public CommentItem[] newArray(int size) {
            return new CommentItem[size];
        }
    };
}
