package com.solvalin.wechatclean.utils;

import com.solvalin.oldphotorp.util.AppUtils2;

public class FormatUtils {

    /**
     * A size for people, as the rest of the app shows sizes: 512B, 1.50KB, 1.23MB.
     */
    public static String formatSize(long bytes) {
        return AppUtils2.formatFileSizeLong(bytes);
    }
}
