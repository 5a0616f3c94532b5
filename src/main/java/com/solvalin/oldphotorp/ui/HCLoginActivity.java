/*
 * Two-step sign-in. sendCode asks the server to text a code to the entered phone, and login
 * exchanges phone plus code for a WWWXRes login record. On success the record is saved with
 * VipStore, and AppUtils2.syncVipInfo copies its VIP state into the VIP record. The pending
 * LoginCallback then runs once and the screen finishes. The callback sits in a static field, so
 * the caller sets it before starting this screen, and it stays set if the user leaves without
 * logging in.
 */
package com.solvalin.oldphotorp.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.util.AppUtils2;

import com.solvalin.network.base.BaseResponse;

import h0.VipStore;

/**
 * Sign-in with phone and SMS code. The login is stored with VipStore, then the screen that asked
 * for it (setLoginCallback) is told, and this screen closes.
 */
public class HCLoginActivity extends BaseActivity {

    public interface LoginCallback {
        void onLoggedIn();
    }

    /**
     * Static so the caller can register it before this activity exists; there is one slot, so a
     * second setLoginCallback replaces the first.
     */
    private static LoginCallback loginCallback;

    private EditText phoneEdit;
    private EditText codeEdit;

    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        Button sendCode = findViewById(R.id.btn_send_code);
        sendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        setTitleText("登录");
    }

    /**
     * Only emptiness of the phone is checked here; a successful reply just shows a toast.
     */
    private void sendCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils2.showToast(this, "请输入手机号");
            return;
        }
        ApiService.sendSmsCode(this, phone, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                BaseResponse res = new Gson().fromJson(body.toString(), BaseResponse.class);
                AppUtils2.showToast(HCLoginActivity.this, res.isSucceed ? "验证码已发送" : res.message);
            }

            @Override
            public void onFail(String message) {
                AppUtils2.showToast(HCLoginActivity.this, message);
            }
        });
    }

    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            AppUtils2.showToast(this, "请输入手机号和验证码");
            return;
        }
        ApiService.loginWithValCode(this, phone, code, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                WWWXRes res = new Gson().fromJson(body.toString(), WWWXRes.class);
                // A reply that claims success but carries no data counts as a failure, because the
                // saved record's data is where isLoggedIn and buildCommonParams read the access
                // token.
                if (!res.isSucceed || res.data == null) {
                    AppUtils2.showToast(HCLoginActivity.this, res.message);
                    return;
                }
                // Order matters: syncVipInfo reads the login record back from VipStore, so it must
                // run after saveLoginInfo or it would copy the old state.
                VipStore.saveLoginInfo(HCLoginActivity.this, res);
                AppUtils2.syncVipInfo(HCLoginActivity.this);
                AppUtils2.showToast(HCLoginActivity.this, "登录成功");
                if (loginCallback != null) {
                    loginCallback.onLoggedIn();
                    // Cleared after the call so a later login started from another screen does not
                    // fire this caller again.
                    loginCallback = null;
                }
                finish();
            }

            @Override
            public void onFail(String message) {
                AppUtils2.showToast(HCLoginActivity.this, message);
            }
        });
    }
}
