package com.solvalin.oldphotorp.dialog;

import android.content.Context;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;

import g0.TipDialog;

/**
 * The loading tip dialog with its "processing" message, not cancellable.
 */
public class LoadingDialog extends TipDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.TipDialogStyle);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tip_message)).setText("正在处理，请稍候…");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
