/*
 * Gives the shared HTTP layer its settings: no cookie jar (null), a value of 20 for the connect,
 * read and write timeouts, and logging turned on.
 */
package com.solvalin.oldphotorp.network;

import com.solvalin.network.base.HttpConfig;

import okhttp3.CookieJar;

public class NetworkConfig implements HttpConfig {
    @Override
    public CookieJar getCookieJar() {
        return null;
    }

    @Override
    public long getConnectTimeout() {
        return 20;
    }

    @Override
    public boolean isLoggingEnabled() {
        return true;
    }

    @Override
    public long getReadTimeout() {
        return 20;
    }

    @Override
    public long getWriteTimeout() {
        return 20;
    }

}
