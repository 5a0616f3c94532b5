/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served here.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();
}
