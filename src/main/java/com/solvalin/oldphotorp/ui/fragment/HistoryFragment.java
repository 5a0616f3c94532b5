/*
 * Shows the images that RecoverManager.scanRecovered reports in a four-column grid, in reverse
 * scan order, and lets the user select some of them to delete or share. loadImages passes the scan
 * result to showImages, which refills imageList, the same list the HistoryImageAdapter was built
 * on, and then notifies the adapter. setSelectionMode shows or hides the title and bottom bars
 * together and resets every item's check. The bar buttons act on adapter.getSelectedList(), and a
 * finished delete reloads the grid through the static helpers at the end.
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

import com.bumptech.glide.Glide;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.ad.AdManager;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.base.BaseFragment;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.example.commonutils.ToastUtils;
import com.solvalin.oldphotorp.model.HCHistoryImgModel;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.ui.LYMainActivity;
import com.solvalin.oldphotorp.ui.adapter.HistoryImageAdapter;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.io.File;
import java.util.ArrayList;

/**
 * 已恢复的图片列表
 */

public class HistoryFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView recoverNumText;
    private TextView shareVideoText;
    private TextView deleteVideoText;
    private TextView cancelText;
    private TextView checkAllText;
    private TextView msgText;
    private TextView checkText;

    private HistoryImageAdapter adapter;
    /**
     * This is the same instance the adapter holds, so showImages clears and refills it instead of
     * assigning a new list.
     */
    private ArrayList<HCHistoryImgModel> imageList = new ArrayList<HCHistoryImgModel>();
    private RelativeLayout titleBar;
    private RelativeLayout bottomBar;
    private ImageView emptyImage;
    private FrameLayout adContainer;

    /**
     * Every loaded model gets this selected flag: initViews passes false, and a finished delete
     * passes true so the reloaded items stay selectable.
     */
    private void loadImages(final boolean selected) {
        RecoverManager.getInstance().scanRecovered(list ->
                showImages(selected, list));
    }

    /**
     * Rebuilds the grid from a scan result: it clears imageList, toggles the empty image and
     * message, copies the models in, sets the count label and refreshes the adapter.
     */
    private void showImages(boolean selected, ArrayList<HCHistoryImgModel> list) {
        this.imageList.clear();
        emptyImage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        msgText.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // With nothing left to show, selection mode is left so the title and bottom bars do not
        // stay open over an empty grid.
        if (list.size() == 0) {
            this.setSelectionMode(false);
        }
        // Inserting each model at index 0 reverses the scan order: a scan returning [a, b, c] is
        // shown as c, b, a.
        for (HCHistoryImgModel model : list) {
            model.selected = selected;
            this.imageList.add(0, model);
        }
        recoverNumText.setText("共" + list.size() + "张图片");
        this.adapter.notifyDataSetChanged();

        // The picture count reaches the host only when it is an LYMainActivity, through its
        // BaseActivity type.
        FragmentActivity activity = getActivity();
        if (activity instanceof LYMainActivity) {
            ((BaseActivity)activity).setPictureCount(list.size());
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.initLoadingDialog();
        this.imageList.clear();
        this.adContainer = (FrameLayout)this.findViewById(R.id.ad_content);

        // 头部
        this.titleBar      = (RelativeLayout)this.findViewById(R.id.title);
        this.cancelText    = (TextView)this.findViewById(R.id.tv_cancel);
        this.checkAllText  = (TextView)this.findViewById(R.id.tv_check_all);
        this.cancelText.setOnClickListener(this);
        this.checkAllText.setOnClickListener(this);

        // 底部
        this.bottomBar       = (RelativeLayout)this.findViewById(R.id.bottom);
        this.shareVideoText  = (TextView)this.findViewById(R.id.tv_share_video);
        this.deleteVideoText = (TextView)this.findViewById(R.id.tv_delete_video);
        this.shareVideoText.setOnClickListener(this);
        this.deleteVideoText.setOnClickListener(this);

        this.recoverNumText = (TextView)this.findViewById(R.id.tv_recover_num);
        this.recyclerView  = (RecyclerView)this.findViewById(R.id.recycler_view);
        this.emptyImage = (ImageView)this.findViewById(R.id.iv_empty);
        this.msgText = (TextView)this.findViewById(R.id.tv_msg);
        this.checkText = (TextView)this.findViewById(R.id.tv_check);
        this.checkText.setOnClickListener(this);

        // Four thumbnails per row. setHasFixedSize tells RecyclerView that adapter changes do not
        // change its own size.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 4);
        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.setHasFixedSize(true);

        this.adapter = new HistoryImageAdapter(this.getActivity(), this.imageList);
        this.recyclerView.setAdapter(this.adapter);

        // 为RecyclerView增加滑动事件监听器
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide requests pause while the list is dragged or settling and resume once it is
                // idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });

        // Loading comes after the adapter is attached because showImages calls
        // adapter.notifyDataSetChanged and uses the views found above.
        this.loadImages(false);

        // The banner ad loads unless AppUtils2.isFunctionHidden reports flag 2 for the host
        // activity.
        if (!AppUtils2.isFunctionHidden(getActivity(), 2)) {
            AdManager.showBanner(adContainer).loadAD();
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Enters or leaves multi-select: both bars switch together, and the host's switch radio is
     * hidden while selecting. Every item's selected flag follows isSelection and its check is
     * cleared. This assumes the host is a BaseActivity, because of the cast below.
     */
    public void setSelectionMode(boolean isSelection) {
        this.bottomBar.setVisibility(isSelection ? View.VISIBLE : View.GONE);
        this.titleBar.setVisibility(isSelection ? View.VISIBLE : View.GONE);

        BaseActivity activity = (BaseActivity)this.getActivity();
        if (isSelection) {
            activity.setSwitchRadioVisible(false);
        }
        else {
            activity.setSwitchRadioVisible(true);
        }

        for (HCHistoryImgModel model : imageList) {
            model.selected = isSelection;
            if (!isSelection) {
                model.selected = false;
            }
            // Checks are cleared on both entering and leaving selection mode, so no earlier
            // selection carries over, and select-all starts again from 全选.
            model.setCheck(false);
        }
        checkAllText.setText("全选");
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.setSelectionMode(false);
                break;

            case R.id.tv_check_all:
                // The label text holds the select-all state. 全选 means a tap selects every item and
                // flips the label to 取消全选; the next tap reverses both.
                if (TextUtils.equals(checkAllText.getText().toString(), "全选")) {
                    checkAllText.setText("取消全选");
                    adapter.selectAll(true);
                }
                else {
                    checkAllText.setText("全选");
                    adapter.selectAll(false);
                }
                break;
            case R.id.tv_delete_video:
                // Deletion needs at least one selected image; with none, a toast is shown and no
                // dialog opens.
                final ArrayList<HCHistoryImgModel> selectedList = adapter.getSelectedList();
                if (selectedList.size() == 0) {
                    ToastUtils.show("请选择需要删除的图片");
                    return;
                }

                MessageDialog deleteDialog = new MessageDialog(getActivity());
                deleteDialog.setTitleText("提示");
                deleteDialog.setContent("是否删除选中图片");
                deleteDialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                deleteDialog.setSureButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured selectedList goes to RecoverManager. On complete, the
                        // adapter's selection is cleared and the grid reloads with selected=true.
                        // Progress values are ignored.
                        RecoverManager.getInstance().startDeleteHistory(selectedList, new RecoverManager.HistoryProgressCallback() {
                            @Override
                            public void complete() {
                                getAdapter(HistoryFragment.this).clearSelected();
                                reloadImages(HistoryFragment.this, true);
                            }

                            @Override
                            public void onProgress(int value) {

                            }
                        });
                    }
                });
                deleteDialog.show();

                break;
            case R.id.tv_share_video:
                ArrayList<HCHistoryImgModel> sharedList = this.adapter.getSelectedList();
                // Only exactly one image is shared: more than one, or none, ends with a toast.
                // Both checks run before get(0), so that index exists.
                if (sharedList.size() > 1) {
                    Toast.makeText(this.getActivity(), "暂不支持分享多张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (sharedList.size() == 0) {
                    ToastUtils.show("请选择需要分享的图片");
                    return;
                }

                HCHistoryImgModel model = sharedList.get(0);
                AppUtils2.shareFile(this.getActivity(), new File(model.getPath()), false);
                break;
        }
    }

    /**
     * Static accessors that let the anonymous delete callback reach this fragment's adapter and
     * its reload path.
     */
    static HistoryImageAdapter getAdapter(HistoryFragment fragment) {
        return fragment.adapter;
    }

    static void reloadImages(HistoryFragment fragment, boolean selected) {
        fragment.loadImages(selected);
    }
}
