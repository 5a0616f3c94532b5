package com.solvalin.oldphotorp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.dialog.RecoverProgressDialog;
import com.solvalin.oldphotorp.dialog.VipPromptDialog;
import com.solvalin.oldphotorp.model.HCFileModel;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.model.HCRecoverImgModel;
import com.solvalin.oldphotorp.model.HCVideoModel;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.util.ArrayList;

import h0.VipStore;

/**
 * Exports the chosen items into the app's folders with a progress dialog, reports the uses to
 * the server, and hands the result ("type" 6 pictures, 4 files, 5 videos, "recoverSize") back to
 * the main screen.
 */
public class RecoverPresenter {

    private final BaseActivity activity;

    public RecoverPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The carved picture bytes are saved, not the cache file the picture was found in.
     */
    public void recoverPhotos(ArrayList<HCImgModel> list) {
        // The empty check runs first so its toast shows; the quota is checked only for a non-empty
        // list.
        if (isEmpty(list) || !withinQuota(list.size())) {
            return;
        }
        ArrayList<HCRecoverImgModel> pictures = new ArrayList<>();
        for (HCImgModel model : list) {
            pictures.add(new HCRecoverImgModel(model, false, ""));
        }
        // Result type 6, with function id 1 for the usage report.
        RecoverManager.getInstance().startRecoverImages(pictures, progress(list.size(), 6, 1));
    }

    public void recoverFiles(ArrayList<HCFileModel> list) {
        if (isEmpty(list)) {
            return;
        }
        // Files skip the quota check; result type 4, function id 2.
        RecoverManager.getInstance().startRecoverFiles(list, progress(list.size(), 4, 2));
    }

    public void recoverVideos(ArrayList<HCVideoModel> list) {
        if (isEmpty(list) || !withinQuota(list.size())) {
            return;
        }
        // Result type 5, function id 3.
        RecoverManager.getInstance().startRecoverVideos(list, progress(list.size(), 5, 3));
    }

    private boolean isEmpty(ArrayList<?> list) {
        if (list == null || list.isEmpty()) {
            AppUtils2.showToast(activity, "请先选择要导出的文件");
            return true;
        }
        return false;
    }

    /**
     * Pictures and videos use the quota (documents have none): a user who is not VIP and has fewer
     * uses left than items gets the VIP prompt instead.
     */
    private boolean withinQuota(int count) {
        WWWXRes.Response user = VipStore.getLoginInfo(activity).data;
        // Missing login data skips the check, and any vipType other than 0 is never limited; e.g.
        // 2 uses left with 3 items selected shows the prompt.
        if (user != null && user.vipType == 0 && user.remainCount < count) {
            VipPromptDialog.showDialog(activity);
            return false;
        }
        return true;
    }

    /**
     * The dialog is shown before the export starts; complete() dismisses it and finishes the
     * activity.
     */
    private RecoverManager.RecoverProgressCallback progress(int total, int type, int functionId) {
        RecoverProgressDialog dialog = new RecoverProgressDialog(activity);
        dialog.show();
        return new RecoverManager.RecoverProgressCallback() {
            private int recovered;

            @Override
            public void onProgress(int count) {
                // count is the running total, not an increment; the last value is what complete()
                // reports and returns.
                recovered = count;
                dialog.setProgress(total, count);
            }

            @Override
            public void complete() {
                dialog.dismiss();
                // Reports only the items actually exported, which can be fewer than total.
                AppUtils2.reportUsedCount(activity, recovered, functionId);
                Intent result = new Intent();
                result.putExtra("type", type);
                result.putExtra("recoverSize", recovered);
                activity.setResult(Activity.RESULT_OK, result);
                AppUtils2.showToast(activity, "已成功导出" + recovered + "个");
                activity.finish();
            }
        };
    }
}
