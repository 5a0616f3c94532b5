/*
 * Lists recovered videos in a four-column grid and offers an edit mode for selecting them, sharing
 * one, or deleting them. initViews binds the views, wraps the videos list in a VideoAdapter and
 * requests a scan from RecoverManager, whose result reaches showVideos, which refills that same
 * list in place. The adapter's selectedMap holds the current selection: share and delete both read
 * it, and delete copies it into selectedVideos before passing it to RecoverManager, then clears it
 * and rescans when deletion completes. setEditMode shows or hides the title and bottom bars,
 * toggles the host activity's switch radio, and sets the favorite flag on every item.
 */
package com.solvalin.oldphotorp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.ad.AdManager;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.base.BaseFragment;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.example.commonutils.ToastUtils;
import com.solvalin.oldphotorp.model.HCVideoModel;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.ui.LYMainActivity;
import com.solvalin.oldphotorp.ui.adapter.VideoAdapter;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecoverVideoFragment extends BaseFragment implements View.OnClickListener{

    private RecyclerView recyclerView;
    private ImageView emptyImage;
    private TextView recoverNumText;
    private TextView pathText;
    private TextView emptyMsg;
    private RelativeLayout titleBar;
    private TextView cancelText;
    private TextView checkAllText;
    private RelativeLayout bottomBar;
    private TextView shareText;
    private TextView deleteText;
    private TextView checkButton;
    private FrameLayout adContainer;
    /**
     * The adapter is built over this exact instance, so it is only cleared and refilled, never
     * reassigned, and every change is followed by notifyDataSetChanged.
     */
    private ArrayList<HCVideoModel> videos = new ArrayList<>();
    private VideoAdapter adapter;
    /**
     * Holds a copy of the adapter's selected values at the moment delete is confirmed, because
     * startDeleteVideos takes a List rather than the adapter's Map.
     */
    private List<HCVideoModel> selectedVideos = new ArrayList<>();

    @Override
    public int getLayoutId(){
        return R.layout.fragment_history;
    }

    /**
     * The isSelected flag is written into each scanned item's favorite field, so a reload can keep
     * or drop the selection display.
     */
    private void loadVideos(boolean isSelected) {
        RecoverManager.getInstance().scanVideoDirs(data -> showVideos(isSelected, data));
    }

    private void showVideos(boolean isSelected, ArrayList<HCVideoModel> data) {
        // The list must be emptied before refilling because the adapter reads this same instance.
        videos.clear();
        emptyImage.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        emptyMsg.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        // Inserting each item at index 0 reverses the scan order; a scan returning A, B, C is
        // shown as C, B, A.
        for (HCVideoModel video : data) {
            video.favorite = isSelected;
            videos.add(0, video);
        }

        // With nothing left to show, edit mode is left so the selection bars are hidden and the
        // host radio comes back.
        if (videos.size() == 0) {
            setEditMode(false);
        }

        recoverNumText.setText("共" + data.size() + "个视频");

        adapter.notifyDataSetChanged();

        // The count is pushed only when the host is LYMainActivity, although the call is made
        // through BaseActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof LYMainActivity) {
            ((BaseActivity) activity).setVideoCount(data.size());
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initLoadingDialog();
        // Fragment fields outlive a recreated view, so stale entries are dropped before the new
        // adapter wraps the list.
        videos.clear();

        titleBar = (RelativeLayout) findViewById(R.id.title);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        checkAllText = (TextView) findViewById(R.id.tv_check_all);
        adContainer = (FrameLayout) findViewById(R.id.ad_content);
        cancelText.setOnClickListener(this);
        checkAllText.setOnClickListener(this);

        bottomBar = (RelativeLayout) findViewById(R.id.bottom);
        shareText = (TextView) findViewById(R.id.tv_share_video);
        deleteText = (TextView) findViewById(R.id.tv_delete_video);
        shareText.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        recoverNumText = (TextView) findViewById(R.id.tv_recover_num);
        pathText = (TextView) findViewById(R.id.tv_path);
        pathText.setText("文件路径：手机艮目录" + File.separator + "recover" + File.separator + "video");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyImage = (ImageView) findViewById(R.id.iv_empty);
        emptyMsg = (TextView) findViewById(R.id.tv_msg);
        checkButton = (TextView) findViewById(R.id.tv_check);

        GridLayoutManager layout = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layout);
        recyclerView.setHasFixedSize(true);
        adapter = new VideoAdapter(getActivity(), videos);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Resume image loading when scrolling stops, pause it while scrolling
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    com.bumptech.glide.Glide.with(getActivity()).resumeRequests();
                } else {
                    com.bumptech.glide.Glide.with(getActivity()).pauseRequests();
                }
            }
        });

        // The first load is not in selection mode, so no item is marked favorite.
        loadVideos(false);

        // The banner is loaded only when isFunctionHidden returns false for this activity with the
        // argument 2.
        if (!AppUtils2.isFunctionHidden(getActivity(), 2)) {
            AdManager adManager = AdManager.showBanner(adContainer);
            adManager.loadAD();
        }
    }

    @Override
    public void initData() {
        checkButton.setOnClickListener(this);
    }

    /**
     * Requires the host activity to be a BaseActivity because of the cast. Leaving edit mode also
     * clears every checked flag, so a later edit session starts with nothing selected.
     */
    public void setEditMode(boolean isEdit) {
        bottomBar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        titleBar.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        BaseActivity recoverHistoryActivity = (BaseActivity) getActivity();
        if (isEdit) {
            recoverHistoryActivity.setSwitchRadioVisible(false);
        } else {
            recoverHistoryActivity.setSwitchRadioVisible(true);
        }

        for (HCVideoModel video : videos) {
            video.favorite = isEdit;
            if (!isEdit) {
                video.checked = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                setEditMode(false);
                break;

            case R.id.tv_check_all:
                // The action is chosen from the button's current label, so that label doubles as
                // the toggle state; selecting all sets checked and favorite on every item, while
                // deselecting clears them and also empties the adapter's selectedMap.
                if (TextUtils.equals(checkAllText.getText().toString(), "全选")) {
                    checkAllText.setText("取消全选");
                    for (HCVideoModel video : videos) {
                        video.checked = true;
                        video.favorite = true;
                    }
                } else {
                    checkAllText.setText("全选");
                    for (HCVideoModel video : videos) {
                        video.checked = false;
                        video.favorite = false;
                    }
                    adapter.selectedMap.clear();
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_share_video:
                // Exactly one selected video is required: zero and more than one each show a
                // message and return, so the loop below runs once.
                final Map<Integer, HCVideoModel> selected = adapter.selectedMap;
                if(selected.size() == 0) {
                    ToastUtils.showMessage("请选择需要分享的视频");
                    return;
                }

                if(selected.size() > 1) {
                    Toast.makeText(getActivity(), "暂不支持多文件分享", Toast.LENGTH_SHORT).show();
                    return;
                }

                for(Integer key : selected.keySet()) {
                    HCVideoModel video = selected.get(key);
                    AppUtils2.shareFile(getActivity(), new File(video.path), true);
                }
                break;

            case R.id.tv_delete_video:
                // This local name shadows the field of the same name, which is why the dialog code
                // reaches the field through RecoverVideoFragment.this.
                final Map<Integer, HCVideoModel> selectedVideos = adapter.selectedMap;
                if(selectedVideos.size() == 0) {
                    ToastUtils.showMessage("请选择需要删除的视频");
                    return;
                }

                MessageDialog tipDialog = new MessageDialog(getActivity());
                tipDialog.setTitleText("提示");
                tipDialog.setContent("是否删除选中视频");
                tipDialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                tipDialog.setSureButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field list is refilled from the map values each time the delete
                        // button is confirmed, so it never carries items from an earlier deletion.
                        RecoverVideoFragment.this.selectedVideos.clear();
                        for(Integer key: selectedVideos.keySet()) {
                            HCVideoModel video = selectedVideos.get(key);
                            RecoverVideoFragment.this.selectedVideos.add(video);
                        }

                        RecoverManager.getInstance().startDeleteVideos(RecoverVideoFragment.this.selectedVideos, new RecoverManager.HistoryProgressCallback() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void complete() {
                                // The selection is cleared before the reload, and loading with
                                // true keeps every remaining item in favorite display.
                                adapter.selectedMap.clear();
                                loadVideos(true);
                            }
                        });
                    }
                });
                tipDialog.show();

                break;

            default:
                break;
        }
    }

}
