package com.solvalin.wechatclean.file;

import android.webkit.MimeTypeMap;

import java.io.File;

public class MimeTypeUtils {

    /**
     * The MIME type of the file's extension, or any type.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }
}
