/*
 * Shows a short tip in a themed dialog whose one text view can be filled, hidden or refilled.
 * TipDialogBuilder collects the message and cancel options, then build() inflates the tip layout,
 * applies them and returns the dialog. showMessage() later replaces the text on such a built
 * dialog and shows it.
 */
package com.solvalin.oldphotorp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;

/**
 * Dialog with an optional message text.
 */
public class TipDialog extends Dialog {

    /**
     * Creates a dialog with the default theme and no content. showMessage() finds no text view to
     * update until a layout holding tip_message has been set.
     */
    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Looks up tip_message in the window's decor view, so it only changes text after content
     * holding that view is set, as build() does. Null or empty text hides the view, and any other
     * text shows it. A missing window, decor view or text view is skipped silently, and the dialog
     * is shown anyway.
     */
    public void showMessage(String message) {
        Window window = getWindow();
        if (window != null) {
            View view = window.getDecorView();
            if (view != null) {
                TextView textView = view.findViewById(R.id.tip_message);
                if (textView != null) {
                    textView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
                    textView.setText(message);
                }
            }
        }
        show();
    }

    /**
     * Defaults: the message is visible, and the dialog is neither cancelable by the back key nor
     * cancelled by touching outside.
     */
    public static class TipDialogBuilder {
        private Context context;
        private String message;
        private boolean messageVisible = true;
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;

        public TipDialogBuilder(Context context) {
            super();
            this.context = context;
        }

        public TipDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TipDialogBuilder setMessageVisible(boolean visible) {
            this.messageVisible = visible;
            return this;
        }

        public TipDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TipDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call inflates a fresh layout and creates a new dialog, so one builder can produce
         * several independent dialogs.
         */
        public TipDialog build() {
            // No parent is passed, so the root's layout parameters are not resolved against a
            // container here.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
            TipDialog TipDialog = new TipDialog(context, R.style.TipDialogStyle);
            TextView textView = view.findViewById(R.id.tip_message);
            // When visible, a null message leaves the view shown but empty. Only
            // setMessageVisible(false) hides it here, unlike showMessage, which hides the view on
            // empty text.
            if (messageVisible) {
                textView.setText(message);
            } else {
                textView.setVisibility(View.GONE);
            }
            TipDialog.setContentView(view);

            TipDialog.setCancelable(cancelable);
            TipDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return TipDialog;
        }
    }

}
