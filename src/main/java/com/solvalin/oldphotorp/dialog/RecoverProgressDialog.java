/*
 * Shows a non-cancellable progress dialog with a fixed title and message. Callers push values
 * through setProgress, which takes effect only after onCreate has found the progress bar.
 */
package com.solvalin.oldphotorp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
 * 恢复进度弹窗
 */
public class RecoverProgressDialog extends Dialog {

    private ProgressBar progressBar;

    public RecoverProgressDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);

        applyWindowLayout();

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("恢复进度");

        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText("正在恢复中，请稍候");

        progressBar = findViewById(R.id.progress);
        progressBar.setProgress(0);

        // Neither back nor an outside touch closes it, so the owner has to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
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

    /**
     * Before the first show, progressBar is null and the call is dropped. A max of zero or less
     * keeps the current maximum, which is 100 by default for ProgressBar. Example: setProgress(40,
     * 10) fills a quarter of the bar, and a later setProgress(0, 10) still shows 10 of 40.
     */
    public void setProgress(int max, int progress) {
        if (progressBar != null) {
            if (max > 0) progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
    }
}
