/*
 * Checks that external storage is mounted and creates a directory path on it when the path is
 * absent, reporting success as a boolean.
 */
package com.solvalin.oldphotorp.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils {

    public static boolean ensureDirectory(String dirPath) throws IOException {
        if (!isExternalStorageMounted()) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates missing parent directories and returns false if the directory
            // could not be made.
            return dir.mkdirs();
        }
        return true;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
