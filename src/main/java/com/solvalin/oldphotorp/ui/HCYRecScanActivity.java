/*
 * Scans storage for recoverable images, files or videos, chosen by the recoverType extra (1, 2 or
 * 3), shows them in one RecyclerView and exports the selected ones. initView starts the scan
 * through RecoverScanPresenter. Progress comes back through the public callbacks postScanList,
 * postScanItem, showScanningPath, onScanCountReady and onScanEnd, and the two list callbacks are
 * re-posted to a Handler before they touch the adapters. Image selections live in
 * RecoverPictureAdapter's static list, while file and video selections live in the static lists
 * here; for accounts with vipType 0, select-all is capped by remainCount from VipStore. Export
 * goes through RecoverPresenter from the recover button, from the login callback, or on result
 * code 1000.
 */
package com.solvalin.oldphotorp.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.ad.AdManager;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.dialog.VipPromptDialog;
import com.solvalin.oldphotorp.model.HCFileModel;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.model.HCVideoModel;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.presenter.RecoverPresenter;
import com.solvalin.oldphotorp.presenter.RecoverScanPresenter;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.ui.adapter.FileAdapter;
import com.solvalin.oldphotorp.ui.adapter.RecoverPictureAdapter;
import com.solvalin.oldphotorp.ui.adapter.RecoverVideoAdapter;
import com.solvalin.oldphotorp.util.AppUtils2;

import h0.VipStore;

import java.util.ArrayList;
import java.util.List;

public class HCYRecScanActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, HCLoginActivity.LoginCallback {
    private List<HCImgModel> images;
    private List<HCFileModel> files;
    private List<HCVideoModel> videos;

    /**
     * Target state of the last select-all tap. onClick flips it from the right button's label and
     * passes it to the select-all method for the current type.
     */
    boolean allChecked;
    private int recoverType;//图片1，文件2，视频3
    private RecoverScanPresenter scanPresenter;


    private TextView titleView;
    private ImageView loadingIcon;//扫描状态icon
    private TextView countText; //扫描图片数量
    private TextView statusText;//状态文字
    public Button recoverButton;

    private ImageView backButton;
    private TextView rightButton;

    private RecyclerView recyclerView;
    private View bottomView;
    private RecoverPictureAdapter imageAdapter;//图片网格适配器
    private FileAdapter fileAdapter;
    private RecoverVideoAdapter videoAdapter;

    /**
     * Created with no Looper argument while the activity is constructed, so posted work runs on
     * that thread's looper; postScanList and postScanItem use it to apply scan results there.
     */
    private Handler handler = new Handler();
    /**
     * Static reference to the live activity. It is set in initData2 and cleared in onDestroy only
     * when it still points to that instance.
     */
    public static HCYRecScanActivity instance2;

    /**
     * Latest total reported by a list batch or by onScanCountReady; onScanFinished(false) prints
     * it in the completion text.
     */
    private int scannedCount;

    /**
     * Static, so these lists outlive an instance. initData2 replaces them with new lists and
     * initView clears them. updateExportButton counts this list for every type except 3.
     */
    private static ArrayList<HCFileModel> selectedFiles;
    /**
     * Video selections; updateExportButton counts this list only when recoverType is 3.
     */
    private static ArrayList<HCVideoModel> selectedVideos;


    /**
     * Opens HCVipDataActivity; used as the sure-button action of the video limit dialog in
     * selectAllVideos.
     */
    private void startVipActivity(View view) {
        AppUtils2.startActivity(this, HCVipDataActivity.class);
    }

    private static void dismissDialog(MessageDialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * Storage permission callback from the 1025 branch of onActivityResult: true restarts the scan
     * for the current type, and false does nothing.
     */
    private void onFileAccessResult(Boolean b) throws Exception {
        if (b) {
            scanPresenter.onScanRequested(recoverType);
        }
    }

    //新扫图片或文件或视频加载
    private void onScanBatchList(List list, int count) {
        // Image batches are appended to what is already listed, while file and video batches clear
        // the list and replace it with the incoming one. So for types 2 and 3 each list argument
        // stands for the full result so far.
        if (recoverType == 1) {
            images.addAll(list);
            imageAdapter.notifyDataSetChanged();
            countText.setText("扫描出" + count + "张图片");
        } else if (recoverType == 2) {
            files.clear();
            files.addAll(list);
            fileAdapter.notifyDataSetChanged();
            countText.setText("扫描出" + count + "个文件");
        } else if (recoverType == 3) {
            videos.clear();
            videos.addAll(list);
            videoAdapter.notifyDataSetChanged();
            countText.setText("扫描出" + count + "个视频");
        }

        scannedCount = count;//更新扫描数量
    }

    //扫描单个条目添加
    private void onScanBatchItem(Object item, int count) {
        // Adds one result at the end and notifies only that position instead of rebinding the
        // whole list. Each video added this way gets favorite set to true before it is shown.
        // Unlike onScanBatchList, scannedCount is not updated here.
        if (recoverType == 1) {
            images.add((HCImgModel) item);
            imageAdapter.notifyItemInserted(images.size() - 1);
            countText.setText("扫描出" + count + "张图片");
        } else if (recoverType == 2) {
            files.add((HCFileModel) item);
            fileAdapter.notifyItemInserted(files.size() - 1);
            countText.setText("扫描出" + count + "个文件");
        } else if (recoverType == 3) {
            HCVideoModel videoModel = (HCVideoModel) item;
            videoModel.favorite = true;
            videos.add(videoModel);
            videoAdapter.notifyItemInserted(videos.size() - 1);
            countText.setText("扫描出" + count + "个视频");
        }
    }

    //恢复选中的条目
    private void recoverSelected() {
        // Type 1 exports the images held in RecoverPictureAdapter's static selection, and types 2
        // and 3 export the static lists kept here; any other type does nothing. A new
        // RecoverPresenter is built for each call.
        if (recoverType == 1) {
            new RecoverPresenter(this).recoverPhotos(RecoverPictureAdapter.getSelectedImages());
        } else if (recoverType == 2) {
            new RecoverPresenter(this).recoverFiles(selectedFiles);
        } else if (recoverType == 3) {
            new RecoverPresenter(this).recoverVideos(selectedVideos);
        }
    }

    /**
     * Reached from onScanCountReady only when the count is positive; passes false so the
     * completion text and the select-all label are shown.
     */
    private void initData() {
        onScanFinished(false);
    }

    /**
     * Type 2 routes to selectedFiles and every other type to selectedVideos. Removal goes by
     * equals, so removing an item that was never added leaves the list unchanged.
     */
    public <T> void setItemSelected(T item, boolean selected) {
        if (recoverType == 2) {
            if (selected) {
                selectedFiles.add((HCFileModel) item);
            } else {
                selectedFiles.remove(item);
            }
        } else {
            if (selected) {
                selectedVideos.add((HCVideoModel) item);
            } else {
                selectedVideos.remove(item);
            }
        }
    }

    /**
     * Example: with type 3 and two selected videos the label becomes 点击导出(2); with nothing
     * selected the count suffix is dropped.
     */
    public void updateExportButton() {
        int count;
        if (recoverType == 3) {
            count = selectedVideos.size();
        } else {
            count = selectedFiles.size();
        }
        if (count > 0) {
            recoverButton.setText("点击导出(" + count + ")");
        } else {
            recoverButton.setText("点击导出");
        }
    }

    /**
     * Empties the three result lists and both static selection lists. The image selection inside
     * RecoverPictureAdapter is cleared separately, in resetScanState.
     */
    public void clearAllLists() {
        images.clear();
        files.clear();
        videos.clear();
        selectedVideos.clear();
        selectedFiles.clear();
    }

    /**
     * 重置扫描数据和选中状态
     */
    public void resetScanState() {
        // 1. 清空数据结果
        clearAllLists();
        // 2. 重置按钮
        updateExportButton();

        // 3. 刷新UI
        if (videoAdapter != null) {
            // initView creates only the adapter that matches recoverType, so each adapter is
            // null-checked and the others are skipped.
            videoAdapter.clearData(); // 清除adapter 数据
            videoAdapter.notifyDataSetChanged();
        }
        if (fileAdapter != null) {
            fileAdapter.clearData(); // 清除adapter 数据
            fileAdapter.notifyDataSetChanged();
        }

        if (imageAdapter != null) {
            imageAdapter.clearSelection();//清除数据
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 扫描结束的UI收尾
     */
    public void onScanFinished(boolean stopped) {
        // Returns early once the activity is finishing, so a late scan callback does not update
        // the views of a closing screen.
        if (isFinishing()) return;
        if (!stopped) {
            if (recoverType == 1) {
                // For a completed scan the text uses the cached scannedCount; for example, type 2
                // with 37 results gives 已成功扫描出37个文件.
                countText.setText("已成功扫描出" + scannedCount + "张图片，可点击图片原图预览");
            } else if (recoverType == 2) {
                countText.setText("已成功扫描出" + scannedCount + "个文件");
            } else if (recoverType == 3) {
                countText.setText("已成功扫描出" + scannedCount + "个视频");
            }

            rightButton.setText("全选");
            setRightLabel("全选");

            SpannableString string = new SpannableString("扫描完成！");
            // The span covers characters 0 to 5, which is the whole five-character status string,
            // and doubles its text size.
            string.setSpan(new RelativeSizeSpan(2f), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            statusText.setText(string);

            loadingIcon.setVisibility(View.VISIBLE); //显示图标
            // Only accounts whose stored isvip is 0 get the delayed ad load.
            if (VipStore.getVipInfo(this).getIsvip() == 0 ) {
                AdManager.delayedLoadAd(this);
            }
        } else {
            // 停止扫描：隐藏图标
            loadingIcon.setVisibility(View.GONE);
            // A stopped scan also drops the file selections; video and image selections are kept.
            selectedFiles.clear();
        }
    }


    /**
     * Login callback registered in initView: once the user logs in, the export for the current
     * type runs again.
     */
    @Override
    public void onLoggedIn() {
        recoverSelected();
    }


    //全选文件
    public void selectAllFiles(boolean isCheck) {
        // Only files not yet checked are added, so selecting all twice adds no duplicates. When
        // unchecking, the loop first adds the unchecked files too, and removeAll below then takes
        // every listed file out of selectedFiles.
        for (HCFileModel fileModel : files) {
            //未选中时add
            if (!fileModel.isCheck) {
                selectedFiles.add(fileModel);
            }
            fileModel.isCheck = isCheck;
        }

        if (!isCheck) {
            //取消全选时，清除数据
            selectedFiles.removeAll(files);
        }

        updateExportButton();

        if (fileAdapter != null) {
            fileAdapter.notifyDataSetChanged();
        }
    }

    //全选全部图片
    public void selectAllImages(boolean isChecked) {
        // 清除所有已选项
        RecoverPictureAdapter.getSelectedImages().clear();
        // The selection was emptied just above, so the cap counts from zero. Example: with
        // remainCount 3, vipType 0 and ten images, three images are toggled on; the fourth pass
        // finds 3 >= 3, shows the limit dialog and stops.
        WWWXRes.Response response = VipStore.getLoginInfo(this).data;

        if (isChecked) {
            for (HCImgModel model : images) {
                int maxCount = response.remainCount;
                int current = RecoverPictureAdapter.getSelectedImages().size();
                //非vip
                if (response.vipType == 0 && current >= maxCount) {
                    AppUtils2.showVipLimitDialog(this, maxCount);
                    break;
                }
                //切换图片选择状态
                imageAdapter.toggleSelection(response, model, true);

            }
        } else {
            //取消选中所有图片
            for (HCImgModel model : images) {
                imageAdapter.toggleSelection(response, model, false);
            }
        }

        // 刷新
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Images report their count through the adapter; files and videos report it through the export
     * button label.
     */
    public void updateSelectionUi() {
        if (recoverType == 1) {
            imageAdapter.updateSelectionCount();
        } else {
            updateExportButton();
        }
    }

    //视频全选逻辑
    public void selectAllVideos(boolean isChecked) {
        // Starts from an empty selection each time. With vipType 0 and more videos than
        // remainCount, only the first remainCount are taken; for example, ten videos and
        // remainCount 4 select indices 0 to 3 and show the dialog that offers the VIP screen.
        // Otherwise all videos are taken, and only the taken ones get checked set to true.
        selectedVideos.clear();
        if (isChecked) {
            WWWXRes.Response response = VipStore.getLoginInfo(this).data;

            if (response.vipType == 0) {
                int maxCount = response.remainCount;
                // 如果视频总数超过会员充值视频数量时，报出弹窗提示
                if (videos.size() > maxCount) {
                    //充值数量内的视频文件
                    for (int i = 0; i < maxCount; i++) {
                        selectedVideos.add(videos.get(i));
                    }
                    MessageDialog dialog = new MessageDialog(HCYRecScanActivity.this);
                    dialog.setTitleText("温馨提示");
                    dialog.setContent("选择照片数量已超出了您充值的范围，您当前可选择导出的视频数量为：" + maxCount + "张，您可继续充值进行");
                    dialog.setSureButton("确定", view -> startVipActivity(view));
                    dialog.setCancelButton("取消", view -> dismissDialog(dialog, view));
                    dialog.show();
                } else {
                    //数量在可选范围内，全选
                    selectedVideos.addAll(videos);
                }
            } else {
                //vip直接全选
                selectedVideos.addAll(videos);
            }
            //选中所有视频数据项
            for (HCVideoModel v : selectedVideos) {
                v.checked = true;
            }
        } else {
            //取消全选
            selectedVideos.removeAll(videos);//删除控件列表集合中所有同选中的值
            //全选按钮未选中状态
            for (HCVideoModel v : videos) {
                // Clears checked on every listed video, not only on the ones that were selected.
                v.checked = false;
            }
        }

        //更新底部导出文件的数量
        updateExportButton();

        //刷新适配器
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initView() {
        AppUtils2.setTranslucentStatusBar(this, this.getResources().getColor(R.color.white));

        //扫描相关
        scanPresenter = new RecoverScanPresenter(this);

        titleView = findViewById(R.id.tv_scan_title);
        bottomView = findViewById(R.id.recycler_bottom);
        backButton = findViewById(R.id.scan_back);
        rightButton = findViewById(R.id.scan_right);

        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        loadingIcon = findViewById(R.id.iv_scan);
        countText = findViewById(R.id.tn_num);//扫描数量文字
        statusText = findViewById(R.id.tv_recovery_num);// 扫描状态文字
        recyclerView = findViewById(R.id.recycler_view);//设置图片展示容器
        recoverButton = findViewById(R.id.btn_recover_data);

        HCLoginActivity.setLoginCallback(this);
        recoverButton.setOnClickListener(this);
        setRightText("", this);

        // recoverType comes from the launching Intent's extras and defaults to 0. For 0, or any
        // value other than 1 to 3, no adapter or layout manager is set below.
        recoverType = getIntent().getExtras().getInt("recoverType", 0);
        // The static selections are cleared before the scan starts, so choices made on an earlier
        // instance are not exported by this one.
        selectedFiles.clear();
        selectedVideos.clear();

        scanPresenter.onScanRequested(recoverType);

        // 根据类型设置适配器和布局管理器
        if(recoverType ==1 ){
            titleView.setText("图片扫描");
            imageAdapter = new RecoverPictureAdapter(this,images);
            recyclerView.setAdapter(imageAdapter);
            // Images and videos use a four-column grid; files use a vertical list.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            recyclerView.setLayoutManager(layoutManager);
        }else if(recoverType==2){
            titleView.setText("文件扫描");
            fileAdapter = new FileAdapter(this,files);
            recyclerView.setAdapter(fileAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        } else if(recoverType ==3){
            titleView.setText("视频扫描");
            videoAdapter = new RecoverVideoAdapter(this, videos);
            recyclerView.setAdapter(videoAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            recyclerView.setLayoutManager(layoutManager);
        }


        //每次进入 Activity 都清空一次旧数据
        resetScanState();
    }

    /**
     * A positive count goes on to the completion UI through initData; zero only shows a toast and
     * leaves the status text as it is.
     */
    public void onScanCountReady(int count) {
        scannedCount = count; //缓存，供onScanFinished(false)使用
        if (count > 0) {
            initData();
        } else {
            AppUtils2.showToast(this, "当前未扫描出文件");
        }
    }

    /**
     * Shows only the last 15 characters of the path; for example, a 40-character path shows
     * characters 25 to 39 after the scanning label.
     */
    public void showScanningPath(String path) {
        String text = path.substring(path.length() - 15, path.length());
        statusText.setText("正在扫描中..."+text);
    }

    /**
     * Posts the work so that the list change and adapter refresh run on the handler's looper
     * thread.
     */
    public void postScanList(int requestCode, int count, List list) {
        handler.post(() -> onScanBatchList(list, count));
    }

    public void postScanItem(int requestCode, int count, Object item) {
        handler.post(() -> onScanBatchItem(item, count));
    }

    /**
     * Sets the button to 停止扫描 before onScanFinished. A finished scan then turns it back into 全选,
     * while a stopped scan keeps 停止扫描, and tapping that label in onClick requests a new scan.
     */
    public void onScanEnd(boolean stopped) {
        setRightLabel("全选");
        rightButton.setText("停止扫描");
        onScanFinished(stopped);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }


    /**
     * 处理页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees every returned request code before the activity handles 1000 and 1025
        // below.
        scanPresenter.onResultCode(requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        //返回码为1000时继续导出当前选中的文件
        if (requestCode == 1000 && resultCode == 1000) {
            // A 1000 result on request 1000 runs the export of the current selection again.
            recoverSelected();
        } else if (requestCode == 1025) {
            // Asks for storage permission and restarts the scan through onFileAccessResult when it
            // is granted.
            AppUtils2.requestStoragePermission(this, this::onFileAccessResult);
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen, and the recover button needs a network connection before
        // exporting. Every other click id is handled as the right button.
        switch (v.getId()) {
            case R.id.scan_back:
                //返回
                finish();
                break;
            case R.id.btn_recover_data:
                if (!AppUtils2.isNetworkAvailable(this)) {
                    Toast.makeText(this, "请检查网络!", Toast.LENGTH_SHORT).show();
                    return;
                }
                recoverSelected();
                break;
            default:
                //点击进入全选
                String str = rightButton.getText().toString();
                //判断是否为停止扫描
                if (TextUtils.equals(str, "停止扫描")) {
                    // While the label reads 停止扫描, a tap requests the scan again instead of
                    // toggling the selection.
                    scanPresenter.onScanRequested(recoverType);
                    break;
                }


                WWWXRes.Response response = VipStore.getLoginInfo(this).data;
                // An account with vipType 0 and no remaining count gets the VIP prompt, and the
                // selection and label stay unchanged.
                if (response.vipType == 0 && response.remainCount == 0) {
                    VipPromptDialog.showDialog(this);
                    break;
                }

                // The label decides the new state: 全选 selects all and flips the label to 取消全选, and
                // any other label clears the selection and restores 全选.
                if (TextUtils.equals(str, "全选")) {
                    allChecked = true;
                    rightButton.setText("取消全选");
                } else {
                    rightButton.setText("全选");
                    allChecked = false;//未全选状态
                }

                //---点击全选按钮后的处理---
                //对图片的全选
                if (recoverType == 1) {
                    selectAllImages(allChecked);
                } else if (recoverType == 2) {
                    //对文件的全选
                    selectAllFiles(allChecked);
                } else if (recoverType == 3) {
                    //对视频的全选
                    selectAllVideos(allChecked);
                }
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points to this instance, so a newer
        // instance that set it in its own initData2 keeps it.
        if (instance2 == this) {
            instance2 = null;
        }
        HCLoginActivity.setLoginCallback(null);
        if (scanPresenter != null) {
            // Cancels the shared RecoverManager work before the presenter is released.
            RecoverManager.getInstance().cancel();
            scanPresenter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询用户信息
        ApiService.getStartConfig(this, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                // Refreshes user info each time the screen resumes. The body is parsed as
                // WWUploadCountRes and applied only when isSucceed is true; a failed request is
                // ignored.
                Gson gson1 = new Gson();
                WWUploadCountRes wwUploadCountRes = gson1.fromJson(body.toString(), WWUploadCountRes.class);
                if (wwUploadCountRes.isSucceed) {
                    AppUtils2.updateUserInfo(HCYRecScanActivity.this, wwUploadCountRes);
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    /**
     * Creates the result lists, replaces the static selections with new lists, resets
     * AppConstants.scanMode to 0 and publishes this instance as instance2. Every method that
     * touches these lists depends on this having run.
     */
    @Override
    protected void initData2() {
        AppUtils2.setLightStatusBar(this, true);
        images = new ArrayList<>();
        files = new ArrayList<>();
        videos = new ArrayList<>();
        selectedFiles = new ArrayList<>();
        selectedVideos = new ArrayList<>();
        AppConstants.scanMode = 0;

        instance2 = this;

        setTitleBarVisible(false);
        setBackClickListener(this);
        setRightTextVisible(true);
        setRightIconVisible(true);
        setDefaultBackListener();
    }

    private void prepareViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recover_data;
    }
}
