/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served here: loading never
 * delivers an interstitial.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.NoAd;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.report(() -> listener.onNoAD(NoAd.ERROR));
    }

    /**
     * Does nothing, unlike GDT's.
     */
    public void show() {
    }

    public void destroy() {
    }
}
