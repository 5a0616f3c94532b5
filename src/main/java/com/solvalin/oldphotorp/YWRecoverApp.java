/*
 * Sets the process up at start. It keeps the application context in a static field for code that
 * has no Context, and points the four AppConstants folders under external storage. It then
 * initialises RetrofitManager with NetworkConfig and installs crash handling last.
 */
package com.solvalin.oldphotorp;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.solvalin.network.base.RetrofitManager;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.network.NetworkConfig;
import com.solvalin.oldphotorp.util.CrashLogHandler;
import com.solvalin.oldphotorp.util.MainLooperGuard;

import java.io.File;

public class YWRecoverApp extends Application {

    /**
     * Null until onCreate runs, so getContext returns null before then.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // For example, with external storage at /storage/emulated/0 the picture folder becomes
        // /storage/emulated/0/recover/image.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "recover";
        AppConstants.imageDir = root + File.separator + "image";
        AppConstants.videoDir = root + File.separator + "video";
        AppConstants.fileDir = root + File.separator + "file";
        AppConstants.repairDir = root + File.separator + "repair";

        RetrofitManager.getInstance().init(this, new NetworkConfig());
        installCrashGuards();
    }

    /**
     * The guard keeps the main thread looping after an uncaught exception; the crash log handler,
     * installed after it, writes the log for the other threads.
     */
    protected void installCrashGuards() {
        // Errors handed to the guard are only logged, under the tag YWRecoverApp and with the
        // thread's name.
        MainLooperGuard.install((thread, e) -> Log.e("YWRecoverApp", "uncaught on " + thread.getName(), e));
        CrashLogHandler.getInstance().init(this);
    }
}
