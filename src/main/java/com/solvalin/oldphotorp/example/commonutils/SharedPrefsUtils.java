/*
 * Reads and writes the app's default SharedPreferences through one static instance created lazily
 * on first use. Every getter returns a fixed default when the key is absent: false, 0, 0L or the
 * empty string. Writers use commit, which saves synchronously on the calling thread; its success
 * result is ignored.
 */
package com.solvalin.oldphotorp.example.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solvalin.oldphotorp.YWRecoverApp;

public class SharedPrefsUtils {
    private static SharedPreferences prefs;

    public static Boolean getBoolean(Context ctx, String key) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        // A key stored under a different type makes the platform getter throw ClassCastException
        // rather than return the default.
        return prefs.getBoolean(key, false);
    }


    public static Float getFloat(Context ctx, String key) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        return prefs.getFloat(key, 0);
    }

    public static int getInt(Context ctx, String key) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        return prefs.getInt(key, 0);
    }

    public static String getString(Context ctx, String key) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        // Returns the empty string, not null, for a missing key.
        return prefs.getString(key, "");
    }

    public static long getLong(Context ctx, String key) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        return prefs.getLong(key, 0L);
    }


    /**
     * Builds the instance from YWRecoverApp.getContext() rather than the ctx argument, so the same
     * preferences file is used whatever context callers pass.
     */
    private static void initPrefs(Context ctx) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(YWRecoverApp.getContext());
        }
    }

    public static void putBoolean2(Context ctx, String key, boolean value) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void putFloat2(Context ctx, String key, float value) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        prefs.edit().putFloat(key, value).commit();
    }

    public static void putInt2(Context ctx, String key, int value) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        prefs.edit().putInt(key, value).commit();
    }

    public static void putString2(Context ctx, String key, String value) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static void putLong2(Context ctx, String key, long value) {
        if (prefs == null) {
            initPrefs(ctx);
        }
        prefs.edit().putLong(key, value).commit();
    }
}
