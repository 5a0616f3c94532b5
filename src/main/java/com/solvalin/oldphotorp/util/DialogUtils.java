package com.solvalin.oldphotorp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public class DialogUtils {

    /**
     * Offers the text to the apps that share text; false when none could be started.
     */
    public static boolean shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, "分享"));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
