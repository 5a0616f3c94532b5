package com.solvalin.wechatclean.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {

    /**
     * Lets the gallery find an exported picture or video; the time is the scan's own when 0.
     */
    public static void addToGallery(Context context, String path, long time) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
