/*
 * Static helpers that the screens share. buildCommonParams ties several together: it reads the
 * login record from VipStore and the app, device and install ids from the helpers above it. The
 * login record holds account state. updateUserInfo and reportUsedCount write server replies into
 * it, and syncVipInfo mirrors its VIP type, end date and remaining count into the separate VIP
 * record, so writes to the login record here are followed by a sync. The rest covers storage
 * permissions through a headless fragment, status bar flags, sharing through a FileProvider, cache
 * sizing and clearing, and size and date formatting.
 */
package com.solvalin.oldphotorp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvalin.network.base.NetworkUtils;
import com.solvalin.oldphotorp.YWRecoverApp;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.model.HCVideoModel;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;
import com.solvalin.oldphotorp.network.Response.WWRecoverReposne;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.ui.HCVipDataActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import h0.VipStore;
import io.reactivex.functions.Consumer;

/**
 * App-wide static helpers: device and app info, the common request parameters, the login and
 * quota record, permissions, status bar, sharing, starting screens and formatting.
 */
public class AppUtils2 {

    /**
     * The display width in px, for dialogs and previews sized against the screen.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /**
     * Read and write are asked for together, and requestStoragePermission reports granted only
     * when every entry is held.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // ---------------------------------------------------------------- app and device

    public static String getAppName() {
        // Takes YWRecoverApp's context instead of a parameter; loadLabel resolves the manifest
        // application label for the current locale.
        Context context = YWRecoverApp.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed package lookup gives "" here and 0 in getVersionCode instead of an exception,
        // so buildCommonParams always gets a value.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A value of the application's meta-data as text (a number given in the manifest too), or
     * null when there is none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.get keeps the stored type, so a numeric meta-data value such as 12 comes back
            // through String.valueOf as "12".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * An id of this installation, made once and kept, since the phone's own ids are not readable.
     */
    public static String getDeviceId(Context context) {
        // Kept in a private "device" preferences file, so the id lasts until app data is cleared
        // or the app is reinstalled; after that a new UUID is made.
        android.content.SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = sp.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but later calls in the same process already see the
            // id through the in-memory preferences.
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // Presence is tested by looking the package up: NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    // ---------------------------------------------------------------- requests, login and quota

    /**
     * The fields every request carries: who the app and device are, and the logged-in user's
     * access token (empty when logged out).
     */
    public static JSONObject buildCommonParams(Context context) throws JSONException {
        JSONObject params = new JSONObject();
        WWWXRes login = VipStore.getLoginInfo(context);
        // This relies on getLoginInfo returning a non-null record even when logged out; a missing
        // token is sent as "" instead of being left out.
        params.put("accessToken", login.data == null || login.data.accessToken == null ? "" : login.data.accessToken);
        params.put("packageName", context.getPackageName());
        params.put("versionName", getVersionName(context));
        params.put("versionCode", getVersionCode(context));
        // org.json removes a key put with a null value, so a build without UMENG_CHANNEL meta-data
        // sends no channel field.
        params.put("channel", getMetaData(context, "UMENG_CHANNEL"));
        params.put("androidId", getAndroidId(context));
        params.put("deviceId", getDeviceId(context));
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        return params;
    }

    public static boolean isLoggedIn(Context context) {
        WWWXRes login = VipStore.getLoginInfo(context);
        // A record with data but a blank token still counts as logged out.
        return login.data != null && !TextUtils.isEmpty(login.data.accessToken);
    }

    /**
     * Copies the server's account state into the stored login record, which the quota checks read.
     */
    public static void updateUserInfo(Context context, WWUploadCountRes res) {
        WWWXRes login = VipStore.getLoginInfo(context);
        // Nothing is written without a stored login, so a reply that arrives after logout cannot
        // rebuild the account.
        if (res == null || res.data == null || login.data == null) {
            return;
        }
        WWUploadCountRes.Response data = res.data;
        login.data.nickName = data.nickName;
        login.data.userHeader = data.userHeader;
        login.data.userCode = data.userCode;
        login.data.mobile = data.mobile;
        // Stored as text through String.valueOf, e.g. 1 becomes "1".
        login.data.sex = String.valueOf(data.sex);
        login.data.vipType = data.vipType;
        login.data.vipEndTime = data.vipEndTime;
        login.data.isContinueVip = data.isContinueVip;
        login.data.continueGoodId = data.continueGoodId;
        login.data.remainCount = data.remainCount;
        login.data.remainCount2 = data.remainCount2;
        login.data.freeCount = data.freeCount;
        login.data.freeCount2 = data.freeCount2;
        // Saved before syncVipInfo, which reads the record back from VipStore.
        VipStore.saveLoginInfo(context, login);
        syncVipInfo(context);
    }

    /**
     * Reports uses spent on a function to the backend and stores the user record that it replies
     * with.
     */
    public static void reportUsedCount(Context context, int usedCount, int functionId) {
        // Failures are ignored, so the stored quota stays as it was until a later successful
        // reply.
        ApiService.uploadUsedCount(context, usedCount, functionId, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                WWUploadCountRes res = new Gson().fromJson(body.toString(), WWUploadCountRes.class);
                // Only isSucceed is checked here; updateUserInfo itself skips a reply without
                // data.
                if (res.isSucceed) {
                    updateUserInfo(context, res);
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * Stores the login record's VIP state and quota in the VIP record as well, which is where
     * VipStore.getRemainCount and getVipInfo().getIsvip() read them.
     */
    public static void syncVipInfo(Context context) {
        WWWXRes login = VipStore.getLoginInfo(context);
        HCVipInfoResponse vipInfo = VipStore.getVipInfo(context);
        boolean loggedIn = login.data != null;
        // Logged out maps to VipType 0, IsVip 0, RemainCount 0 and no end date, so a sync after
        // logout clears VIP state. Example: vipType 2 gives IsVip 1, and vipType 0 gives IsVip 0.
        vipInfo.VipType = loggedIn ? login.data.vipType : 0;
        vipInfo.IsVip = vipInfo.VipType != 0 ? 1 : 0;
        vipInfo.setIsvip(vipInfo.IsVip);
        vipInfo.RemainCount = loggedIn ? login.data.remainCount : 0;
        vipInfo.VipEndDate = loggedIn ? login.data.vipEndTime : null;
        VipStore.saveVipInfo(context, vipInfo);
    }

    /**
     * Whether the server hid a function: 1 the recovery section, 2 the banners, 3 the reward
     * buttons.
     */
    public static boolean isFunctionHidden(Context context, int functionId) {
        WWRecoverReposne hidden = VipStore.getRecoverData(context);
        if (hidden.data == null || hidden.data.functionHideItems == null) {
            return false;
        }
        // Linear scan; any matching entry hides the function, and duplicates make no difference.
        for (WWRecoverReposne.FunctionHideItem item : hidden.data.functionHideItems) {
            if (item.functionId == functionId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number at the start of a price's name ("10张" gives 10), or 0 when it has none.
     */
    public static int parseMonthCount(String displayName) {
        // Takes the first run of digits anywhere in the text: "VIP 12 months" gives 12, "abc"
        // gives 0, and null is read as empty text, giving 0. A run too long for an int makes
        // parseInt throw NumberFormatException.
        Matcher matcher = Pattern.compile("\\d+").matcher(displayName == null ? "" : displayName);
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }

    public static void showVipLimitDialog(Activity activity, int max) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitleText("提示");
        dialog.setContent("免费用户最多可选择" + max + "个，开通会员不限数量");
        dialog.setCancelButton("取消", null);
        // Only the confirm button has an action: it opens HCVipDataActivity.
        dialog.setSureButton("开通会员", v -> startActivity(activity, HCVipDataActivity.class));
        dialog.show();
    }

    // ---------------------------------------------------------------- screens

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivityWithBundle(context, cls, null);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // An activity started from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Takes an Activity, unlike startActivityWithBundle, because only an activity receives
        // onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks for the storage permissions and tells whether they are all granted.
     */
    public static void requestStoragePermission(Activity activity, Consumer<Boolean> result) {
        boolean granted = true;
        for (String permission : STORAGE_PERMISSIONS) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        // When everything is already granted, true is reported without a prompt; an activity that
        // cannot host the fragment gets the current false result, also without a prompt.
        if (granted || !(activity instanceof FragmentActivity)) {
            accept(result, granted);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.result = result;
        // commitNow attaches the fragment synchronously, so the request on the next line comes
        // from an added fragment, and the answer reaches its onRequestPermissionsResult.
        manager.beginTransaction().add(fragment, "storagePermission").commitNowAllowingStateLoss();
        fragment.requestPermissions(STORAGE_PERMISSIONS, 1);
    }

    private static void accept(Consumer<Boolean> result, boolean granted) {
        try {
            // Consumer.accept declares Exception, so errors thrown in the caller's callback are
            // printed instead of propagated.
            result.accept(granted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Headless: receives the permission result and removes itself.
     */
    public static class PermissionFragment extends Fragment {
        private Consumer<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result array, which the platform gives when the request is interrupted,
            // counts as denied.
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            if (getFragmentManager() != null) {
                // Removed before reporting so the headless fragment does not stay attached after
                // one use.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (result != null) {
                accept(result, granted);
            }
        }
    }

    // ---------------------------------------------------------------- status bar

    /**
     * mode 1 draws the content under a transparent status bar, any other mode colours the bar.
     */
    public static void setStatusBarColor(Activity activity, int color, int mode) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared for setStatusBarColor to take effect, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (mode == 1) {
            // This replaces all system UI flags, including a light status bar flag set earlier, so
            // call setLightStatusBar after it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setTranslucentStatusBar(Activity activity, int color) {
        setStatusBarColor(activity, color, 1);
    }

    /**
     * Dark status bar icons on a light bar, or light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-bar bit changes; every other visibility flag is kept.
        if (isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // ---------------------------------------------------------------- files

    public static void shareFile(Context context, File file, boolean isVideo) {
        // The authority is packageName + ".fileProvider"; it must match a provider in the manifest
        // whose paths cover the file, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read this one URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static Bitmap getVideoFrame(String path, HCVideoModel model) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Time 0 gives the first frame; a bad path or unreadable file gives null instead of an
            // exception.
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // release is wrapped because it can throw; an error there does not change the
                // returned frame.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void scanVideoFile(Context context, File file) {
        // A null MIME type lets the scanner infer it from the extension, and the null callback
        // means no completion notice.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so large files are hashed without being loaded whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, giving 32 characters for MD5; any
                // read error returns "" instead.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCacheSize(Context context) {
        // getExternalCacheDir may be null when external storage is unavailable, and sizeOf counts
        // a null directory as 0.
        return formatFileSizeLong(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Subfolders are emptied first because File.delete removes a directory only when it is
        // empty; the cache directories themselves are kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    // ---------------------------------------------------------------- formatting

    public static int getGridItemWidth() {
        // A quarter of the screen width with integer division, e.g. 1080 gives 270.
        return screenWidth / 4;
    }

    public static String formatFileSizeLong(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Example: 1023 gives "1023B", 1536 gives "1.50KB", and 3145728 gives "3.00MB"; negative
        // sizes print as bytes.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatTime(long time, String pattern) {
        // A new SimpleDateFormat per call, because that class must not be shared between threads;
        // time is epoch milliseconds in the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
