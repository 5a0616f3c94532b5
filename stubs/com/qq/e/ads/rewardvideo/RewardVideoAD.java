/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served here: loading never
 * delivers a video, so nothing is ever shown or rewarded.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.NoAd;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.report(() -> listener.onError(NoAd.ERROR));
    }

    public void showAD() {
    }
}
