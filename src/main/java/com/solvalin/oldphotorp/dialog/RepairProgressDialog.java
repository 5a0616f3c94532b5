/*
 * Shows a non-cancellable repair dialog whose bar advances on a timer rather than on reported
 * work. onCreate starts a Handler chain in which each message's what is the next percentage. Each
 * handled message updates the bar and label, then queues the following step 100ms later. The chain
 * stops at 98, and dismiss clears pending messages so no update arrives after closing.
 */
package com.solvalin.oldphotorp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.util.AppUtils2;

/**
 * 修复进度弹窗
 */
public class RepairProgressDialog extends Dialog {

    public RepairProgressDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_dialog_progress);

        applyWindowLayout();

        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText("正在修复中...");

        progressBar = findViewById(R.id.progress);

        progressText = this.findViewById(R.id.repair_progress);

        progressBar.setProgress(0);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Starts from 0, so the first message carries 1.
        scheduleProgress(0);
    }

    /**
     * 设置窗口布局
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (AppUtils2.screenWidth * 0.7);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, so the
     * dialog has to be created on a Looper thread such as the UI thread, where these view updates
     * must also run.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //更新进度
            progressBar.setProgress(msg.what);
            //更新进度文字百分比
            if (progressText != null) {
                // Reads the value back from the bar, so the label matches it even if the bar
                // clamped the number to its max.
                progressText.setText(progressBar.getProgress() + "%");
            }
            scheduleProgress(msg.what);
        }
    };

    /**
     * Queues currentProgress + 1 after 100ms. Trace: 97 queues 98; handling 98 calls this with 98,
     * which is above 97 and stops, so the bar ends at 98% about 9.8s after onCreate. Each outside
     * call starts another chain alongside the running one.
     */
    public void scheduleProgress(int currentProgress){
        if (currentProgress > 97) return;
        progressHandler.sendEmptyMessageDelayed(currentProgress + 1, 100);
    }

    @Override
    public void dismiss() {
        // Removing every pending message ends the chain; without it handleMessage would keep
        // updating the views after the dialog closed.
        progressHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
