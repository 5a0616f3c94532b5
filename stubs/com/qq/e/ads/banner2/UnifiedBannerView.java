/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served here: an empty banner
 * view whose load never delivers an ad.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.NoAd;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    /**
     * Ignores posId.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.report(() -> listener.onNoAD(NoAd.ERROR));
    }

    public void destroy() {
    }
}
