/*
 * Tracks device connectivity in a shared static network type and notifies registered listeners
 * whenever that type is set. updateNetworkType reads the Android ConnectivityManager.
 * checkNetworkConnected trusts a stored WIFI or MOBILE and otherwise falls back to a shell ping.
 * setNetworkType stores the value and calls every listener. RetrofitManager.init seeds the state,
 * and NetInterceptor consults checkNetworkConnected before each request.
 */
package com.solvalin.network.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>检测网络状况的工具类 </p>
 */

public class NetworkUtils {
    /**
     * 无网络状态
     */
    private static final int NONE = -1;
    /**
     * WIFI网络状态
     */
    private static final int WIFI = 1;
    /**
     * 移动网络状态
     */
    private static final int MOBILE = 0;
    /**
     * 当前的网络标志
     */
    private static volatile int networkType = -2;

    /**
     * 回调 集合
     */
    private static Map<String, NetworkChangeListener> listeners = new ConcurrentHashMap<>();

    /**
     * 判断网络是否可用，系统判断不可用时再通过ping检测
     */
    public static boolean isNetworkAvailable(Context context) {
        // Only a connected Wi-Fi or mobile network counts. Other types, a missing service or any
        // exception fall through to the ping, which blocks the caller until it ends. The stored
        // type is not changed here.
        boolean isNetWorkAvailable = false;

        try {
            // 得到连接管理器对象
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context
                    .CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null &&
                    activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI //WIFI
                        || activeNetworkInfo.getType() == ConnectivityManager//MOBILE
                        .TYPE_MOBILE) {
                    isNetWorkAvailable = true;
                }
            }
        } catch (Exception e) {
        }
        if (!isNetWorkAvailable) {
            isNetWorkAvailable = pingBaidu();
        }
        return isNetWorkAvailable;
    }

    /**
     * 获取当前的网络状态
     */
    public static int getNetworkType() {
        // Returns -2, which matches none of the three constants, until a setter has run.
        return networkType;
    }

    /**
     * 更新网络连接状态
     */
    public static void updateNetworkType(Context context) {
        // 得到连接管理器对象
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A connected network of any other type leaves the stored value unchanged and notifies
        // nobody; only a missing or disconnected network stores NONE.
        if (activeNetworkInfo != null &&
                activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                setNetworkType(NetworkUtils.WIFI);
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                setNetworkType(NetworkUtils.MOBILE);
            }
        } else {
            setNetworkType(NetworkUtils.NONE);
        }
    }


    /**
     * 判断当前网络可否 使用
     */
    public static boolean checkNetworkConnected() {
        boolean isNetWorkAvailable = false;
        // A stored WIFI or MOBILE is trusted without probing. Otherwise a successful ping stores
        // WIFI whatever the real link is. Because WIFI is stored before listeners run, their own
        // checkNetworkConnected calls return true without pinging again.
        if (networkType == WIFI || networkType == MOBILE) {
            isNetWorkAvailable = true;
        } else {
            isNetWorkAvailable = pingBaidu();
            if (isNetWorkAvailable) {
                setNetworkType(WIFI);
            }
        }
        return isNetWorkAvailable;
    }

    /**
     * 通知所有的监听器
     */
    public static void notifyListeners() {
        // Each listener gets the stored type and a fresh checkNetworkConnected result, so with
        // NONE stored each listener may cause its own ping. Iterating the ConcurrentHashMap key
        // set tolerates changes during the loop, and get may return null for a key removed
        // meanwhile.
        Set<String> strings = listeners.keySet();
        if (strings.size() == 0) {
            return;
        }
        for (String key : strings) {
            NetworkChangeListener listener = listeners.get(key);
            if (listener != null) {
                listener.update(networkType, checkNetworkConnected());
            }
        }
    }

    /**
     * 远程检测baidu网络是否连通
     */
    private static boolean pingBaidu() {
        // Runs the system ping binary and reads its output to the end before waitFor, so the
        // process cannot stall on a full output pipe. An exit status of 0 is taken as reachable.
        // The result text is used only for the log line in finally.
        String result = null;
        Process p = null;
        try {
            String ip = "www.baidu.com";// ping 的地址，可以换成任何一种可靠的外网
            // -c 3 sends three echo requests and -w 100 caps the whole run at 100 seconds.
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);// ping网址3次
            // 读取ping的内容，可不加。
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            while (in.readLine() != null) {
            }
            // ping的状态
            int status = p.waitFor();
            if (status == 0) {
                result = "successful~";
                return true;
            } else {
                result = "failed~ cannot reach the IP address";
            }
        } catch (IOException e) {
            result = "failed~ IOException";
        } catch (InterruptedException e) {
            result = "failed~ InterruptedException";
        } finally {
            if (p != null) {
                p.destroy();
            }
            Log.i("NetworkUtils", "result = " + result);
        }
        return false;
    }

    /**
     * 添加网络状态改变的监听器
     */
    public static void addListener(String unique, NetworkChangeListener listener) {
        // An empty key is ignored, and an existing key is overwritten, so keys must be unique per
        // subscriber. The new listener is called at once with the current state, which may ping. A
        // null listener throws NullPointerException, since ConcurrentHashMap rejects null values.
        if (TextUtils.isEmpty(unique)) {
            return;
        }
        if (listeners == null) {
            listeners = new ConcurrentHashMap<>();
        }
        if (listeners.containsKey(unique)) {
            listeners.remove(unique);
        }
        listeners.put(unique, listener);
        listener.update(networkType, checkNetworkConnected());
    }

    /**
     * Every call notifies all listeners, even when the value is unchanged.
     */
    public static void setNetworkType(int networkType) {
        NetworkUtils.networkType = networkType;
        //通知所有的监听器
        notifyListeners();
    }

    /**
     * Null, empty or unknown keys are ignored; otherwise the listener is dropped and gets no
     * further updates.
     */
    public static void removeListener(String uniqueString) {
        if (TextUtils.isEmpty(uniqueString)) {
            return;
        }
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        NetworkChangeListener l = listeners.get(uniqueString);
        if (l == null) {
            return;
        }
        listeners.remove(uniqueString);
    }

}
