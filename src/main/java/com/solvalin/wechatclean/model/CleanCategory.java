package com.solvalin.wechatclean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of WeChat file (type 0-4 junk and caches, 5-9 pictures, videos, voice, emoji, files):
 * its name, the files found and their total size.
 */
public class CleanCategory {
    public int type;
    public String name;
    public long totalSize;
    public List<FileItem> fileItems = new ArrayList<>();

    @Override
    public String toString() {
        return "CleanCategory{type=" + type + ", name=" + name + ", totalSize=" + totalSize + ", files=" + fileItems.size() + "}";
    }
}
