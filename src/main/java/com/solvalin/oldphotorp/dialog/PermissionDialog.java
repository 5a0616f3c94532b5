/*
 * Shows an image prompt with a close icon and a tappable background. Both taps report onAction to
 * the listener. The close icon also dismisses the dialog. The background instead records a flag
 * through PreferenceUtils.setFirstScore and opens this app's store page, or shows a toast when no
 * store app can handle the link. The back key is ignored, and create() also turns off
 * outside-touch cancel, so the close icon is the dialog's own way to close.
 */
package com.solvalin.oldphotorp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.util.PreferenceUtils;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the preference write, the package-manager lookup and starting the store activity.
     */
    private Context context;

    private TextView titleView;

    private android.widget.ImageView closeButton;

    private String title;

    private android.widget.ImageView backgroundImage;

    private PermissionDialogListener listener;

    public PermissionDialog(@NonNull Context context, PermissionDialogListener listener) {
        super(context, R.style.AdvertiseDialog_style);
        this.context = context;
        this.listener = listener;
    }


    /**
     * Must run after bindViews, since both views stay null until findViewById has run in onCreate.
     */
    private void bindListeners() {
        closeButton.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close_advertise);
        backgroundImage = findViewById(R.id.iv_bg);
    }

    /**
     * Factory that also disables cancel on outside touch; the plain constructor leaves the theme's
     * setting in place.
     */
    public static PermissionDialog create(Context context, PermissionDialogListener listener) {
        PermissionDialog permissionDialog = new PermissionDialog(context, listener);
        permissionDialog.setCanceledOnTouchOutside(false);
        return permissionDialog;
    }

    @Override
    public void onBackPressed() {
        // Back presses reach the dialog only while it is shown, so this return makes the back key
        // do nothing.
        if (isShowing()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_advertise:
                dismiss();
                if (listener!=null){
                    listener.onAction();

                }
                break;
            // The background tap notifies and records the flag before trying the store, and it
            // does not dismiss the dialog.
            case R.id.iv_bg:
                if (listener!=null){
                    listener.onAction();
                }
                PreferenceUtils.setFirstScore(context, true);
                //打开应用市场
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                if (intent.resolveActivity(context.getPackageManager())!= null){
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context, "您的系统中没有安装应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adevertise);
        bindViews();
        bindListeners();
    }

    public interface PermissionDialogListener {
        void onAction();
    }
}
