/*
 * Supplies the timeouts, cookie jar and logging switch that RetrofitManager reads when it builds
 * each OkHttpClient.
 */
package com.solvalin.network.base;

import okhttp3.CookieJar;

/**
 * <p>网络配置文件 </p>
 */

public interface HttpConfig {
    /**
     * 连接超时时间，单位：秒，返回0时使用默认值
     */
    long getConnectTimeout();

    /**
     * Also in seconds; RetrofitManager applies the same 0-means-default rule to the read and write
     * timeouts.
     */
    long getReadTimeout();

    long getWriteTimeout();

    CookieJar getCookieJar();

    /**
     * 是否需要在控制台 打印 log
     */
    boolean isLoggingEnabled();
}
