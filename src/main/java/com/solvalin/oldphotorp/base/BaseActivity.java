/*
 * Base screen that wraps each subclass layout in a shared frame with a title bar, back and right
 * controls, media-type radio buttons and a loading dialog. onCreate binds the shared views and
 * applies the status bar. It then calls initData2 so the subclass can set visibility flags,
 * applies those flags, inflates getLayoutId into the content frame and finally calls initView. The
 * static instance field points at the screen most recently created or resumed. It is cleared on
 * destroy only by the screen it still names. MobclickAgent pause and resume calls follow the
 * lifecycle.
 */
package com.solvalin.oldphotorp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.manager.FragmentNavigator;
import com.solvalin.oldphotorp.ui.HCRepairRecordActivity;
import com.solvalin.oldphotorp.ui.LYMainActivity;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.umeng.analytics.MobclickAgent;

import com.solvalin.oldphotorp.dialog.TipDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read once in onCreate before initData2 runs, so setStatusBarMode takes effect only if called
     * before that point.
     */
    private int statusBarMode = 1;
    // Activity 全局对象
    public static BaseActivity instance;
    /**
     * The video, picture and file radios show counts set through setVideoCount, setPictureCount
     * and setFileCount.
     */
    protected RadioButton videoRadio;
    protected RadioButton pictureRadio;
    protected RadioButton fileRadio;

    /**
     * Null until initLoadingDialog runs in onCreate, and setLoadingVisible does nothing while it
     * is null.
     */
    private TipDialog loadingDialog;
    public RadioButton recoveryRadio;
    public RadioButton repairRadio;
    protected TextView openCameraText;
    private RadioGroup typeRadioGroup;

    //控件对象
    public TextView rightText;
    public ImageView editIcon;
    public TextView loginNameText;
    private TextView titleText;
    private ImageView rightIcon;
    private ImageView backIcon;
    public RadioGroup videoRadioGroup;
    private RelativeLayout titleBar;
    private View switchRadioLayout;

    //控件显隐标记
    private boolean rightTextVisible;
    /**
     * Read once in onCreate after initData2; later changes do not update the view.
     */
    private boolean rightIconVisible;
    /**
     * Defaults to false, so the title bar stays hidden unless a subclass enables it in initData2.
     */
    private boolean titleBarVisible;
    private boolean backVisible;

    /**
     * Returns whichever screen last ran onCreate or onResume, or null after that screen is
     * destroyed.
     */
    public static BaseActivity getInstance() {
        return instance;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData2();

    /**
     * Returning false makes onCreate stop right after super.onCreate. There is then no content
     * view, no shared views are bound and instance is left unchanged.
     */
    protected boolean canCreate() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (!canCreate()) {
            return;
        }
        // Set before the type checks below, which inspect instance rather than this.
        instance = this;
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.rl_title);
        FrameLayout flContent = findViewById(R.id.fl_content);
        recoveryRadio = findViewById(R.id.radio_base_recovery);
        repairRadio = findViewById(R.id.radio_base_repair);
        pictureRadio = findViewById(R.id.radio_picture);
        videoRadio = findViewById(R.id.radio_video);
        fileRadio = findViewById(R.id.radio_file);

        backIcon = findViewById(R.id.iv_back);
        rightIcon = findViewById(R.id.iv_right);
        switchRadioLayout = findViewById(R.id.switch_radio);
        videoRadioGroup = findViewById(R.id.video_radio_group);

        openCameraText = findViewById(R.id.tv_open_camera);
        editIcon = findViewById(R.id.iv_edit);
        loginNameText = findViewById(R.id.tv_login_name);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_right);
        typeRadioGroup = findViewById(R.id.type_group);
        // Uses statusBarMode as it stands now, before initData2 has run.
        AppUtils2.setStatusBarColor(this, getResources().getColor(R.color.transparent), statusBarMode);
        setStatusBarLight(false);
        // Subclasses set the title, back and right-control flags here, because the flags are
        // applied right after this call.
        initData2();
        // Built before the subclass's initView, so setLoadingVisible works from there on.
        initLoadingDialog();
        //设置标题栏显隐
        titleBar.setVisibility(titleBarVisible ? View.VISIBLE : View.GONE);
        //设置返回图标显隐
        backIcon.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        // LYMainActivity keeps the layout's own right controls and back image.
        // HCRepairRecordActivity always shows the right icon whatever its flag, and rightText
        // keeps whatever visibility the layout gives it. Any other screen follows its two flags.
        if (!(instance instanceof LYMainActivity)) {
            //忽略主页的右侧控件
            if (instance instanceof HCRepairRecordActivity) {
                //显示右侧图标
                rightIcon.setVisibility(View.VISIBLE);
            } else {
                rightIcon.setVisibility(rightIconVisible ? View.VISIBLE : View.GONE);
                rightText.setVisibility(rightTextVisible ? View.VISIBLE : View.GONE);
            }
            //替换标题栏返回图标样式
            backIcon.setImageResource(R.mipmap.back_white);
        }
        //切换标题栏样式
        if (instance instanceof HCRepairRecordActivity) {
            backIcon.setImageResource(R.mipmap.back_white);
        }

        // A layout id of zero or less skips inflation and leaves the content frame empty;
        // otherwise the layout is added as a child of fl_content.
        if (getLayoutId() > 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), flContent);
        }
        // Runs last, so views from the subclass layout can be found with findViewById here.
        initView();
    }


    protected void setStatusBarLight(boolean isLight) {
        AppUtils2.setLightStatusBar(this, isLight);
    }

    /**
     * Finishes the given screen, then resets the shared FragmentNavigator; setBackFinishListener
     * uses this.
     */
    private static void finishAndResetManager(BaseActivity context, View v) {
        context.finish();
        FragmentNavigator.getInstance().reset();
    }

    private static void finishActivity(BaseActivity context, View v) {
        context.finish();
    }


    /**
     * videoRadio is bound in onCreate, so these count setters work only after that. For example,
     * size 4 shows the label 视频(4).
     */
    public void setVideoCount(int size) {
        videoRadio.setText("视频(" + size + ")");
    }


    protected void setTypeRadioListener(RadioGroup.OnCheckedChangeListener listener) {
        typeRadioGroup.setOnCheckedChangeListener(listener);
    }

    public void setPictureCount(int size) {
        pictureRadio.setText("图片(" + size + ")");
    }

    protected void setVideoRadioListener(RadioGroup.OnCheckedChangeListener listener) {
        videoRadioGroup.setOnCheckedChangeListener(listener);
    }


    public void setFileCount(int size) {
        fileRadio.setText("文件(" + size + ")");
    }


    protected void setStatusBarMode(int statusBarMode) {
        this.statusBarMode = statusBarMode;
    }

    /**
     * An empty or null text keeps the current label, and a null listener keeps the current one.
     * Both steps are skipped if rightText is not bound.
     */
    protected void setRightText(String rightString, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(rightString) && rightText != null) {
            rightText.setText(rightString);
        }
        if (rightText != null && listener != null) {
            rightText.setOnClickListener(listener);
        }
    }


    /**
     * Shows only when hidden and dismisses only when showing, so repeated calls with the same
     * value do nothing.
     */
    public void setLoadingVisible(boolean visible) {
        if (loadingDialog != null && visible && !loadingDialog.isShowing()) {
            loadingDialog.show();
        } else if (loadingDialog != null && !visible && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only stores the flag, which matters only if set before onCreate applies it after initData2.
     */
    protected void setRightTextVisible(boolean visible) {
        this.rightTextVisible = visible;
    }

    protected void setRightIconVisible(boolean visible) {
        this.rightIconVisible = visible;
    }

    protected void setDefaultBackListener() {
        // Finishes this screen on a back tap, without resetting FragmentNavigator.
        backIcon.setOnClickListener(v -> finishCurrent(v));
    }

    /**
     * Closes the activity whose back icon was pressed.
     */
    private void finishCurrent(View v) {
        finish();
    }

    protected void initLoadingDialog() {
        TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(this);
        // The dialog can be dismissed with the back key but not by touching outside it.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(getString(R.string.loading_text));
        builder.setMessageVisible(false);
        builder.setMessageVisible(true);
        loadingDialog = builder.build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below, so the analytics session follows the screen's
        // visibility.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming makes this screen the current instance again, even if another one was created
        // after it.
        instance = this;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog first so it is not left showing on a screen that is going
        // away.
        setLoadingVisible(false);
        // Clears instance only when it still names this screen, so a newer screen's reference
        // survives.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * 设置标题文字
     *
     * @param titleString 标题文字
     */
    protected void setTitleText(String titleString) {
        if (!TextUtils.isEmpty(titleString) && titleText != null) {
            titleText.setText(titleString);
        }
    }

    /**
     * switchRadioLayout is bound in onCreate; unlike the flag setters, this changes the view at
     * once.
     */
    public void setSwitchRadioVisible(boolean visible) {
        switchRadioLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧图标的点击事件
     *
     * @param listener 点击监听器
     */
    protected void setRightIconListener(View.OnClickListener listener) {
        if (rightIcon != null && listener != null) {
            rightIcon.setOnClickListener(listener);
        }
    }

    /**
     * 设置返回点击事件的点击事件（关闭当前页面）
     *
     * @param activity 当前activity本身
     */
    protected void setBackClickListener(BaseActivity activity) {
        if (activity != null && backIcon != null) {
            // Finishes the passed activity, which may differ from this one, without touching
            // FragmentNavigator.
            backIcon.setOnClickListener(v -> finishActivity(activity, v));
        }
    }

    /**
     * 设置返回点击事件的点击事件（关闭当前页面）
     *
     * @param activity 当前activity本身
     */
    protected void setBackFinishListener(BaseActivity activity) {
        if (activity != null && backIcon != null) {
            // Same as setBackClickListener, but it also resets FragmentNavigator after finishing.
            backIcon.setOnClickListener(v -> finishAndResetManager(activity, v));
        }
    }


    /**
     * 设置是否展示返回图标
     *
     * @param visible 是否展示返回图标
     */
    protected void setBackVisible(boolean visible) {
        // Takes effect only when set in initData2 or earlier, because onCreate reads it once.
        this.backVisible = visible;
    }

    /**
     * 设置标题栏是否展示
     *
     * @param visible 是否展示标题栏
     */
    public void setTitleBarVisible(boolean visible) {
        this.titleBarVisible = visible;
    }

    /**
     * 设置编辑按钮的点击事件
     *
     * @param listener 点击事件
     */
    protected void setEditListener(View.OnClickListener listener) {
        // editIcon is bound in onCreate, so call this after it; the listener replaces any earlier
        // one.
        editIcon.setOnClickListener(listener);
    }

    protected void setRightLabel(String text) {
        // Unlike setRightText, this sets the text without any null or empty check.
        rightText.setText(text);
    }


    protected void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }


    protected void setTitleBarGreen() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.green2));
    }

    protected void setRecoveryText(String text) {
        recoveryRadio.setText(text);
    }
}
