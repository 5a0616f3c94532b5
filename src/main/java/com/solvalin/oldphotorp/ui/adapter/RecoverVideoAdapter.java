/*
 * Shows recovered videos as tiles with thumbnail and file size, plus a checkbox that is visible
 * only for favorites. Any checked model met during a bind or a tap is recorded in `selectedVideos`
 * under its adapter position. A tap on the tile flips the selection, limited for `vipType` 0 users
 * by their remaining count. Inside `HCYRecScanActivity` the tap is reported to the activity so it
 * can refresh its export button. Elsewhere a tap on a tile whose checkbox is hidden opens the
 * video player.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.model.HCVideoModel;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.ui.HCVideoActivity;
import com.solvalin.oldphotorp.ui.HCVipDataActivity;
import com.solvalin.oldphotorp.ui.HCYRecScanActivity;
import com.solvalin.oldphotorp.util.AppUtils2;

import h0.VipStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecoverVideoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HCVideoModel> videoList;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.pic_loading)
            .error(R.mipmap.pic_load_error)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
    private DrawableCrossFadeFactory transitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(
            true).build();
    /**
     * Static, overwritten by each instance; it is used only as the Glide decode size, since the
     * holder sets no layout params.
     */
    private static int itemWidth; //每个封面的尺寸，动态计算
    /**
     * Public; keys are adapter positions at the time of put, values the checked models.
     */
    public Map<Integer, HCVideoModel> selectedVideos = new HashMap<>();

    public RecoverVideoAdapter(Context context, List<HCVideoModel> videoList) {
        this.context = context;
        this.videoList = videoList;
        selectedVideos.clear();
        itemWidth = AppUtils2.getGridItemWidth();
    }

    @Override
    public int getItemCount() {
        // No null guard on the list.
        return videoList.size();
    }

    /**
     * Clears the caller's list object and notifies nothing.
     */
    public void clearData() {
        videoList.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        HCVideoModel model = videoList.get(position);
        boolean favorite = model.favorite;
        VideoHolder videoHolder = (VideoHolder) holder;
        videoHolder.sizeView.setText(AppUtils2.formatFileSizeLong(model.size));
        // Only favorite models show a checkbox.
        videoHolder.checkBox.setVisibility(favorite ? View.VISIBLE : View.GONE);
        videoHolder.checkBox.setChecked(model.checked);
        // Disabled, so the checkbox never takes taps; its state changes only through the tile
        // click, which reads it.
        videoHolder.checkBox.setEnabled(false);

        Glide
                .with(context)
                .load(model.thumbnail)
                .apply(requestOptions.override(itemWidth))
                .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                .into(videoHolder.image);
        if (model.checked) {
            // Each bind of a checked model re-puts it, so entries come back as rows scroll into
            // view; the same position overwrites the earlier entry.
            selectedVideos.put(holder.getAdapterPosition(), model);
        }
        videoHolder.rootLayout.setOnClickListener((View.OnClickListener) (view) -> onItemCheckClick(videoHolder,model, holder, view));
    }

    private void onItemCheckClick(VideoHolder videoHolder,HCVideoModel model, RecyclerView.ViewHolder holder, View view) {
        WWWXRes.Response data = VipStore.getLoginInfo(context).data;
        // The wanted state is the opposite of what the checkbox currently shows.
        boolean selected = !videoHolder.checkBox.isChecked();
        if (data.vipType == 0) {//普通用户
            if (selected) {
                int remainCount = data.remainCount;
                // Same strict test as for pictures: with `remainCount` 2 and 2 already selected a
                // third tick passes (2 > 2 is false), while with 3 selected the next is refused.
                // The dialog shows `remainCount`, its confirm button opens the VIP screen and its
                // cancel button dismisses it.
                if (selectedVideos.size() > remainCount) {
                    MessageDialog tipDialog = new MessageDialog(context);
                    tipDialog.setTitleText("温馨提示");
                    String msg = "选择视频数量已超出了您充值的范围，您当前可选择导出的视频数量为：" + remainCount + "张，您的免费次数已用完";
                    tipDialog.setContent(msg);
                    tipDialog.setSureButton("确定", view1 -> onVipClick(view1));
                    tipDialog.setCancelButton("取消", (view1) -> dismissDialog(tipDialog, view1));
                    tipDialog.show();
                    return;
                }
            }
        }
        // The model takes the new state first, the row is rebound, and then the map entry at the
        // current adapter position is added or removed.
        model.checked = selected;
        notifyItemChanged(holder.getAdapterPosition());
        if (model.checked) {
            selectedVideos.put(holder.getAdapterPosition(), model);
        } else {
            selectedVideos.remove(holder.getAdapterPosition());
        }
        if (context instanceof HCYRecScanActivity) {
            HCYRecScanActivity scanActivity = (HCYRecScanActivity) context;
            scanActivity.setItemSelected(model, model.checked);
            scanActivity.updateExportButton();
        } else {
            // Outside the scan screen, a row whose checkbox is visible only toggles state; other
            // rows clear the flag and the selection and open the player.
            if (videoHolder.checkBox.getVisibility() == View.VISIBLE) {
              return;
            }
            // The flag and the map entry are reset before the player opens, so the video does not
            // stay selected; the bundle carries the model under "video" and 1 under "type".
            model.checked = false;
            selectedVideos.remove(holder.getAdapterPosition());
            Bundle bundle = new Bundle();
            bundle.putParcelable("video", model);
            bundle.putInt("type",1);
            AppUtils2.startActivityWithBundle(context, HCVideoActivity.class, bundle);
        }
    }

    /**
     * Static helper, so the cancel lambda needs no adapter state.
     */
    private static void dismissDialog(MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onVipClick(View view) {
        AppUtils2.startActivity(context, HCVipDataActivity.class);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_recover_video, parent, false));
    }

    /**
     * Fields are package-visible and read directly by the adapter, with no accessor methods.
     */
    private static class VideoHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView sizeView;
        CheckBox checkBox;
        FrameLayout rootLayout;

        public VideoHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            rootLayout = itemView.findViewById(R.id.rl_child);
            sizeView = itemView.findViewById(R.id.tv_picture_size);
            checkBox = itemView.findViewById(R.id.checkbox);

        }
    }
}
