/*
 * A like that can be passed as a Parcel. It writes its id and then the user, and CREATOR reads
 * them back in that same order.
 */
package com.solvalin.oldphotorp.example.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One like on a CircleItem: its id and who gave it.
 */
public class FavortItem implements Parcelable {
    public String id;
    public Friend user;

    public FavortItem() {
    }

    protected FavortItem(Parcel in) {
        id = in.readString();
        // The nested Friend is rebuilt with Friend's own class loader; a null user written by
        // writeParcelable reads back as null.
        user = in.readParcelable(Friend.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FavortItem> CREATOR = new Creator<FavortItem>() {
        @Override
        public FavortItem createFromParcel(Parcel in) {
            return new FavortItem(in);
        }

        @Override
        public FavortItem[] newArray(int size) {
            return new FavortItem[size];
        }
    };
}
