/*
 * One static switch, false by default, turns debug and error output on or off for every caller in
 * the process.
 */
package com.solvalin.oldphotorp.example.commonutils;

import android.util.Log;

import com.solvalin.oldphotorp.example.AppConfig;

/**
 * Writes to android.util.Log while debugEnabled is set, under AppConfig.LOGGER_TAG unless a tag is
 * given.
 */
public class Logger {
    public static boolean debugEnabled;

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void logMessage(String message) {
        logWithTag(AppConfig.LOGGER_TAG, message);
    }

    public static void logWithTag(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    /**
     * The message is formatted before the switch is checked, so a pattern that doesn't match its
     * arguments throws even with logging off.
     */
    public static void logFormatted(String message, Object... args) {
        logMessage(String.format(message, args));
    }

    public static void logError(Throwable e, String message, Object... args) {
        if (debugEnabled) {
            Log.e(AppConfig.LOGGER_TAG, String.format(message, args), e);
        }
    }
}
