/*
 * Keeps two one-way boolean flags in a private preferences file: whether a free use is still
 * available, and whether the permission dialog should still be shown. Both read true until their
 * clear method writes false, and nothing here sets them back to true.
 */
package h0;

import android.content.Context;
import android.content.SharedPreferences;

public class DbFlagStore {
    private static final String PREF_FILE_NAME = "dbDataFile";
    private static final String FREE_KEY = "dbHasFreeKey";
    private static final String PERMISSION_DIALOG_KEY = "dbPermissionDialogKey";

    public static boolean hasFreeKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(FREE_KEY, true);
    }

    public static void consumeFreeKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // apply() writes asynchronously, so later reads in this process see false at once while
        // the file on disk may lag.
        sp.edit().putBoolean(FREE_KEY, false).apply();
    }

    public static void dismissPermissionDialog(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(PERMISSION_DIALOG_KEY, false).apply();
    }

    public static boolean shouldShowPermissionDialog(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(PERMISSION_DIALOG_KEY, true);
    }
}
