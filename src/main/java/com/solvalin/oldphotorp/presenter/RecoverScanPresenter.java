/*
 * Drives the recovery scan screen. onScanRequested() asks for storage permission, then
 * toggleScan() either starts an image, document or video scan on the RecoverManager singleton or,
 * if a scan is running, asks whether to stop it. recoverCallback forwards the scan path, items,
 * lists and final count to the activity, and the final count ends the scan and releases
 * RecoverManager's image models. The class also shares a recovery tip once, until result code
 * 11011 allows it again, and keeps a single looping loading animation.
 */
package com.solvalin.oldphotorp.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.ui.HCYRecScanActivity;
import com.solvalin.oldphotorp.util.DialogUtils;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.widget.LoadingAnimation;
import h0.VipStore;

import java.util.List;

public class RecoverScanPresenter {

    /**
     * Five consecutive codes, from 500 to 504.
     */
    public static final int STATUS_LOADING = 500;
    public static final int STATUS_PROGRESS = STATUS_LOADING + 1;
    public static final int STATUS_FINISHED = STATUS_PROGRESS + 1;
    public static final int STATUS_PAUSED = STATUS_FINISHED + 1;
    public static final int STATUS_STOPPED = STATUS_PAUSED + 1;

    /**
     * Set true when a scan starts, and false when stopping is confirmed or the final count
     * arrives.
     */
    private boolean isScanning = false;
    /**
     * Holds the result of the last share attempt; only onResultCode(11011) clears it.
     */
    private boolean isTipShown = false;

    private HCYRecScanActivity activity;
    private LoadingAnimation loadingAnimation;


    public RecoverScanPresenter(HCYRecScanActivity activity) {
        this.activity = activity;
        registerLoadListener();
    }

    /**
     * Asks for storage permission at construction, but onLoadResult is empty, so the answer is
     * ignored.
     */
    private void registerLoadListener() {
        AppUtils2.requestStoragePermission(activity, granted -> onLoadResult(granted));
    }

    private static void onLoadResult(Boolean granted) throws Exception {
    }

    private void onSelectionChanged(boolean selectIt) {
    }

    private void onStopConfirmed(View dialog) {
        // Cleared before the cancel, so the next request starts a new scan instead of asking to
        // stop.
        isScanning = false;
        RecoverManager.getInstance().cancel();
    }

    /**
     * selectedId 1 means images, 2 means documents and 3 means videos. Any other value still sets
     * isScanning but starts no scan, so the next tap asks to stop instead. Without the storage
     * permission no scan starts.
     */
    private void toggleScan(int selectedId, Boolean granted) throws Exception {
        if (isScanning) {
            // 询问是否停止扫描
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setTitleText("提示");
            dialog.setContent("确定停止扫描?");
            // Cancel passes a null listener, so it does nothing beyond the dialog's own handling.
            dialog.setCancelButton("取消", null);
            dialog.setSureButton("停止", v -> onStopConfirmed(v));
            dialog.show();

        } else if (granted) {
            isScanning = true;
            activity.resetScanState(); // 重置扫描状态
            activity.onScanEnd(isScanning); // 扫描开始
            if (selectedId == 2) {
                // Documents and videos pass selectedId on to RecoverManager; images do not.
                RecoverManager.getInstance().scanDocs(recoverCallback, selectedId);
            } else if (selectedId == 1) {
                RecoverManager.getInstance().scanImages(recoverCallback);
            } else if (selectedId == 3) {
                RecoverManager.getInstance().scanVideos(recoverCallback, selectedId);
            }

        }
    }

    // 取消动画
    public void cancelAnimation() {
        // Nulled so that createAnimation() builds a fresh animation next time.
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }
    }

    public void showRecoverTip() {
        if (isTipShown) {
            AppUtils2.showToast(activity, "请不要频繁操作");
        } else {
            // A non-empty short URL from VipStore replaces the default link text.
            String URL = VipStore.getVipInfo(activity).getShorturl();
            String url = "【图片恢复】详情请戳-->share.example/app";
            if (!TextUtils.isEmpty(URL)) {
                url = URL;
            }
            String tip = "帮您恢复手机已删除图片，找回过去时光" + url;
            isTipShown = DialogUtils.shareText(activity, tip);
        }
    }

    public Animation createAnimation() {
        // Created lazily once and reused, repeating every 1000 ms until cancelled.
        if (loadingAnimation == null) {
            loadingAnimation = new LoadingAnimation(25);
            loadingAnimation.setDuration(1000);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
            loadingAnimation.setRepeatMode(Animation.RESTART);
        }
        return loadingAnimation;
    }

    public void onResultCode(int resultCode) {
        // Only this result code allows the tip to be shared again.
        if (resultCode == 11011) {
            isTipShown = false;
        }
    }

    public void onDestroy() {

    }

    public void onResume() {

    }

    /**
     * 扫面照片
     *
     * @param selected 当前哪个按钮（照片/文档）已选中
     */
    public void onScanRequested(int selected) {
        // Does nothing once the activity is finishing.
        if (!activity.isFinishing()) {
            AppUtils2.requestStoragePermission(activity, granted -> toggleScan(selected, granted));
        }
    }

    private RecoverManager.ResultCallback recoverCallback = new RecoverManager.ResultCallback() {
        @Override
        public void onPath(String path) {
            activity.showScanningPath(path);
        }

        @Override
        public void onItem(int index, int total, Object obj) {
            activity.postScanItem(index, total, obj);
        }

        @Override
        public void onList(int id, int fileCount, List objList) {
            activity.postScanList(id, fileCount, objList);
        }

        @Override
        public void onCount(int count) {
            // Clears the flag before telling the activity, then frees the scanned image models
            // held by RecoverManager.
            isScanning = false;
            activity.onScanCountReady(count);
            RecoverManager.getInstance().releaseImgModels();
        }
    };
}
