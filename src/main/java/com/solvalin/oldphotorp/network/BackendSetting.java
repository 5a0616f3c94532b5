package com.solvalin.oldphotorp.network;

import okhttp3.HttpUrl;

/**
 * The one setting for where the app's own backend lives. Unset (the default), requests go to the
 * URLs written in the code; set (the Java system property {@value #PROPERTY}, e.g.
 * http://127.0.0.1:8080), requests to the app's own hosts go to that base URL instead.
 */
public final class BackendSetting {

    public static final String PROPERTY = "oldphotorp.backend";

    private static final String[] OWN_HOSTS = {
            "server.example", "pay.example", "api.photo-service.example", "sdkphoto.fangtangtv.com"};

    private BackendSetting() {
    }

    public static String route(String url) {
        String base = System.getProperty(PROPERTY);
        HttpUrl target = HttpUrl.parse(url);
        // An unset or unparseable property, or an unparseable url, leaves the url unchanged.
        HttpUrl backend = base == null ? null : HttpUrl.parse(base);
        if (target == null || backend == null) {
            return url;
        }
        for (String host : OWN_HOSTS) {
            if (host.equals(target.host())) {
                return target.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port())
                        .build().toString();
            }
        }
        return url;
    }
}
