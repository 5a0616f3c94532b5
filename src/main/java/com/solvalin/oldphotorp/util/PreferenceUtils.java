/*
 * Stores small app settings in SharedPreferences and can save any serializable object there as a
 * hex string. Each setting has its own preferences file and is written with apply, so the write
 * finishes in the background. Each getter returns a fixed default when its key was never written.
 * putObject serializes an object with Java serialization and stores it hex-encoded through
 * bytesToHex, and getObject reverses this with hexToBytes and readObject. The two hex helpers
 * round-trip because bytesToHex writes two uppercase digits per byte.
 */
package com.solvalin.oldphotorp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import static android.content.Context.MODE_PRIVATE;

public class PreferenceUtils {

    /*
        设置token
     */
    public static void setAuthToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences("auth", MODE_PRIVATE).edit();
        editor.putString("auth", token);
        editor.apply();
    }

    /*
        获取token
     */
    public static String getAuthToken(Context context) {
        SharedPreferences spPreferences = context.getSharedPreferences("auth", MODE_PRIVATE);
        // Returns null when no token has been saved.
        String token = spPreferences.getString("auth", null);

        return token;
    }

    /*
        设置是否第一次，进行用户引导
     */
    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        SharedPreferences.Editor editor = context.getSharedPreferences("first", MODE_PRIVATE).edit();
        editor.putBoolean("first", firstLaunch);
        editor.apply();
    }

    /*
        是否第一次启动，进行用户引导
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences sp = context.getSharedPreferences("first", MODE_PRIVATE);
        // A fresh install reads false here until setFirstLaunch stores a value.
        boolean firstLaunch = sp.getBoolean("first", false);

        return firstLaunch;
    }

    /*
        展示广告的参数
     */
    public static void setShowAdFlag(Context context,int flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ShowAD", MODE_PRIVATE).edit();
        editor.putInt("isShowAD", flag);
        editor.apply();
    }

    /*
        当前取出向看广告的参数
     */
    public static int getShowAdFlag(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ShowAD", MODE_PRIVATE);
        // -1 means the flag has never been set.
        int isShowAd = sp.getInt("isShowAD",-1);

        return isShowAd;
    }
    /*
        设置广告的展示
     */
    public static void setShowMainAd(Context context,boolean flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences("showMainAD", MODE_PRIVATE).edit();
        editor.putBoolean("showMainAD",flag);
        editor.apply();
    }

    /*
        是否显示广告
     */
    public static boolean isShowMainAd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("showMainAD", MODE_PRIVATE);
        boolean isShowMainAd = sp.getBoolean("showMainAD",false);
        return isShowMainAd;
    }
    /*
        评分
     */
    public static void setFirstScore(Context context,boolean flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Socre1", MODE_PRIVATE).edit();
        editor.putBoolean("firstSocre1",flag);
        editor.apply();
    }

    /*
        获取评分标志
     */
    public static boolean isFirstScore(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Socre1", MODE_PRIVATE);
        boolean firstScore = sp.getBoolean("firstSocre1",false);

        return firstScore;
    }

    /**
     * 插屏广告数量
     */
    public static int getAdCount(Context context) {
        SharedPreferences spPreferences = context.getSharedPreferences("hp", MODE_PRIVATE);
        // Starts at 0 when no count has been stored.
        int count = spPreferences.getInt("adCount", 0);
        return count;
    }

    public static void setAdCount(Context context, int count) {
        SharedPreferences sp = context.getSharedPreferences("hp", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("adCount", count);
        editor.apply();
    }


    /**
     * Parses pairs of hex digits into bytes, ignoring case and surrounding spaces. An odd length
     * or any non-hex character gives null.
     */
    public static byte[] hexToBytes(String strHex) {
        int pos = 0;
        int posBuf = 0;
        int intBuf;
        strHex = strHex.toUpperCase().trim();
        int len = strHex.length();

        if (len % 2 != 0) {
            return null;
        }

        len = len / 2;
        byte[] array = new byte[len];

        for (int i = 0; i < strHex.length(); i++) {
            int cTmp = (int) strHex.charAt(i);

            if (cTmp >= '0' && cTmp <= '9') {
                cTmp -= '0';
            } else if (cTmp >= 'A' && cTmp <= 'F') {
                cTmp = cTmp - 'A' + 10;
            } else {
                return null;
            }

            pos = i % 2;

            if (pos % 2 != 0) {
                // The even-index digit saved in posBuf is the high four bits. For 1A, posBuf is 1
                // and cTmp is 10, so (1 << 4) + 10 = 26 goes to index 0. F0 gives 240, which the
                // byte cast stores as -16.
                intBuf = (((byte) posBuf) << 4) + (byte) cTmp;
                array[i / 2] = (byte) intBuf;
            } else {
                posBuf = cTmp;
            }
        }

        return array;
    }

    public static String bytesToHex(byte[] aArray) {
        if (aArray == null) {
            return null;
        }
        if (aArray.length == 0) {
            return "";
        }
        StringBuffer hexString = new StringBuffer(aArray.length);

        for (int i = 0; i < aArray.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so -16 becomes f0 rather
            // than fffffff0. A single digit such as 5 gets a leading 0, so each byte always takes
            // two characters.
            String temp = Integer.toHexString(0xFF & aArray[i]);

            if (temp.length() < 2) {
                hexString.append(0);
            }

            hexString.append(temp.toUpperCase());
        }

        return hexString.toString();
    }


    /**
     * source must be serializable. Otherwise writeObject throws an IOException before anything is
     * put, and nothing is stored. commit writes synchronously, unlike the apply calls above.
     */
    public static void putObject(Context context, Object source, String spName,
                                 String strKey) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName,
                    MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(source);
            et.putString(strKey, bytesToHex(baos.toByteArray()));
            et.commit();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the key is absent or empty, or when the bytes cannot be read back as an
     * object, including when the object's class is no longer found. The caller casts the result to
     * the type that was stored.
     */
    public static Object getObject(Context context, String spName, String strKey) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName,
                    MODE_PRIVATE);
            if (sp.contains(strKey)) {
                String strTemp = sp.getString(strKey, "");

                if (!TextUtils.isEmpty(strTemp)) {
                    byte[] bt = hexToBytes(strTemp);
                    ByteArrayInputStream bais = new ByteArrayInputStream(bt);
                    ObjectInputStream ois = new ObjectInputStream(
                            bais);
                    Object result = ois.readObject();
                    return result;
                }

            }
        } catch (StreamCorruptedException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        }
        return null;
    }

}
