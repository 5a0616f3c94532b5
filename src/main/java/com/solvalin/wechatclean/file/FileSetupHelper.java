package com.solvalin.wechatclean.file;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's storage folders on external storage: its roots (tencent/MicroMsg and
 * Android/data/com.tencent.mm/MicroMsg, those that exist) and its extra junk folder.
 */
public class FileSetupHelper {

    public static List<String> wechatDirs = new ArrayList<>();
    public static String junkDir;

    public static void init() {
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        List<String> dirs = new ArrayList<>();
        for (String root : new String[]{"/tencent/MicroMsg/", "/Android/data/com.tencent.mm/MicroMsg/"}) {
            if (new File(storage + root).isDirectory()) {
                dirs.add(storage + root);
            }
        }
        wechatDirs = dirs;
        junkDir = storage + "/tencent/MicroMsg/WeiXin/cache/";
    }
}
