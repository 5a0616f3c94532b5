/*
 * Installs a process-wide handler for uncaught exceptions that writes a plain-text crash report to
 * a timestamped file in a "Log" directory on external storage, then kills the process. The report
 * holds the app version, SDK level, brand, model, the exception message, and the stack traces of
 * the exception and its cause chain. init must run before any crash so that the context used for
 * the version lookup and the previously installed default handler are captured. The previous
 * handler is used only when no report is written because the exception has no localized message.
 */
package com.solvalin.oldphotorp.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * 崩溃日志保留
 */
public class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static CrashLogHandler instance = null;
    private Context context;
    /**
     * Default handler in place before init replaced it; uncaughtException delegates to it only
     * when saveCrashLog returns false.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashLogHandler() {
    }

    public static CrashLogHandler getInstance() {
        if (instance == null) {
            synchronized (CrashLogHandler.class) {
                if (instance == null) {
                    instance = new CrashLogHandler();
                }
            }
        }
        return instance;
    }

    /*
     * 将异常信息保存本地文件
     */
    private boolean saveCrashLog(final Throwable ex) {
        // A null throwable counts as handled, so uncaughtException goes straight to killing the
        // process.
        if (ex == null) {
            return true;
        }
        // Returning false without writing lets uncaughtException pass message-less exceptions to
        // the previous handler.
        if (ex.getLocalizedMessage() == null) {
            return false;
        }
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("YWRecoverApp Version:").append(AppUtils2.getVersionName(context)).append("\n");
        logBuilder.append("Android Version:").append(android.os.Build.VERSION.SDK_INT).append("\n");
        logBuilder.append("Brand:").append(android.os.Build.BRAND).append("\n");
        logBuilder.append("Model:").append(android.os.Build.MODEL).append("\n");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        // After the top-level trace, each cause in the chain is printed again as its own full
        // trace.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = stringWriter.toString();
        Log.i("JuanTop","result:"+result);
        printWriter.close();
        logBuilder.append("Exception:").append(ex.getLocalizedMessage()).append("\n");
        logBuilder.append(result).append("\n");

        FileWriter fileWriter = null;
        //将日志内容写入日志文件
        try {
            // The file lands at <external storage>/Log/crash-<yyyy-MM-dd HH:mm:ss>.txt and is
            // opened without append, so two crashes within the same second share one file and the
            // later report replaces the earlier.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "Log";
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdir();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            filePath = dir.getAbsolutePath() + File.separator + "crash-" + simpleDateFormat.format(new Date()) + ".txt";
            // 创建FileWriter对象，用来写入字符流
            // 如果第二个参数为true，则以追加方式写入文件
            fileWriter = new FileWriter(filePath, false);
            // 将缓冲对文件的输出
            fileWriter.write(logBuilder.toString());
        } catch (Exception e) {
            // Write failures are only printed, and the method still returns true, so the process
            // is killed instead of being delegated.
            e.printStackTrace();
        } finally {
            try {
                if (fileWriter != null) {
                    // 刷新缓冲区
                    fileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void init(Context context) {
        this.context = context;
        // Saved before replacement because replacing it first would lose the handler that
        // uncaughtException may delegate to.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!saveCrashLog(ex)) {
            if (null != defaultHandler) {
                defaultHandler.uncaughtException(thread, ex);
                return;
            }
        }

        // Reached when a report was attempted, or when no previous handler exists.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

}
