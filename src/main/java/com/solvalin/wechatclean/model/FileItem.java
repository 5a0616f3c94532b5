package com.solvalin.wechatclean.model;

/**
 * A found file: path, name, size in bytes and modification time in ms.
 */
public class FileItem {
    public String path;
    public String name;
    public long size;
    public long time;

    public FileItem(String path, String name, long size, long time) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.time = time;
    }
}
