/*
 * Receives WeChat payment results: the activity creates a WeChat API object and passes it the
 * intent it was started with, and the API calls back onResp, which reports the outcome to
 * PayManager and closes the activity.
 */
package com.solvalin.oldphotorp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvalin.oldphotorp.pay.PayManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest result when this running activity
        // receives a new intent instead of being created again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; for any other response type the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            System.err.println("resp.errCode===" + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // A success code leads to PayManager.retryQuery() rather than a direct success
                    // call, while a cancel and every other code lead to onPayFailed.
                    PayManager.retryQuery();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PayManager.onPayFailed();
                    break;
                default:
                    PayManager.onPayFailed();
                    break;
            }
            finish();
        }
    }
}
