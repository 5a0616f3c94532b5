/*
 * Offers three ways to gain use of a feature: a rewarded video, a store rating, or the VIP screen.
 * The ad path loads a video with this dialog as its listener and shows it once cached. When the ad
 * closes, the dialog asks the server to credit a free use; each credited use raises the local ad
 * count, and at two the ad button is hidden. The rating path opens the store and submits the
 * launcher icon as a base64 data URI. Both paths end in refreshUserInfo, which closes the dialog
 * once new user info arrives.
 */
package com.solvalin.oldphotorp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.ad.AdManager;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.example.commonutils.ToastUtils;
import com.solvalin.oldphotorp.network.Response.WWAdReponse;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.ui.HCVipDataActivity;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.ImageUtils;
import com.solvalin.oldphotorp.util.PreferenceUtils;

import java.util.Map;

/**
 * Prompt offering a rewarded ad, a store rating or VIP. showDialog keeps at most one instance alive
 * through the static field.
 */
public class VipPromptDialog extends Dialog implements View.OnClickListener, RewardVideoADListener {

    /**
     * Count of credited ad views, loaded from PreferenceUtils in onCreate and written back after
     * each credit; at 2 or more, the ad button is hidden the next time the dialog is built.
     */
    private int adShowCount;

    private Button adButton;
    private Button rateButton;

    /**
     * Static so showDialog can cancel an earlier dialog before showing a new one.
     */
    @SuppressLint("StaticFieldLeak")
    private static VipPromptDialog instance;
    /**
     * The context last passed to showDialog; used for the free-use request and for starting the
     * VIP activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public VipPromptDialog(@NonNull Context context) {
        super(context, R.style.NotifyDialog);
    }

    /**
     * Cancels any earlier instance first, so repeated calls leave one dialog on screen; outside
     * touches do not close it.
     */
    public static void showDialog(Context context) {
        if (instance != null) instance.cancel();
        appContext = context;
        instance = new VipPromptDialog(context);
        instance.setCanceledOnTouchOutside(false);
        instance.show();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ad:
                //点击广告
                rewardVideoAd = AdManager.loadRewardVideo(this);
                break;
            case R.id.btn_hp:
                //点击好评
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "您的系统中没有安装应用市场", Toast.LENGTH_SHORT).show();
                }
                // The store is opened and the dialog dismissed before the icon is sent, and the
                // upload runs whether or not a store app was found.
                dismiss();
                uploadLauncherIcon();
                break;
            case R.id.btn_vip:
                //点击vip
                dismiss();
                // Uses the context given to showDialog, not getContext().
                AppUtils2.startActivity(appContext, HCVipDataActivity.class);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    RewardVideoAD rewardVideoAd;

    /**
     * 触发广告的激励发放
     */
    @Override
    public void onReward(Map<String, Object> map) {

    }

    /**
     * 触发代表广告的曝光
     */
    @Override
    public void onADExpose() {

    }

    /**
     * 触发代表视频加载完毕
     */
    @Override
    public void onVideoCached() {
        // Showing waits for this cache callback; if the load returned null, nothing is shown.
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD();
        }
    }

    /**
     * 触发代表广告的关闭
     */
    @Override
    public void onADClose() {
        Log.d("---", "onADClose");
        // The free-use request is made on every close, whether or not onReward or onVideoComplete
        // fired.
        incrementAdCount();

    }

    /**
     * 触发代表视频已经播放完毕
     */
    @Override
    public void onVideoComplete() {
        Log.d("---", "onVideoComplete");
    }

    /**
     * 触发代表点击广告
     */
    @Override
    public void onADClick() {

    }

    @Override
    public void onADLoad() {

    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onError(AdError adError) {

    }

    private void incrementAdCount() {
        ApiService.addFreeUse(appContext, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                Log.d("---", object.toString());
                WWAdReponse response = new Gson().fromJson(object.toString(), WWAdReponse.class);
                // Both isSucceed and data.status == 1 are needed; otherwise the server's message
                // is toasted. Example: with a stored count of 1, a credited close makes it 2, and
                // the next dialog hides the ad button.
                if (response.isSucceed && response.data.status == 1) {
                    //次数加1
                    adShowCount++;
                    PreferenceUtils.setAdCount(getContext(), adShowCount);
                    //更新数据
                    refreshUserInfo();
                } else {
                    ToastUtils.show(response.data.message);
                }
            }

            @Override
            public void onFail(String message) {
                Log.d("---", message);
                ToastUtils.show(message);
            }
        });
    }


    /**
     * 提交好评，附带应用图标
     */
    private void uploadLauncherIcon() {
        // The launcher icon is decoded from resources and sent as the submission's image.
        Bitmap logoImg = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        //转dataURI
        String dataUri = ImageUtils.toBase64DataUri(logoImg);
        //上传
        ApiService.submitGoodComment(this.getContext(), dataUri, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                Log.d("---", object.toString());
                WWAdReponse wwAdReponse = new Gson().fromJson(object.toString(), WWAdReponse.class);
                if (wwAdReponse.isSucceed && wwAdReponse.data.status == 1) {
                    refreshUserInfo();
                } else {
                    ToastUtils.show(wwAdReponse.data.message);
                }
            }

            @Override
            public void onFail(String message) {
                Log.d("---", message);
            }
        });
    }


    /**
     * 请求用户信息更新结果
     */
    private void refreshUserInfo() {
        ApiService.getBasicUserInfo(getContext(), new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                WWUploadCountRes basicUserInfo = new Gson().fromJson(object.toString(), WWUploadCountRes.class);
                // Only a successful answer dismisses the dialog and passes the parsed info to
                // AppUtils2.updateUserInfo. An unsuccessful answer shows a toast and leaves the
                // dialog open, and a transport failure does nothing.
                if (basicUserInfo.isSucceed) {

                    //获取成功，更新结果，关闭dialog
                    dismiss();
                    AppUtils2.updateUserInfo(getContext(), basicUserInfo);
                } else {
                    ToastUtils.show("请求用户信息失败！请重新登录");
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notify);
        findViewById(R.id.btn_vip).setOnClickListener(this);
        adButton = findViewById(R.id.btn_ad);
        // Read before the ad button's visibility is chosen.
        adShowCount = PreferenceUtils.getAdCount(getContext());
        // The ad button is hidden when isFunctionHidden(…, 3) is true or two ads have been
        // credited; the rating button depends only on that flag.
        boolean functionHidden = AppUtils2.isFunctionHidden(getContext(), 3);
        if (functionHidden || (adShowCount >= 2)) {
            adButton.setVisibility(View.GONE);
        } else {
            adButton.setVisibility(View.VISIBLE);
        }

        adButton.setOnClickListener(this);
        rateButton = findViewById(R.id.btn_hp);

        rateButton.setVisibility(functionHidden ? View.GONE : View.VISIBLE);

        rateButton.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        applyWindowLayout();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 80% of AppUtils2.screenWidth, wider than the 70% used by the other dialogs; 1080 gives
        // 864px.
        layoutParams.width = (int) (AppUtils2.screenWidth * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
