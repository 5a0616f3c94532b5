package com.solvalin.oldphotorp.example.commonutils;

import android.widget.Toast;

import com.solvalin.oldphotorp.YWRecoverApp;

/**
 * Short toasts from anywhere, with the app context; the three names are the same toast.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        // Uses the application context so no activity is held; the calling thread needs a Looper.
        Toast.makeText(YWRecoverApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }
}
