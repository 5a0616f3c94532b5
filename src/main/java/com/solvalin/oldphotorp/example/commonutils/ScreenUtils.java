/*
 * Converts between dp, sp and pixels with the application context's display metrics. It also reads
 * screen and view sizes, resizes views held in a LinearLayout, and captures the window's drawing
 * cache as a bitmap. The unit helpers round to the nearest pixel by adding 0.5 before truncating.
 * The capture helpers crop to the size that getScreenWidth and getScreenHeight report.
 */
package com.solvalin.oldphotorp.example.commonutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solvalin.oldphotorp.YWRecoverApp;

import java.lang.reflect.Field;

public class ScreenUtils {

    /**
     * The throw blocks instantiation even through reflection; every member is static.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Example: 3dp at density 1.5 is 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dpToPx(float dpValue) {
        float dpToPxScale = YWRecoverApp.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * dpToPxScale + 0.5f);
    }

    /**
     * Height in pixels of the default display as getMetrics reports it; getScreenWidth reads the
     * width the same way.
     */
    public static int getScreenHeight(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Looks up the platform's internal status_bar_height dimension by reflection and converts its
     * resource id to pixels. Any failure along the way is printed, and -1 is returned.
     */
    public static int getStatusBarHeight(Context ctx) {
        Class<?> c = null;
        Object obj = null;
        Field field;
        int x;
        int statusBarHeight = -1;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = ctx.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Returns the height at call time; the listener only unregisters itself on the next layout
     * pass and feeds no value back, so before the first layout this is 0. getViewWidth and
     * getViewSize take the same path.
     */
    public static int getViewHeight(final View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return view.getHeight();
    }

    public static int getViewWidth(final View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return view.getWidth();
    }

    /**
     * Measures with UNSPECIFIED specs, so the view reports its natural size free of any parent
     * constraint; this runs a measure pass on the view itself.
     */
    public static int measureHeight(View view) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredHeight();
    }

    public static int[] getViewSize(final View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return new int[]{view.getWidth(), view.getHeight()};
    }

    /**
     * Runs the same unconstrained measure as measureHeight but returns the measured width.
     */
    public static int measureWidth(View view) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredWidth();
    }

    /**
     * Divides by density and rounds: 5 px at density 1.5 is 3.33 + 0.5, so 3 dp.
     */
    public static int pxToDp(float pxValue) {
        float dpToPxScale = YWRecoverApp.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / dpToPxScale + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so results change with the system
     * font size.
     */
    public static int pxToSp(float pxValue) {
        float dpToPxScale = YWRecoverApp.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / dpToPxScale + 0.5f);
    }

    /**
     * The cast requires LinearLayout params; any other params type throws ClassCastException. The
     * height is in pixels.
     */
    public static void setViewHeight(View view, int height) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = height;
        view.setLayoutParams(linearParams);
    }

    public static void setViewWidth(View view, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = width;
        view.setLayoutParams(linearParams);
    }

    /**
     * Enables and builds the decor view's drawing cache, copies a screen-sized region from its
     * top-left corner, then releases the cache.
     */
    public static Bitmap captureScreen(Activity activity) {
        View cv = activity.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        int w = ScreenUtils.getScreenWidth(activity);
        int h = ScreenUtils.getScreenHeight(activity);
        bmp = Bitmap.createBitmap(bmp, 0, 0, w, h);
        cv.destroyDrawingCache();
        return bmp;
    }

    public static Bitmap captureScreenWithoutStatusBar(Activity activity) {
        View cv = activity.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Takes the top of the visible display frame as the status bar height. For example, a
        // 1080×1920 screen with frame.top 63 yields a 1080×1857 bitmap starting at y = 63.
        int statusBarHeight = frame.top;
        int w = ScreenUtils.getScreenWidth(activity);
        int h = ScreenUtils.getScreenHeight(activity);
        bmp = Bitmap.createBitmap(bmp, 0, statusBarHeight, w, h - statusBarHeight);
        cv.destroyDrawingCache();
        return bmp;
    }

    /**
     * Multiplies by scaledDensity: 14sp at scaledDensity 2.0 is 28.5, so 28 px.
     */
    public static int spToPx(float spValue) {
        float fontScale = YWRecoverApp.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
