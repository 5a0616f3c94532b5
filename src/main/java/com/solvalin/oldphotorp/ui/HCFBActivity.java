/*
 * Collects a feedback message and an optional contact phone, requires only the message, and posts
 * both through ApiService.sendFeedback. The reply is parsed as a BaseResponse. On success the
 * screen shows a thank-you toast and closes. When the server refuses, its message is shown and the
 * typed text stays so it can be sent again.
 */
package com.solvalin.oldphotorp.ui;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solvalin.network.base.BaseResponse;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.util.AppUtils2;

/**
 * Feedback: a contact phone and a message, sent with ApiService.sendFeedback.
 */
public class HCFBActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        EditText phoneEdit = findViewById(R.id.et_phone);
        EditText messageEdit = findViewById(R.id.et_message);
        // Both fields are read on each click, so the latest text is sent; an empty phone is still
        // sent.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String message = messageEdit.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                AppUtils2.showToast(this, "请输入反馈内容");
                return;
            }
            ApiService.sendFeedback(this, phoneEdit.getText().toString().trim(), message, new HttpRequests.ResultCallback() {
                @Override
                public void onSuccess(Object body) {
                    // A new Gson parses each reply; isSucceed decides both the toast text and
                    // whether the screen finishes.
                    BaseResponse res = new Gson().fromJson(body.toString(), BaseResponse.class);
                    AppUtils2.showToast(HCFBActivity.this, res.isSucceed ? "提交成功，感谢您的反馈" : res.message);
                    if (res.isSucceed) {
                        finish();
                    }
                }

                @Override
                public void onFail(String failMessage) {
                    AppUtils2.showToast(HCFBActivity.this, failMessage);
                }
            });
        });
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        setTitleText("意见反馈");
    }
}
