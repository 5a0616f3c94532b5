/*
 * Process-wide singleton that builds Retrofit instances from one HttpConfig. init must run first
 * to store the config and seed NetworkUtils. Until then, any builder method throws
 * IllegalStateException, as it also does for an empty base URL. getRetrofit caches one Gson-backed
 * Retrofit and its OkHttpClient per base URL, with NetInterceptor and optional body logging.
 * createRetrofit builds a fresh progress-reporting client and Retrofit on each call for downloads.
 */
package com.solvalin.network.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    //网络配置
    private HttpConfig config;

    private Map<String, Retrofit> retrofits = new HashMap<>();
    private Map<String, OkHttpClient> clients = new HashMap<>();
    /**
     * Used with TimeUnit.SECONDS, so a zero config value means 10 seconds.
     */
    private static final long DEFAULT_TIMEOUT = 10;
    private static final long DEFAULT_IO_TIMEOUT = 10;

    private RetrofitManager() {
    }

    /**
     * Returns the cached client for baseUrl or builds a new one. A config timeout of 0 falls back
     * to DEFAULT_TIMEOUT, so values of 0, 30 and 0 give a 10s connect, 30s read and 10s write
     * timeout.
     */
    private OkHttpClient createOkHttpClient(String baseUrl) {
        //设置超时时间
        if (config == null) {
            throw new IllegalStateException("provider can not be null");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }

        if (clients.get(baseUrl) != null) {
            return clients.get(baseUrl);
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(config.getConnectTimeout() == 0 ? DEFAULT_TIMEOUT : config.getConnectTimeout(),
                TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeout() == 0 ? DEFAULT_TIMEOUT : config.getReadTimeout(),
                        TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeout() == 0 ? DEFAULT_TIMEOUT : config.getWriteTimeout(),
                        TimeUnit.SECONDS);

        CookieJar cookieJar = config.getCookieJar();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        // Guarantees a non-null callback for NetInterceptor even if the field was cleared.
        if (interceptorListener == null) {
            interceptorListener = new DefaultInterceptCallback();
        }
        // Added before the logging interceptor, so a NetException from the offline check aborts
        // the call before anything is logged, and the log shows the request as rewritten by the
        // callback.
        builder.addInterceptor(new NetInterceptor(interceptorListener));

        //设置网络请求日志拦截器
        if (config.isLoggingEnabled()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs headers and full bodies of both requests and responses.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        OkHttpClient okHttpClient = builder.build();

        // The cache is never cleared, so a later init with a new config does not affect clients
        // already built.
        clients.put(baseUrl, okHttpClient);

        return okHttpClient;
    }

    private static RetrofitManager instance = null;

    //保证类对象全局同步 synchronized
    public static synchronized RetrofitManager getInstance() {
        // getInstance is synchronized on the class, so concurrent first calls still create only
        // one instance.
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * Shared by every NetInterceptor this manager creates; it starts as a
     * DefaultInterceptCallback.
     */
    private InterceptCallback interceptorListener = new DefaultInterceptCallback();

    /**
     * Uses the same timeout and cookie setup as createOkHttpClient, but the client is built on
     * every call and never cached. It adds ProgressInterceptor instead of NetInterceptor and
     * logging, so downloads skip the offline check.
     */
    private OkHttpClient createProgressClient(String baseUrl, ProgressListener progressListener) {
        //设置超时时间

        if (config == null) {
            throw new IllegalStateException("provider can not be null");
        }

        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(config.getConnectTimeout() == 0 ? DEFAULT_TIMEOUT : config.getConnectTimeout(),
                TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeout() == 0 ? DEFAULT_TIMEOUT : config.getReadTimeout(),
                        TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeout() == 0 ? DEFAULT_TIMEOUT : config.getWriteTimeout(),
                        TimeUnit.SECONDS);

        CookieJar cookieJar = config.getCookieJar();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        if (interceptorListener == null) {
            interceptorListener = new DefaultInterceptCallback();
        }
        builder.addInterceptor(new ProgressInterceptor(progressListener));
        return builder.build();
    }

    /**
     * Builds a new Retrofit on every call with only the RxJava adapter and no converter, so
     * services on it should return ResponseBody, as FileDownloader's does.
     */
    public Retrofit createRetrofit(String baseUrl, ProgressListener listener) {
        if (config == null) {
            throw new IllegalStateException("provider can not be null");
        }

        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl)
                .client(createProgressClient(baseUrl, listener))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        return builder.build();
    }

    /**
     * 获取网络连接对象，代理对象
     */
    public Retrofit getRetrofit(String baseUrl) {
        // Config and URL are checked before the cache lookup. The Gson converter built below
        // expects dates in the form yyyy-MM-dd HH:mm:ss.
        if (config == null) {
            throw new IllegalStateException("provider can not be null");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("baseUrl can not be null");
        }
        if (retrofits.get(baseUrl) != null) {
            return retrofits.get(baseUrl);
        }
        //设置日期时间格式
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        //设置各类参数
        Retrofit.Builder builder = new Retrofit.Builder();
        //设置baseUrl
        builder.baseUrl(baseUrl)
                //设置okhttp
                .client(createOkHttpClient(baseUrl))
                //设置RxJava调用适配器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create(gson));

        // Stored after the build, so later calls with the same base URL reuse this instance and
        // its client.
        Retrofit retrofit = builder.build();//创建retrofit
        retrofits.put(baseUrl, retrofit);

        //返回retrofit对象
        return retrofit;
    }

    /**
     * Must run before any builder method. It reads connectivity once to seed NetworkUtils, which
     * notifies any listeners already registered.
     */
    public void init(Context context, HttpConfig httpConfig) {
        config = httpConfig;

        //初始化网络
        NetworkUtils.updateNetworkType(context);
    }
}
