/*
 * Hosts the app's main screen. A top RadioGroup switches between the home, recovered and profile
 * fragments, each placed into R.id.content through FragmentNavigator, and the recovered area has
 * its own radio groups for picture, video and file lists and for recovered versus repair records.
 * initData2 fetches the start config and hidden-function data into VipStore, may show an update
 * dialog, and asks RecoverManager for lists whose sizes fill the three recovered counts. When a
 * scan or recovery screen returns, onActivityResult switches to the recovered tab and recounts the
 * matching output directory. A consent dialog appears at startup until it is accepted.
 */
package com.solvalin.oldphotorp.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.ad.AdManager;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.base.BaseFragment;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.AuthDialog;
import com.solvalin.oldphotorp.dialog.PermissionDialog;
import com.solvalin.oldphotorp.manager.FragmentNavigator;
import com.solvalin.oldphotorp.manager.UpdateChecker;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.Response.WWRecoverReposne;
import com.solvalin.oldphotorp.network.WWData;
import com.solvalin.oldphotorp.network.WWPriceRes;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.ui.fragment.HistoryFragment;
import com.solvalin.oldphotorp.ui.fragment.MainRecoverFragment;
import com.solvalin.oldphotorp.ui.fragment.ProfileFragment;
import com.solvalin.oldphotorp.ui.fragment.RecoverFileFragment;
import com.solvalin.oldphotorp.ui.fragment.RecoverVideoFragment;
import com.solvalin.oldphotorp.ui.fragment.RepairRecordFragment;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import h0.VipStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面，管理底部导航及各页面切换
 */
public class LYMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It is 0 until the
     * first press, so the first press always shows the toast.
     */
    private long lastBackTime;
    private RadioButton firstRadio;
    private RadioButton recoveryTabRadio;
    private RadioButton profileRadio;

    public RadioGroup mainRadioGroup;

    @Override
    protected void initData2() {
        // The status bar mode and the two network fetches run first. The listeners then wire the
        // sub-tab group to onBottomRadioChecked, the base group to onBaseRadioChecked and the edit
        // button to onRefreshClicked.
        setStatusBarMode(2);
        fetchPriceInfo();
        fetchHiddenFunctions();
        setVideoRadioListener((group, checkedId) -> onBottomRadioChecked(group, checkedId));
        setTypeRadioListener((group, checkedId) -> onBaseRadioChecked(group, checkedId));
        setEditListener(v -> onRefreshClicked(v));
        //获取本地存储结果
        bindVideoCount();
        // Each RecoverManager scan reports a list whose size becomes one of the three counters;
        // the handlers further down show which scan fills which counter.
        bindFileCount();
        bindImageCount();

        setTitleBarVisible(false);
    }


    // 获取指定目录下文件数量
    private int countFilesInDir(String path) {
        // Counts only the direct entries of the directory, files and subdirectories alike, without
        // recursing. A missing path, a plain file, or listFiles returning null all give 0.
        File dir = new File(path);
        if (!dir.exists()) {     // 如果文件夹不存在
            return 0;
        }
        if (!dir.isDirectory()) {     // 该文件或文件夹是一个文件
            return 0;
        }
        int count = 0;
        File[] files = dir.listFiles();

        if (files != null) {
            count = files.length; // 目录中的文件和子目录总数
        }

        return count;
    }

    //扫描文档目录，更新文件数量
    private void bindImageCount() {
        RecoverManager.getInstance().scanDocDirs(list -> onImageCountChanged(list));
    }


    //扫描已恢复列表，更新图片数量
    private void bindVideoCount() {
        RecoverManager.getInstance().scanRecovered(list -> onVideoCountChanged(list));
    }

    //扫描视频目录，更新视频数量
    private void bindFileCount() {
        RecoverManager.getInstance().scanVideoDirs(list -> onFileCountChanged(list));
    }

    /**
     * Shown only while PreferenceUtils.isFirstScore returns false; the dialog's action callback is
     * empty.
     */
    private void showPermissionDialog() {
        if (!PreferenceUtils.isFirstScore(this)) {
            PermissionDialog.create(this, new PermissionDialog.PermissionDialogListener() {
                @Override
                public void onAction() {
                }
            }).show();
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within 2000 ms runs onKillProcess and then kills the process with
        // System.exit(0); the first press only shows the toast.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            MobclickAgent.onKillProcess(this);
            System.exit(0);
        }
    }

    /**
     * Each of these three handlers only passes the list size on: the document-directory scan fills
     * the file count, the recovered scan fills the picture count, and the video-directory scan
     * fills the video count.
     */
    private void onImageCountChanged(ArrayList list) {
        setFileCount(list.size());
    }

    private void onVideoCountChanged(ArrayList list) {
        setPictureCount(list.size());
    }

    private void onFileCountChanged(ArrayList list) {
        setVideoCount(list.size());
    }

    /**
     * The recovered tab forces the picture sub-tab on before showing HistoryFragment, and the
     * profile tab switches to ProfileFragment; an unknown id changes nothing.
     */
    private void onTopRadioChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_first:
                showFirstFragment();
                break;
            case R.id.radio_recovery:
                recoveryRadio.setChecked(true);
                pictureRadio.setChecked(true);
                showRecoveryFragment();
                break;
            case R.id.radio_profile:
                setSwitchRadioVisible(false);//隐藏切换
                setStatusBarLight(false);//黑色图标
                FragmentNavigator.getInstance().switchFragment(R.id.content, ProfileFragment.class, null);
                break;
        }
    }

    /**
     * The picture, video and file sub-tabs map to HistoryFragment, RecoverVideoFragment and
     * RecoverFileFragment. Each helper also checks its own radio, so the group stays in step when
     * a helper is called from code.
     */
    private void onBottomRadioChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_picture:
                showPictureFragment();
                break;
            case R.id.radio_video:
                showVideoFragment();
                break;
            case R.id.radio_file:
                showFileFragment();
                break;
        }
    }

    /**
     * The recovered view shows the sub-tab group and the edit icon and resets to pictures; the
     * repair view hides both and shows RepairRecordFragment.
     */
    private void onBaseRadioChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_base_recovery: //已找回
                videoRadioGroup.setVisibility(View.VISIBLE);
                editIcon.setVisibility(View.VISIBLE);
                pictureRadio.setChecked(true);
                FragmentNavigator.getInstance().switchFragment(R.id.content, HistoryFragment.class, null);
                break;
            case R.id.radio_base_repair:
                videoRadioGroup.setVisibility(View.GONE);
                editIcon.setVisibility(View.GONE);
                FragmentNavigator.getInstance().switchFragment(R.id.content, RepairRecordFragment.class, null);
                break;
        }
    }

    private static void onRefreshClicked(View v) {
        // Acts on the fragment currently shown: HistoryFragment enters selection mode and
        // RecoverVideoFragment enters edit mode. Any other fragment, RecoverFileFragment included,
        // is left unchanged.
        BaseFragment f = FragmentNavigator.getInstance().getCurrentFragment();
        if (f instanceof HistoryFragment) {
            ((HistoryFragment) f).setSelectionMode(true);//图像管理
        } else if (f instanceof RecoverVideoFragment) {
            ((RecoverVideoFragment) f).setEditMode(true);//视频管理进入多选页视图
        } else {
            boolean isFileFragment = f instanceof RecoverFileFragment;
        }
    }

    private void fetchPriceInfo() {
        // On success the parsed WWPriceRes is stored in VipStore before any update dialog is
        // shown; failures and unsuccessful responses are only logged.
        ApiService.getStartConfig(this, new HttpRequests.ResultCallback() {
            @Override
            public void onFail(String message) {
                Log.d("---", message);

            }

            @Override
            public void onSuccess(Object body) {
                Log.d("---", body.toString());
                Gson gson = new Gson();
                WWPriceRes res = gson.fromJson(body.toString(), WWPriceRes.class);
                if (res.isSucceed) {
                    VipStore.savePriceInfo(LYMainActivity.this, res);
                    List<WWData.MessageInfo> messageInfos = res.data.messageInfos;

                    //弹框设定信息，type类型:2：建议更新，3：强制更新
                    if (messageInfos != null && messageInfos.size() > 0) {
                        // Only the first message is considered; a type other than 2 or 3 shows no
                        // dialog.
                        WWData.MessageInfo info = messageInfos.get(0);

                        if (info.type == 2) {
                            //建议
                            UpdateChecker updateChecker = new UpdateChecker(LYMainActivity.this);
                            updateChecker.showUpdateDialog(info.title, info.content, false);
                        } else if (info.type == 3) {
                            //强制
                            UpdateChecker updateChecker = new UpdateChecker(LYMainActivity.this);
                            updateChecker.showUpdateDialog(info.title, info.content, true);
                        }
                    }

                } else {
                    Log.d("---", res.extraMessage);
                }
            }
        });
    }

    private void fetchHiddenFunctions() {
        // The response is parsed as WWRecoverReposne and saved to VipStore only when isSucceed is
        // true; failures are only logged.
        ApiService.listHiddenFunctions(this, new HttpRequests.ResultCallback() {
            @Override
            public void onFail(String message) {
                Log.d("---", message);
            }

            @Override
            public void onSuccess(Object body) {
                WWRecoverReposne res = new Gson().fromJson(body.toString(), WWRecoverReposne.class);
                if (res.isSucceed) {
                    VipStore.saveRecoverData(LYMainActivity.this, res);
                }
            }
        });
    }

    private void showFileFragment() {
        fileRadio.setChecked(true);
        FragmentNavigator.getInstance().switchFragment(R.id.content, RecoverFileFragment.class, null);
    }

    private void showPictureFragment() {
        pictureRadio.setChecked(true);
        FragmentNavigator.getInstance().switchFragment(R.id.content, HistoryFragment.class, null);
    }

    private void showFirstFragment() {
        setSwitchRadioVisible(false);//隐藏切换
        setStatusBarLight(false);//黑色图标
        FragmentNavigator.getInstance().switchFragment(R.id.content, MainRecoverFragment.class, null);
    }

    /**
     * Used both by the recovered tab and by onActivityResult after a scan or recovery screen
     * returns.
     */
    private void showRecoveryFragment() {
        setStatusBarLight(true);   //白色
        setSwitchRadioVisible(true);//显示切换
        FragmentNavigator.getInstance().switchFragment(R.id.content, HistoryFragment.class, null);
    }

    private void showVideoFragment() {
        videoRadio.setChecked(true);
        FragmentNavigator.getInstance().switchFragment(R.id.content, RecoverVideoFragment.class, null);
    }


    @Override
    protected void initView() {
        findViewById(R.id.first_page).setOnClickListener(this);
        findViewById(R.id.setting_page).setOnClickListener(this);
        mainRadioGroup = findViewById(R.id.main_radio_group);
        firstRadio = findViewById(R.id.radio_first);
        recoveryTabRadio = findViewById(R.id.radio_recovery);
        profileRadio = findViewById(R.id.radio_profile);
        // The channel is read through AppUtils2.getMetaData under UMENG_CHANNEL and parsed as an
        // integer. Channel 20002 gets the alternate labels 已查找 and 已找回.
        String channel = AppUtils2.getMetaData(this, "UMENG_CHANNEL");

        if (Integer.parseInt(channel) == 20002) {
            recoveryTabRadio.setText("已查找");
            setRecoveryText("已找回");
        }

        mainRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTopRadioChecked(group, checkedId));
        // The home fragment is shown directly at startup rather than through the radio listener.
        FragmentNavigator.getInstance().switchFragment(
                R.id.content,
                MainRecoverFragment.class,
                null
        );
        showAuthDialog();
    }

    /**
     * The privacy consent, until the user has agreed once.
     */
    private void showAuthDialog() {
        if (!PreferenceUtils.isFirstLaunch(this)) {
            AuthDialog authDialog = new AuthDialog();
            // Agreeing stores the launch flag through setFirstLaunch and then dismisses the
            // dialog; the check above reads that same flag.
            authDialog.setListener(() -> {
                PreferenceUtils.setFirstLaunch(this, true);
                authDialog.dismiss();
            });
            authDialog.show(getSupportFragmentManager(), "auth");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main1;
    }

    //接收结果执行的回调动作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The block runs for request 0x3E9 with data, or whenever the static
        // AppConstants.scanState is 1, even for another request code.
        super.onActivityResult(requestCode, resultCode, data);
        //扫描或恢复返回
        if ((requestCode == 0x3E9 && data != null) || AppConstants.scanState == 1) {
            int type = 0;
            if (data != null) {
                // With data, the type extra picks which counter to refresh; without data and with
                // scanState 1, the flag is reset and type 6 refreshes the picture count.
                type = data.getIntExtra("type", 0);
                int msgNumber = data.getIntExtra("recoverSize", 0);
            } else {
                // data == null 时用 static 标记
                if (AppConstants.scanState == 1) {
                    AppConstants.scanState = 0;
                    type = 6;
                }
            }
            // The recovered sub-radio and the top recovery tab are both checked before the
            // fragment switch, so the tab bar matches the fragment shown.
            recoveryRadio.setChecked(true);
            recoveryTabRadio.setChecked(true);
            showRecoveryFragment();
            //刷新已找回数量 type=4文件；5视频；6图片
            switch (type) {
                case 4:
                    // Types 4 and 5 count every entry of the file or video directory; any other
                    // type leaves the counts unchanged.
                    setFileCount(countFilesInDir(AppConstants.fileDir));
                    break;
                case 5:
                    setVideoCount(countFilesInDir(AppConstants.videoDir));
                    break;
                case 6:
                    // One is subtracted from the image directory count, so the image directory is
                    // expected to hold one extra entry that is not a recovered picture. An empty
                    // or missing directory gives 0.
                    setPictureCount(Math.max(0, countFilesInDir(AppConstants.imageDir) - 1));
                    break;
            }
        }
    }

    //点击主页and设置页面
    @Override
    public void onClick(View v) {
        // The setting page resets FragmentNavigator before starting HCProfileActivity.
        switch (v.getId()) {
            //首页
            case R.id.first_page:
                showFirstFragment();
                break;
            //设置页面
            case R.id.setting_page:
                FragmentNavigator.getInstance().reset();
                AppUtils2.startActivity(this, HCProfileActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the express ad held by AdManager when the main screen is destroyed.
        super.onDestroy();
        AdManager.destroyExpressAd();
    }

}
