package com.solvalin.oldphotorp.example.commonutils;

/**
 * All log methods are empty, so nothing is written whatever debugEnabled holds.
 */
public class Logger {
    public static boolean debugEnabled;

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void logMessage(String message) {
    }

    public static void logWithTag(String tag, String message) {
    }

    public static void logFormatted(String message, Object... args) {
    }

    public static void logError(Throwable e, String message, Object... args) {
    }
}
