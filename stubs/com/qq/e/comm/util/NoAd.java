/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served here: the stand-ins never
 * deliver an ad, and report that on the main thread as the SDK reports a failed load.
 */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    public static final AdError ERROR = new AdError(5004, "没有广告");

    private NoAd() {
    }

    public static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
