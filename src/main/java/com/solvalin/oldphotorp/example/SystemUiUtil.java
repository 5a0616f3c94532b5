package com.solvalin.oldphotorp.example;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class SystemUiUtil {
    /**
     * Combination of flags that will make this window immersive.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE |
            View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * Sets the given bits and leaves the other visibility bits as they were.
     */
    public static void addSystemUiFlags(View view, int flags) {
        int old = view.getSystemUiVisibility();
        view.setSystemUiVisibility(old | flags);
    }

    /**
     * Clears only the given bits, so other visibility flags are kept.
     */
    public static void removeSystemUiFlags(View view, int flags) {
        int old = view.getSystemUiVisibility();
        view.setSystemUiVisibility(old & ~flags);
    }

    /**
     * Used to show status & nav bar.
     */
    public static void showSystemUi(Activity activity) {
        // The immersive flag needs KitKat, so older versions return early and nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;

        View decorView = activity.getWindow().getDecorView();
        // Remove the bit flags from the decor view's system ui visibility related to the
        // IMMERSIVE_FLAGS so that the decor view shows the status and nav bar.
        SystemUiUtil.removeSystemUiFlags(decorView, IMMERSIVE_FLAGS);
    }

    /**
     * Used to hide status & nav bar in immersive mode.
     */
    public static void hideSystemUi(Activity activity) {
        // Same KitKat guard as showSystemUi, because the immersive flag is not available before
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;

        View decorView = activity.getWindow().getDecorView();
        // Add the IMMERSIVE_FLAGS to the decor view's system ui visibility so that
        // the status and nav bar are hidden.
        SystemUiUtil.addSystemUiFlags(decorView, IMMERSIVE_FLAGS);
    }
}
