/*
 * Shows the logged-in phone number, or 未登录, and closes the account on request. The button checks
 * login, asks for confirmation in a MessageDialog, then calls ApiService.disableAccount. A reply
 * parsed as a successful BaseResponse clears the stored login and VIP info and closes the screen.
 * A failed reply or a network error only shows a toast.
 */
package com.solvalin.oldphotorp.ui;

import android.widget.TextView;

import com.google.gson.Gson;
import com.solvalin.network.base.BaseResponse;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.util.AppUtils2;

import h0.VipStore;

/**
 * The account: who is logged in, and closing the account (ApiService.disableAccount), after which
 * the user is logged out.
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        TextView accountText = findViewById(R.id.tv_account_info);
        WWWXRes login = VipStore.getLoginInfo(this);
        accountText.setText(AppUtils2.isLoggedIn(this) ? "当前账号：" + login.data.mobile : "未登录");
        findViewById(R.id.btn_disable_account).setOnClickListener(v -> {
            // Login is checked again on each click, since the label is set only once, when the
            // view is built.
            if (!AppUtils2.isLoggedIn(this)) {
                AppUtils2.showToast(this, "请先登录");
                return;
            }
            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitleText("注销账号");
            dialog.setContent("注销后账号的会员和次数将无法恢复，确定注销吗？");
            // The cancel button gets no listener of its own, so what it does is left to
            // MessageDialog.
            dialog.setCancelButton("取消", null);
            dialog.setSureButton("注销", view -> disableAccount());
            dialog.show();
        });
    }

    private void disableAccount() {
        ApiService.disableAccount(this, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                // body is the raw JSON string from HttpRequests, parsed here on the main thread.
                BaseResponse res = new Gson().fromJson(body.toString(), BaseResponse.class);
                if (!res.isSucceed) {
                    AppUtils2.showToast(AccountActivity.this, res.message);
                    return;
                }
                // Saving null for both the login and the VIP info logs the user out on this
                // device.
                VipStore.saveLoginInfo(AccountActivity.this, null);
                VipStore.saveVipInfo(AccountActivity.this, null);
                AppUtils2.showToast(AccountActivity.this, "账号已注销");
                finish();
            }

            @Override
            public void onFail(String message) {
                AppUtils2.showToast(AccountActivity.this, message);
            }
        });
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        setTitleText("账号管理");
    }
}
