/*
 * Shows a centred single-button dialog whose confirm button dismisses it and then calls the
 * listener given to setConfirmListener.
 */
package com.solvalin.oldphotorp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.util.AppUtils2;

/**
 * 自定义确认dialog
 */
public class PermissionConfirmDialog extends Dialog {

    public PermissionConfirmDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);

        applyWindowLayout();

        //确认按钮
        Button sureBtn = findViewById(R.id.btn_sure);
        sureBtn.setOnClickListener(this::onConfirm);
    }

    /**
     * Dismiss comes first; with no listener set, the tap only closes the dialog.
     */
    private void onConfirm(View view) {
        dismiss();
        if (confirmListener != null) confirmListener.onClick(view);
    }

    /**
     * 设置窗口布局
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 70% of AppUtils2.screenWidth, so a 1080px screen yields a 756px-wide window with content
        // height.
        layoutParams.width = (int) (AppUtils2.screenWidth * 0.7);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Read at click time, so it may be set before or after show().
     */
    private View.OnClickListener confirmListener;

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
