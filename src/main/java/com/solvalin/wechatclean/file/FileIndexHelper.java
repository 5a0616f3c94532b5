package com.solvalin.wechatclean.file;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The per-account folders under WeChat's roots: each account keeps its files in a folder named by
 * a 32-character hex hash.
 */
public class FileIndexHelper {

    public static List<String> userDirs = new ArrayList<>();

    public static void init(List<String> wechatDirs) {
        List<String> dirs = new ArrayList<>();
        for (String root : wechatDirs) {
            File[] children = new File(root).listFiles();
            for (File child : children == null ? new File[0] : children) {
                if (child.isDirectory() && child.getName().matches("[0-9a-fA-F]{32}")) {
                    dirs.add(child.getAbsolutePath() + File.separator);
                }
            }
        }
        userDirs = dirs;
    }
}
