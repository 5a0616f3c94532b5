/*
 * Profile page that shows the user's avatar, nickname and VIP or SVIP usage, and links to VIP
 * details, login, app-market rating, the agreement and privacy pages, feedback, repair records and
 * settings. refreshUserInfo reads the stored login result from VipStore on every onResume, so
 * state changed in another activity shows when the user returns. A user counts as logged in only
 * when data is non-null and accessToken is non-empty. The VIP button in onClick uses the same
 * test. summaryText is one builder, emptied and rebuilt on each refresh.
 */
package com.solvalin.oldphotorp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseFragment;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.manager.FragmentNavigator;
import com.solvalin.oldphotorp.model.PriceEntry;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.ui.HCFBActivity;
import com.solvalin.oldphotorp.ui.HCLoginActivity;
import com.solvalin.oldphotorp.ui.HCRepairRecordActivity;
import com.solvalin.oldphotorp.ui.HCSettingActivity;
import com.solvalin.oldphotorp.ui.HCVipDataActivity;
import com.solvalin.oldphotorp.ui.HCWebActivity;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.widget.RoundedCornersTransformation;
import h0.VipStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置、反馈、个人信息
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    private ImageView vipImage; // Vip图
    private Button loginButton;
    private ImageView vipStatusImage;
    private List<PriceEntry> items = new ArrayList<PriceEntry>();
    /**
     * Reused across refreshes: refreshUserInfo empties it before appending, and for non-monthly
     * accounts its text becomes vipText.
     */
    private StringBuilder summaryText = new StringBuilder();
    private TextView nicknameText;
    private TextView vipRecoveryNumText;
    private TextView vipMsgText;
    private TextView vipText;
    private ImageView avatarImage;
    private TextView svipRecoveryNumText;

    private Button openButton;
    private TextView haopingText;

    /**
     * Loads the VIP card image into vipImage with corners rounded by 10, and empties items.
     */
    private void loadVipCard() {
        this.items.clear();

        RequestOptions options =  new  RequestOptions().transform(new RoundedCornersTransformation(getActivity(), 10.0f));
        Glide.with(this).load(R.mipmap.vip_card).apply(options).into(this.vipImage);
    }

    /**
     * Chooses one of three displays: logged out; monthly VIP (vipType 1); or count-based, where
     * the VIP and SVIP remaining counts are shown only when they are at least 1.
     */
    private void refreshUserInfo() {
        WWWXRes loginModel = VipStore.getLoginInfo(getActivity());
        // Any other case, including a null data or an empty token, falls to the guest display in
        // the else branch.
        if (loginModel.data != null && !TextUtils.isEmpty(loginModel.data.accessToken)) {
            // The avatar loads only when a header URL exists; otherwise the image already in place
            // stays.
            if (!TextUtils.isEmpty(loginModel.data.userHeader)) {
                Glide.with(activityContext).load(loginModel.data.userHeader)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarImage);
            }
            this.loginButton.setVisibility(View.GONE);
            this.vipStatusImage.setVisibility(View.VISIBLE);
            this.nicknameText.setText(loginModel.data.nickName);
            this.vipMsgText.setText("每导出或修复1次消耗1次");
            this.summaryText.delete(0, summaryText.length());
            if (loginModel.data.vipType == 1) {
                // Only the part of vipEndTime before its first space is shown. A value with no
                // space is shown whole.
                this.vipRecoveryNumText.setText("有效期至:" + loginModel.data.vipEndTime.split(" ")[0]);
                this.vipMsgText.setText("有效期至:" + loginModel.data.vipEndTime.split(" ")[0]);
                this.vipText.setText("您已是VIP包月会员");
                this.openButton.setText("立即续费");

                // The span starts at index 10, the length of the SVIP可使用次数: prefix, so only the
                // number is enlarged 1.5 times and turned red. With remainCount2 = 5 the string
                // SVIP可使用次数:5 has length 11, and the span covers just the 5.
                if (loginModel.data.remainCount2 >= 1) {
                    String svipStr = "SVIP可使用次数:" + loginModel.data.remainCount2;
                    SpannableString span = new SpannableString(svipStr);
                    span.setSpan(new RelativeSizeSpan(1.5f), 10, svipStr.length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(Color.RED), 10, svipStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.svipRecoveryNumText.setText(span);
                    this.summaryText.append("SVIP:" + loginModel.data.remainCount2 + "次");
                }
            }
            else {
                if (loginModel.data.remainCount >= 1) {
                    // Same styling, but starting at 9, the length of the shorter VIP可使用次数: prefix.
                    String vipStr = "VIP可使用次数:" + loginModel.data.remainCount;
                    SpannableString span = new SpannableString(vipStr);
                    span.setSpan(new RelativeSizeSpan(1.5f), 9, vipStr.length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(Color.RED), 9, vipStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.vipRecoveryNumText.setText(span);

                    this.summaryText.append("VIP:" + loginModel.data.remainCount + "次");
                }

                if (loginModel.data.remainCount2 >= 1) {
                    String svipStr = "SVIP可使用次数:" + loginModel.data.remainCount2;
                    SpannableString span = new SpannableString(svipStr);
                    span.setSpan(new RelativeSizeSpan(1.5f), 10, svipStr.length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(Color.RED), 10, svipStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.svipRecoveryNumText.setText(span);
                    this.summaryText.append(" , SVIP:" + loginModel.data.remainCount2 + "次");
                }

                this.vipText.setText(this.summaryText);
                this.openButton.setText("立即续费");
                // With both counts at 0, the upgrade texts replace the renewal texts set above.
                if (loginModel.data.remainCount == 0 && loginModel.data.remainCount2 == 0) {
                    this.vipRecoveryNumText.setText("立即升级VIP享受更多权限");
                    this.openButton.setText("立即升级");
                    this.vipText.setText("开通会员享更多权益");
                }
            }
        }
        else {
            // Every field the logged-in branches set is reset here, so logging out leaves none of
            // the previous user's counts or status on screen.
            Glide.with(activityContext).load(R.mipmap.img_head)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarImage);
            this.openButton.setText("立即升级");
            this.vipText.setText("开通会员享更多权益");
            this.vipMsgText.setText("无限次数导出&修复");
            this.nicknameText.setText("点击登录");
            this.vipRecoveryNumText.setText("立即登录，体验更多功能");
            this.svipRecoveryNumText.setText("");
            this.vipStatusImage.setVisibility(View.GONE);
            this.loginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() { // 返回fragment的资源文件布局
        return R.layout.fragment_profile;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.vipImage        = (ImageView)this.findViewById(R.id.iv);
        this.openButton        = (Button)this.findViewById(R.id.iv_open);
        this.vipText         = (TextView)this.findViewById(R.id.vip_txt);
        this.vipMsgText      = (TextView)this.findViewById(R.id.vip_txt_msg);
        this.vipStatusImage  = (ImageView)this.findViewById(R.id.iv_vip_status);
        this.haopingText     = (TextView)this.findViewById(R.id.tv_haoping);
        this.haopingText.setOnClickListener(this);
        this.loginButton     = (Button)this.findViewById(R.id.btn_login);
        this.loginButton.setOnClickListener(this);
        this.avatarImage     = (ImageView)this.findViewById(R.id.iv_touxiang);
        this.nicknameText    = (TextView)this.findViewById(R.id.tv_login);
        this.vipRecoveryNumText = (TextView)this.findViewById(R.id.tv_recovery_num);
        this.svipRecoveryNumText = (TextView)this.findViewById(R.id.tv_recovery_num1);

        this.findViewById(R.id.tv_pro).setOnClickListener(this);
        this.findViewById(R.id.tv_pri).setOnClickListener(this);
        this.findViewById(R.id.feedBack).setOnClickListener(this);
        this.findViewById(R.id.person_setting).setOnClickListener(this);
        this.findViewById(R.id.tv_repair).setOnClickListener(this);
        this.findViewById(R.id.login_info).setOnClickListener(this);

        this.loadVipCard();
    }

    @Override
    public void initData() {
        // Relies on openButton having been found in initViews; this is the only place its listener
        // is set.
        this.openButton.setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // scanMode is set to 1 on every click, before the view id is checked.
        AppConstants.scanMode = 1;
        switch (v.getId()) {
            case R.id.iv_vip:
            // Uses the same login test as refreshUserInfo: a logged-in user opens
            // HCVipDataActivity, anyone else opens HCLoginActivity.
            case R.id.iv_open: // 查看详情
                WWWXRes wwwxRes = VipStore.getLoginInfo(getActivity());
                if (wwwxRes.data != null && !TextUtils.isEmpty(wwwxRes.data.accessToken)) {
                    AppUtils2.startActivity(getActivity(), HCVipDataActivity.class);
                }
                else {
                    AppUtils2.startActivity(getActivity(), HCLoginActivity.class);
                }
                break;
            case R.id.btn_login:
            case R.id.login_info:
                // Login and the user-info row open the login screen only for a logged-out user;
                // for a logged-in user the click does nothing.
                WWWXRes.Response data = VipStore.getLoginInfo(getActivity()).data;
                if (data == null || TextUtils.isEmpty(data.accessToken)) {
                    AppUtils2.startActivity(getActivity(), HCLoginActivity.class);
                }
                break;
            case R.id.tv_haoping:
                // Opens this app's page in an app market. resolveActivity is checked first because
                // startActivity throws ActivityNotFoundException when no app handles the intent; a
                // toast is shown instead.
                Intent haoping = new Intent(Intent.ACTION_VIEW);
                haoping.setData(Uri.parse("market://details?id=" + activityContext.getPackageName()));
                if (haoping.resolveActivity(activityContext.getPackageManager()) != null){
                    activityContext.startActivity(haoping);
                }else {
                    Toast.makeText(activityContext, "您的系统中没有安装应用市场", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.tv_pro:
                // Both text pages open HCWebActivity with a url extra and a type extra: 2 for the
                // agreement entry and 1 for the privacy entry.
                Intent pro = new Intent(getActivity(), HCWebActivity.class);
                pro.putExtra("url", "https://policy.example/agreement.txt");
                pro.putExtra("type", 2);
                startActivity(pro);
                break;
            case R.id.tv_pri:
                Intent pri = new Intent(getActivity(), HCWebActivity.class);
                pri.putExtra("url", "https://policy.example/privacy.txt");
                pri.putExtra("type", 1);
                startActivity(pri);
                break;
            case R.id.feedBack:
                AppUtils2.startActivity(getActivity(), HCFBActivity.class);
                break;
            case R.id.tv_repair:
                FragmentNavigator.getInstance().reset();
                AppUtils2.startActivity(getActivity(), HCRepairRecordActivity.class);
                break;
            case R.id.person_setting:
                AppUtils2.startActivity(getActivity(), HCSettingActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshUserInfo();
    }

}
