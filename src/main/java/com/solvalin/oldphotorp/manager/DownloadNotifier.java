/*
 * Shows one download progress notification for the app. It is posted and updated under a fixed id,
 * so each update replaces the last one. getInstance builds one shared instance from the
 * application context. init gets the notification manager and creates a builder whose channel id
 * is the package name; on Android 8.0 and later it also registers that channel through
 * ChannelHelper. updateProgress must first be called with isStart true, which configures the
 * builder and posts the notification at zero; later calls only move the bar or remove the
 * notification.
 */
package com.solvalin.oldphotorp.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.solvalin.oldphotorp.R;

public class DownloadNotifier {

    /**
     * One builder is reused across calls, so settings made by the start call carry over to every
     * progress update.
     */
    private NotificationCompat.Builder builder;

    private NotificationManager notificationManager;

    /**
     * The fixed id lets notify replace the same notification and lets cancel remove it.
     */
    private static final int NOTIFICATION_ID = 1234;

    private static DownloadNotifier INSTANCE;

    private DownloadNotifier(Context context) {
        init(context);
    }

    /**
     * Double-checked creation: only the first call that builds the instance uses its context, and
     * later calls ignore the argument.
     */
    public static DownloadNotifier getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DownloadNotifier.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadNotifier(context);
                }
            }
        }
        return INSTANCE;
    }

    private void init(Context context) {

        // Uses the application context so the singleton holds no reference to an activity.
        context = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder = new NotificationCompat.Builder(context, context.getPackageName());

        ChannelHelper.createChannel(notificationManager, builder, context.getPackageName(), context.getString(R.string.app_name));

    }


    /**
     * 更新下载进度
     *  @param context  Context
     * @param progress 下载进度
     * @param isStart  是否开始
     */
    public void updateProgress(Context context, int progress, boolean isStart) {

        // The start branch configures an ongoing notification the user cannot swipe away, with a
        // determinate bar at 0 out of 100, and posts it.
        if (isStart) {

            if (builder == null) {
                init(context);
            }

            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setTicker("图片恢复 正在更新，请稍后");

            builder.setWhen(System.currentTimeMillis());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // 设置不可清除
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            //向通知添加声音和闪灯效果
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setProgress(100, 0, false);
            builder.setContentText("正在下载...");

            notificationManager.notify(NOTIFICATION_ID, builder.build());

        } else {
            //更新进度

            if (builder == null) return;

            // Progress is treated as a percentage. For example, 45 reposts the bar at 45/100,
            // while 100 or more cancels the notification and removes it.
            if (progress >= 100) {
                builder.setContentText("下载完成");
                builder.setProgress(100, 100, false);
                notificationManager.cancel(NOTIFICATION_ID);
            } else {
                builder.setProgress(100, progress, false);
                notificationManager.notify(NOTIFICATION_ID, builder.build());
            }

        }
    }


    private static class ChannelHelper {

        static void createChannel(NotificationManager notificationManager, NotificationCompat.Builder builder, String channelId, String channelName) {

            // An empty id or name is only logged, and channel creation still goes ahead.
            if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(channelName)) {
                Log.i("ChannelCompat", "安卓8.0的通知兼容库中 channeId 与 channelName 不能为empty");
            }

            // Channels exist only from API 26. On older versions nothing is created and the
            // builder keeps the id given in its constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

                channel.canBypassDnd();//可否绕过，拒绝勿扰模式
                channel.canShowBadge();//桌面 launcher消息角标
                channel.enableLights(true);//开启闪灯
                channel.enableVibration(false);//是否允许震动
                channel.setBypassDnd(true);//设置可绕过，拒绝勿扰模式
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//设置是否应在锁定屏幕上显示此频道的通知
                channel.setLightColor(Color.GREEN);//顶部通知闪灯
                channel.shouldShowLights();
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
                if (builder != null) {
                    // Ties the builder to the channel just registered; the id matches the one
                    // passed to the builder in init.
                    builder.setChannelId(channelId);
                }
            }
        }
    }

}
