/*
 * Checks the server for a newer app version and offers an update dialog whose positive button
 * starts a download service. checkForUpdate parses the server response, compares its version with
 * the installed version code, and then either calls showUpdateDialog or shows a toast. Each
 * dialog's positive button first dismisses the dialog and rejects an empty URL with a toast;
 * otherwise it starts HCUpgradeService or HCDownLoadService with the URL. The other dialog
 * variants take their text and URL from set-model or VIP-info responses.
 */
package com.solvalin.oldphotorp.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.example.commonutils.ToastUtils;
import com.solvalin.oldphotorp.network.HCDownLoadService;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.Response.HCUpdateInfoSetModelResponse;
import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;
import com.solvalin.oldphotorp.network.Response.WWUpdateRes;
import com.solvalin.oldphotorp.upgrade.HCUpgradeService;
import com.solvalin.oldphotorp.util.AppUtils2;

public class UpdateChecker {

    /**
     * Used for dialogs, toasts and starting services, so it must be a context that can show
     * dialogs, such as an activity.
     */
    private Context context;
    private static final String TAG = "UpdateChecker";


    public UpdateChecker(Context context) {
        this.context = context;
    }

    public void checkForUpdate(final boolean isForcedCheck) {
        ApiService.getCommonUpgrade(context, new  HttpRequests.ResultCallback() {
            @Override
            public void onFail(String e) {
                // A failed request is shown to the user the same way as being up to date.
                ToastUtils.showToast("已是最新版本");
            }

            @Override
            public void onSuccess(Object response) {
                // The response object is turned back into a string and parsed as JSON. If the
                // success flag is false, nothing is shown.
                WWUpdateRes updateInfoRes = new Gson().fromJson(response.toString(), WWUpdateRes.class);
                if (updateInfoRes.isSucceed) {
                    int currentVersionCode = AppUtils2.getVersionCode(context);
                    // Example: installed version code 12 with server version 13 shows the dialog;
                    // 13 against 13 shows the up-to-date toast.
                    if (currentVersionCode < updateInfoRes.data.currentVersion) {
                        // The server result always opens a dialog the user can skip here.
                        showUpdateDialog(updateInfoRes.data.updateContent, updateInfoRes.data.downloadUrl, false);
                    } else {
                        ToastUtils.showToast("已是最新版本");
                    }
                }
            }
        });
    }

    public void showUpdateDialog(String content, final String url, final boolean isForcedUpgrade){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("更新提示");
        builder.setMessage(content);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                downloadFromUrl(url, dialogInterface, i);
            }
        });
        // A forced upgrade has no skip button, and touching outside the dialog does not close it.
        if(!isForcedUpgrade) {
            builder.setNegativeButton("以后更新", (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        }
        Dialog dialog = builder.create();
        if (isForcedUpgrade) {
                dialog.setCanceledOnTouchOutside(false);

        }
        dialog.show();
    }

    private void downloadFromUrl(String url, DialogInterface dialogInterface, int i) {

        // Dismissed before the URL check so the dialog closes even when the address is empty.
        dialogInterface.dismiss();

        if(TextUtils.isEmpty(url)) {
            Toast.makeText(context, "地址为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hands the download to HCUpgradeService with an empty second argument and a null third
        // one.
        HCUpgradeService.startService(context, url, "", null);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }


    private void downloadFromStartInfo(HCVipInfoResponse.RectMessageInfo messageInfo, DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();

        if(TextUtils.isEmpty(messageInfo.getUrl())) {
            Toast.makeText(context, "地址为空", Toast.LENGTH_SHORT).show();
            return;
        }

        HCUpgradeService.startService(context, messageInfo.getUrl(), "", null);
    }

    private static void dismissStartDialog(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }

    private void startDownloadService(HCUpdateInfoSetModelResponse response, DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();

        if(TextUtils.isEmpty(response.getUrl())) {
            Toast.makeText(context, "地址为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // This variant starts HCDownLoadService directly, passing the URL under the "url" extra.
        Intent intent = new Intent(context, HCDownLoadService.class);
        intent.putExtra("url", response.getUrl());
        context.startService(intent);
    }

    private static void dismissSetDialog(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }

    private void showSetUpdateDialog(HCUpdateInfoSetModelResponse response) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("升级提示");

        builder.setMessage(response.getUpdatecontent());
        builder.setPositiveButton("立即更新", (dialogInterface, i) -> startDownloadService(response, dialogInterface, i));

        builder.setNegativeButton("以后更新", (dialogInterface, i) -> dismissSetDialog(dialogInterface, i));

        builder.create().show();
    }

    private void showStartUpdateDialog(HCVipInfoResponse.RectMessageInfo response) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(response.getTitle());

        // Each "|" in the message becomes a line break, so "a|b" shows as two lines.
        builder.setMessage(response.getMessageinfo().replace("|", "\n"));

        builder.setPositiveButton("立即更新", (dialogInterface, i) -> downloadFromStartInfo(response, dialogInterface, i));

        builder.setNegativeButton("以后更新", (dialogInterface, i) -> dismissStartDialog(dialogInterface, i));

        builder.create().show();
    }
}
