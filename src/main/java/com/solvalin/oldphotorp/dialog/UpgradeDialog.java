/*
 * Fills the two-button MessageDialog from a server reply. showResponse offers the upgrade and
 * starts HCUpgradeService with the download URL. showMessage offers to open the message's page in
 * HCWebActivity. Neither method calls show, so the caller shows the dialog after filling it.
 */
package com.solvalin.oldphotorp.dialog;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.solvalin.oldphotorp.network.Response.HCCFUpgradeInfoResponse;
import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;
import com.solvalin.oldphotorp.ui.HCWebActivity;
import com.solvalin.oldphotorp.upgrade.HCUpgradeService;

/**
 * The two-button message dialog for a configured upgrade (download it) or a VIP message (open
 * its page).
 */
public class UpgradeDialog extends MessageDialog {

    private final AppCompatActivity activity;

    public UpgradeDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void showResponse(HCCFUpgradeInfoResponse response) {
        // The title carries the offered version, e.g. 发现新版本 2.1 for ver 2.1.
        setTitleText("发现新版本 " + response.getVer());
        setContent(response.getUpdatecontent());
        setCancelButton("以后更新", v -> dismiss());
        setSureButton("立即更新", v -> HCUpgradeService.startService(activity, response.getUrl(), "", null));
    }

    public void showMessage(HCVipInfoResponse.RectMessageInfo info) {
        setTitleText(info.getTitle());
        setContent(info.getMessageinfo());
        setCancelButton("关闭", v -> dismiss());
        setSureButton("查看", v -> {
            Intent intent = new Intent(activity, HCWebActivity.class);
            // The page URL and title reach HCWebActivity as the "url" and "title" extras.
            intent.putExtra("url", info.getUrl());
            intent.putExtra("title", info.getTitle());
            activity.startActivity(intent);
        });
    }
}
