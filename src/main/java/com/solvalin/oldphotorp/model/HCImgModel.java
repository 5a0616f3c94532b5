package com.solvalin.oldphotorp.model;

import java.io.Serializable;

/**
 * A found picture: its bytes (for a picture carved out of a cache file), the file it was found
 * in, its size, time and whether it is selected.
 */
public class HCImgModel implements Serializable {
    /**
     * The array is stored as given and getImg returns that same array, so a caller's changes show
     * here.
     */
    private byte[] img;
    private String path;
    private long size;
    private long time;
    /**
     * Selection state travels with the model, including when it is serialized.
     */
    private boolean select;

    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
