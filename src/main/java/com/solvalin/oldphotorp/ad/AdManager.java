/*
 * Loads and shows ads in three ways. showBanner puts a banner view in a container and returns a
 * handle whose loadAD fetches the ad. delayedLoadAd builds an interstitial one second later on the
 * main thread and shows it as soon as it arrives. loadRewardVideo starts a reward video for the
 * caller's listener. The interstitial lives in one static field, so each new one destroys the
 * previous one first, and destroyExpressAd releases it.
 */
package com.solvalin.oldphotorp.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.solvalin.oldphotorp.YWRecoverApp;

/**
 * The app's ads through the GDT SDK: banners in the recovered lists, an interstitial after a scan
 * for users who are not VIP, and the reward video of the VIP prompt.
 */
public class AdManager {

    private static final String BANNER_POS_ID = "banner";
    private static final String INTERSTITIAL_POS_ID = "interstitial";
    private static final String REWARD_VIDEO_POS_ID = "reward_video";
    private static final long INTERSTITIAL_DELAY_MS = 1000;

    /**
     * Holds at most one interstitial; null when none has been built or after destroyExpressAd.
     */
    private static UnifiedInterstitialAD interstitialAD;

    private final UnifiedBannerView bannerView;

    private AdManager(UnifiedBannerView bannerView) {
        this.bannerView = bannerView;
    }

    /**
     * Puts a banner into the container; the container is hidden while no ad is there.
     */
    public static AdManager showBanner(FrameLayout container) {
        // The cast needs the container's context to be an Activity; any other context throws
        // ClassCastException.
        UnifiedBannerView bannerView = new UnifiedBannerView((Activity) container.getContext(), BANNER_POS_ID,
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onADReceive() {
                        container.setVisibility(View.VISIBLE);
                    }
                });
        // Clearing first keeps repeated calls from stacking banners in one container.
        container.removeAllViews();
        container.addView(bannerView);
        return new AdManager(bannerView);
    }

    public void loadAD() {
        bannerView.loadAD();
    }

    public static void delayedLoadAd(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The activity may have closed during the one-second wait; no ad is built for it then.
            if (activity.isFinishing()) {
                return;
            }
            // Releases any interstitial left from an earlier call before the field is replaced.
            destroyExpressAd();
            interstitialAD = new UnifiedInterstitialAD(activity, INTERSTITIAL_POS_ID, new UnifiedInterstitialADListener() {
                @Override
                public void onNoAD(AdError error) {
                }

                @Override
                public void onADReceive() {
                    // Shown the moment it loads; a failed load is ignored.
                    interstitialAD.show();
                }
            });
            interstitialAD.loadAD();
        }, INTERSTITIAL_DELAY_MS);
    }

    public static void destroyExpressAd() {
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
    }

    public static RewardVideoAD loadRewardVideo(RewardVideoADListener listener) {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(YWRecoverApp.getContext(), REWARD_VIDEO_POS_ID, listener);
        rewardVideoAD.loadAD();
        return rewardVideoAD;
    }
}
