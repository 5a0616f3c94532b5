/*
 * Image entry with path, time, size and two selection flags that can be passed in a Parcel.
 * Equality and hash use the path alone, so entries for the same path match in lists and sets
 * whatever their other fields hold. Only path, check and selected go into the Parcel, so time and
 * size read back as 0.
 */
package com.solvalin.oldphotorp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HCHistoryImgModel implements Parcelable {

    private String path;
    private long time;
    private long size;
    private boolean check;
    public boolean selected;

    public HCHistoryImgModel() {

    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public long getSize() {
        return size;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals counts two null paths as equal.
        if (obj instanceof HCHistoryImgModel) {
            HCHistoryImgModel imgModel = (HCHistoryImgModel) obj;
            return TextUtils.equals(imgModel.path, path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which matches equals treating null-path models as equal.
        return path == null ? 0 : path.hashCode();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // Each flag is one byte, 1 or 0; the reader takes any nonzero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the order writeToParcel writes: path, check, then selected.
     */
    private HCHistoryImgModel(Parcel in) {
        this.path = in.readString();
        this.check = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HCHistoryImgModel> CREATOR = new Parcelable
            .Creator<HCHistoryImgModel>() {
        @Override
        public HCHistoryImgModel createFromParcel(Parcel source) {
            return new HCHistoryImgModel(source);
        }

        @Override
        public HCHistoryImgModel[] newArray(int size) {
            return new HCHistoryImgModel[size];
        }
    };
}
