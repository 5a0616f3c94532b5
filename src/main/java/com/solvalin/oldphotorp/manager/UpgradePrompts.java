/*
 * Shows UpgradeDialog for configuration-upgrade responses and VIP message responses, each only
 * when its flag field equals 1, and builds a fresh dialog on each call.
 */
package com.solvalin.oldphotorp.manager;

import android.support.v7.app.AppCompatActivity;

import com.solvalin.oldphotorp.dialog.UpgradeDialog;
import com.solvalin.oldphotorp.network.Response.HCCFUpgradeInfoResponse;
import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;

public class UpgradePrompts {

    /**
     * 显示配置更新
     */
    public static void showCfUpgrade(AppCompatActivity activity, HCCFUpgradeInfoResponse response) {

        // Any state other than 1 shows nothing.
        if (response.getState() != 1) return;

        UpgradeDialog cfUpgradeDialog = new UpgradeDialog(activity);

        cfUpgradeDialog.showResponse(response);
        cfUpgradeDialog.show();
    }

    /**
     * 显示会员消息
     */
    public static void showVipInfo(AppCompatActivity activity, HCVipInfoResponse.RectMessageInfo data) {

        // The message dialog appears only when isopen is 1.
        if (data.getIsopen() != 1) return;

        UpgradeDialog cfUpgradeDialog = new UpgradeDialog(activity);
        cfUpgradeDialog.showMessage(data);

        cfUpgradeDialog.show();

    }


}
