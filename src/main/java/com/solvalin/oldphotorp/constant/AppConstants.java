package com.solvalin.oldphotorp.constant;

/**
 * App-wide state. The recovered-file folders are set by YWRecoverApp at start, under external
 * storage: recover/image, recover/video, recover/file and recover/repair.
 */
public class AppConstants {

    /**
     * These are null until YWRecoverApp.onCreate assigns them. They are static, so they are set
     * again each time the process starts.
     */
    public static String imageDir;
    public static String videoDir;
    public static String fileDir;
    public static String repairDir;

    /**
     * 1 after a picture was recovered from the preview, so the main screen shows the recovered
     * pictures when it is back in front.
     */
    public static int scanState;

    /**
     * 0 while a scan screen is open, 1 after the profile screen was used.
     */
    public static int scanMode;
}
