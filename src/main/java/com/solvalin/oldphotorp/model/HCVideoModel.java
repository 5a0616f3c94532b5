/*
 * Video entry with path, size, and checked, hidden and favorite flags that can be passed in a
 * Parcel. The thumbnail Bitmap is not written, so an instance rebuilt from a Parcel has a null
 * thumbnail.
 */
package com.solvalin.oldphotorp.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class HCVideoModel implements Parcelable {

    public String path;

    public long size;

    public boolean checked;

    public boolean hidden;

    public boolean favorite;

    public Bitmap thumbnail;

    public HCVideoModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is size, path, checked, hidden, favorite; the Parcel constructor must read
        // in exactly this order.
        dest.writeLong(this.size);
        dest.writeString(this.path);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR to rebuild an instance from the Parcel.
     */
    protected HCVideoModel(Parcel in) {
        this.size = in.readLong();
        this.path = in.readString();
        this.checked = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.favorite = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HCVideoModel> CREATOR = new Parcelable
            .Creator<HCVideoModel>() {
        @Override
        public HCVideoModel createFromParcel(Parcel source) {
            return new HCVideoModel(source);
        }

        @Override
        public HCVideoModel[] newArray(int size) {
            return new HCVideoModel[size];
        }
    };
}
