package com.solvalin.wechatclean;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import com.solvalin.oldphotorp.util.AppUtils2;

/**
 * The cleaner's small helpers: sizes in px, the screen width, toasts and a double-tap guard.
 */
public class CommonUtils {

    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The size a view gets from its measure spec: exactly the spec, at most the spec, or the default.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        return mode == View.MeasureSpec.AT_MOST ? Math.min(defaultSize, size) : defaultSize;
    }

    public static void showToast(Context context, String message) {
        AppUtils2.showToast(context, message);
    }

    /**
     * True for a tap that comes too soon after the last one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }
}
