package com.solvalin.network.base;

/**
 * <p>网络状态 监听器 </p>
 */

public interface NetworkChangeListener {

    /**
     * type is one of NetworkUtils' NONE, WIFI or MOBILE, or -2 before initialization.
     */
    void update(int type, boolean isNetworkAvailable);
}
