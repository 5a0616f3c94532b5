/*
 * Settings screen that routes every row click through one onClick by view id: account and score
 * screens, web pages for the agreement and privacy policy, update check, cache clearing and
 * logout. The cache label is filled in initView and refreshed after clearing. The logout button is
 * shown in onResume only while the stored login has a non-empty access token, so it updates when
 * the user returns from another screen. Confirming logout saves null login and VIP info and closes
 * the screen.
 */
package com.solvalin.oldphotorp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.manager.UpdateChecker;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.util.AppUtils2;

import h0.VipStore;

public class HCSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView cacheView, versionView;
    private Button loginOutButton;

    @Override
    protected void initView() {
        findViewById(R.id.setting_back).setOnClickListener(this);
        findViewById(R.id.tv_account).setOnClickListener(this);
        findViewById(R.id.tv_scope).setOnClickListener(this);
        findViewById(R.id.setting_pro).setOnClickListener(this);
        findViewById(R.id.setting_pri).setOnClickListener(this);
        findViewById(R.id.check_update).setOnClickListener(this);
        findViewById(R.id.clean_cache).setOnClickListener(this);
        loginOutButton = findViewById(R.id.bt_login_out);
        loginOutButton.setOnClickListener(this);
        versionView = findViewById(R.id.tv_versions);
        cacheView = findViewById(R.id.tv_cache);

        // The version name is read once at creation.
        versionView.setText(AppUtils2.getVersionName(HCSettingActivity.this));
        refreshCacheSize();

    }

    @Override
    public void onClick(View v) {

        int i = v.getId();

        if(i == R.id.setting_back){
            finish();
        }else if(i == R.id.tv_account){
            AppUtils2.startActivity(HCSettingActivity.this, AccountActivity.class);
        }else if(i == R.id.tv_scope){
            AppUtils2.startActivity(HCSettingActivity.this, HCUpScoreScreenActivity.class);
        }else if(i == R.id.setting_pro){
            Intent intent = new Intent(HCSettingActivity.this, HCWebActivity.class);
            intent.putExtra("url", "https://www.app-site.example/docs/useragreement.htm");
            // The "type" extra is 2 for the agreement and 1 for the privacy page opened below.
            intent.putExtra("type", 2);
            startActivity(intent);
        }else if(i == R.id.setting_pri){
            Intent intent = new Intent(HCSettingActivity.this, HCWebActivity.class);
            // The channel meta-data must parse as an integer or Integer.valueOf throws; 20004
            // selects the first policy page and any other value the second.
            int  umChannel = Integer.valueOf(AppUtils2.getMetaData(this, "UMENG_CHANNEL"));
            intent.putExtra("url",   20004 == umChannel ? "https://www.policy-site.example/docs/privacy.htm"  : "https://www.app-site.example/docs/pri_vivo.html");
            intent.putExtra("type", 1);
            startActivity(intent);
        }else if(i == R.id.check_update){
            checkUpdate();
        }else if(i == R.id.clean_cache){
            AppUtils2.clearCache(HCSettingActivity.this);
            // The size is read again right after clearing so the label shows what remains.
            refreshCacheSize();
        }else if(i == R.id.bt_login_out){
            MessageDialog tipDialog = new MessageDialog(HCSettingActivity.this);
            tipDialog.setTitleText("提示");
            tipDialog.setContent("是否退出当前账号?");
            //设置对话框取消按钮
            tipDialog.setCancelButton("取消", null);
            // Only the confirm button acts; cancel passes a null listener.
            tipDialog.setSureButton("确定", view -> onLoginOutConfirmed(view));
            tipDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than only at creation, so logging in elsewhere shows the
        // button on return.
        WWWXRes.Response response = VipStore.getLoginInfo(HCSettingActivity.this).data;
        if(response==null||TextUtils.isEmpty(response.accessToken)){
            loginOutButton.setVisibility(View.GONE);
        }else{
            loginOutButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData2() {
        AppUtils2.setLightStatusBar(HCSettingActivity.this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
    private void onLoginOutConfirmed(View view) {
        // Logout saves null for the login info and then the VIP info before closing the screen.
        VipStore.saveLoginInfo(HCSettingActivity.this,  null);
        VipStore.saveVipInfo(HCSettingActivity.this,    null);
        finish();
    }


    private void refreshCacheSize() {
        String cacheSize = AppUtils2.getCacheSize(this);
        cacheView.setText(cacheSize);
    }
    /*检查升级*/
    private void checkUpdate() {
        // isGranted is not checked, so the update check runs after the permission request either
        // way, always passing true to checkForUpdate.
        AppUtils2.requestStoragePermission(this, isGranted -> {
            new UpdateChecker(this).checkForUpdate(true);
        });
    }
}
