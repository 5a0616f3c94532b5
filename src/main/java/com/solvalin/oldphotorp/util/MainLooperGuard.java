/*
 * Keeps the main thread running after exceptions by posting a task that re-enters Looper.loop()
 * forever, reporting each escaping throwable to one shared listener. It also replaces the default
 * uncaught handler so other threads' exceptions reach the same listener.
 */
package com.solvalin.oldphotorp.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Looper保护机制
 */
public class MainLooperGuard {

    private MainLooperGuard() {

    }
    // 声明一个单例对象
    private static MainLooperGuard instance = null;
    /**
     * With a null listener, main-thread exceptions are swallowed and other threads' exceptions are
     * dropped.
     */
    private ErrorListener listener;

    // 构建单例
    private static MainLooperGuard getInstance() {
        if (instance == null) {
            synchronized (MainLooperGuard.class) {
                if (instance == null) {
                    instance = new MainLooperGuard();
                }
            }
        }
        return instance;
    }

    //安装保护机制
    public static void install(ErrorListener listener) {
        getInstance().register(listener);
    }

    // 运行并捕获主线程异常
    private void loopMainLooper() {

        // When a message throws, the catch reports it and Looper.loop() resumes with the remaining
        // queue.
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                if(listener != null)
                    listener.uncaughtException(Looper.getMainLooper().getThread(), e);
            }
        }
    }

    // 监听其他线程异常
    private void handleUncaught(Thread t, Throwable ex) {
        if(listener != null)
            listener.uncaughtException(t, ex);
    }

    //注册保护机制
    private void register(ErrorListener listener) {
        this.listener = listener;
        // Catch Main Thread Exception
        new Handler(Looper.getMainLooper()).post(this::loopMainLooper);
        // Catch Other Thread Exception
        Thread.setDefaultUncaughtExceptionHandler(
                (Thread t, Throwable e) -> handleUncaught(t, e));
    }

    //异常回调
    public interface ErrorListener {
        void uncaughtException(Thread t, Throwable e);
    }

}
