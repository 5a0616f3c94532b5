/*
 * Base activity that puts each subclass's layout inside a shared layout with a toolbar (title
 * text, left and right image buttons, right text button) and owns a loading dialog. The required
 * order is: onCreate here sets the shared layout, which binds the toolbar views; the subclass then
 * calls setContentView with its own layout, which is inflated into the content container, after
 * which onContentReady runs and the toolbar becomes the support action bar. The toolbar fields are
 * null until the shared layout is set.
 */
package com.solvalin.wechatclean;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvalin.oldphotorp.dialog.TipDialog;
import com.solvalin.oldphotorp.R;
import com.solvalin.wechatclean.utils.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {

    private LinearLayout contentContainer = null;
    private TextView titleView;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView rightTextButton;
    private Toolbar toolbar;

    private TipDialog loadingDialog;
    private boolean needLoading = false;


    private void initLoadingDialog() {
        TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(getString(R.string.loading_message));
        builder.setMessageVisible(true);
        loadingDialog = builder.build();

    }

    /**
     * Called from setContentView right after a subclass layout has been added and before the
     * toolbar becomes the action bar; the photo browser uses it to hide the toolbar.
     */
    public abstract void onContentReady();


    /**
     * Does nothing when the dialog was never built or is not showing; onDestroy calls it so a
     * shown dialog is closed along with the activity.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns without effect when the toolbar is not bound yet.
     */
    protected void setToolbarVisible(boolean show) {
        if (toolbar == null)
            return;

        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setToolbarBackground(int resId) {
        toolbar.setBackgroundResource(resId);
    }

    /**
     * The image and listener are replaced only when the button is made visible; hiding it keeps
     * the previous ones for a later show.
     */
    public void setLeftButton(int resId, int visibility, View.OnClickListener listener) {
        if (visibility == View.VISIBLE) {
            leftButton.setImageResource(resId);
            leftButton.setOnClickListener(listener);
        }
        leftButton.setVisibility(visibility);
    }

    /**
     * setRightButton always hides the text button, and setRightText always hides the image button,
     * so at most one right control is shown by them.
     */
    public void setRightButton(int resId, int visibility, View.OnClickListener listener) {
        if (visibility == View.VISIBLE) {
            rightButton.setImageResource(resId);
            rightButton.setOnClickListener(listener);
        }
        rightButton.setVisibility(visibility);
        rightTextButton.setVisibility(View.GONE);
    }

    public void setRightButtonPadding() {
        rightButton.setPadding(0, 0, CommonUtils.dp(2.0F), 0);
    }

    public void setRightText(String text, int color, View.OnClickListener listener) {
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setText(text);
        // color is a colour resource id, resolved through the resources.
        rightTextButton.setTextColor(getResources().getColor(color));
        rightTextButton.setOnClickListener(listener);
        rightButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_activity_base);

        initLoadingDialog();

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needLoading) {
            setLoadingVisible(true);
        }
    }

    public void applyToolbarTheme() {
        toolbar.setBackgroundResource(R.color.toolbar_background);
        titleView.setTextColor(getResources().getColor(R.color.toolbar_title_text));
    }

    /**
     * Writes to the toolbar's own title view, because setContentView turns off the action bar's
     * title display.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }


    /**
     * The message is shown only when the dialog is not already showing; a showing dialog keeps its
     * current text.
     */
    public void showLoading(String title) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showMessage(title);
        }
    }

    /**
     * Shows or hides the loading dialog.
     */
    public void setLoadingVisible(boolean show) {
        // The isShowing checks keep a repeated show or hide from acting twice.
        if (show) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * The base layout is set directly; any other layout is inflated into its content container.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The shared layout clears its content container so that only the subclass layout ends up
        // in it.
        if (R.layout.clean_activity_base == layoutResID) {
            super.setContentView(layoutResID);
            contentContainer = findViewById(R.id.content_container);
            toolbar = findViewById(R.id.toolbar);
            titleView = findViewById(R.id.toolbar_title);
            leftButton = findViewById(R.id.left_button);
            rightButton = findViewById(R.id.right_button);
            rightTextButton = findViewById(R.id.right_text);
            contentContainer.removeAllViews();
        } else {
            // Inflated with no parent, so the layout root's own params are dropped and
            // MATCH_PARENT is set explicitly when adding.
            View view = LayoutInflater.from(this).inflate(layoutResID, null);
            contentContainer.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            onContentReady();

            // This runs on every call with a non-shared layout, so each such call sets the toolbar
            // as the action bar again.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }
}
