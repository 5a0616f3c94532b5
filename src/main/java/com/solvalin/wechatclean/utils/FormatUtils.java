package com.solvalin.wechatclean.utils;

import java.text.DecimalFormat;

public class FormatUtils {

    /**
     * A size for people: 512B, 1.5KB, 1.23MB, 2.00GB.
     */
    public static String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.##");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return format.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return format.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }
}
