/*
 * Builds a centred message dialog from values stored by the setters: an optional title and
 * message, and up to two buttons, each shown only when its text is non-empty. onCreate reads the
 * fields once, so the setters have to be called before the first show(). A button tap dismisses
 * the dialog first and then calls the matching listener, if any.
 */
package com.solvalin.oldphotorp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.util.AppUtils2;

public class MessageDialog extends Dialog {

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    private String title;
    private String message;

    private String sureText;
    private View.OnClickListener sureListener;

    private String cancelText;
    private View.OnClickListener cancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge_tip);

        applyWindowLayout();

        //标题
        TextView tvTitle = findViewById(R.id.tv_title);
        // A null or empty title keeps the layout's own text rather than clearing it; the message
        // below follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        //内容
        TextView tvContent = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }

        //取消按钮
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // An empty cancel text hides the button with GONE even when a listener was given; with
        // neither button text set, no button is shown at all.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelText);
            tvCancel.setOnClickListener(this::onCancelClick);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        //确认按钮
        TextView tvSure = findViewById(R.id.tv_sure);
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(sureText);
            tvSure.setOnClickListener(this::onSureClick);
        } else {
            tvSure.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing; a null
     * listener just closes it.
     */
    private void onSureClick(View view) {
        dismiss();
        if (sureListener != null) sureListener.onClick(view);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (cancelListener != null) cancelListener.onClick(view);
    }

    /**
     * 设置窗口布局
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 70% of AppUtils2.screenWidth, e.g. 1080 gives 756px; the height follows the
        // content.
        layoutParams.width = (int) (AppUtils2.screenWidth * 0.7);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Text and listener are stored together and used only when onCreate runs.
     */
    public void setCancelButton(String cancelText, View.OnClickListener cancelListener) {
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
    }

    public void setContent(String message) {
        this.message = message;
    }

    public void setSureButton(String sureText, View.OnClickListener sureListener) {
        this.sureText = sureText;
        this.sureListener = sureListener;
    }

    /**
     * Stores the text for tv_title; the dialog has no window title.
     */
    public void setTitleText(String title) {
        this.title = title;
    }
}
