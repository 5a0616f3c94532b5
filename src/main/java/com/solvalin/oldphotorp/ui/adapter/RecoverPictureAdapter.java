/*
 * Shows the images found by a recovery scan as a grid of tiles with thumbnail, file size, mask and
 * checkbox. Ticks go into a static list shared by every instance, which each constructor empties.
 * Every tick change updates the recover button on the hosting `HCYRecScanActivity`. For users with
 * `vipType` 0, a new tick is refused with a VIP prompt once the selection already exceeds the
 * account's remaining count. A CheckBox's checked-change listener records the new state in
 * `allChecked`, and its click listener then applies that state as the selection.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.dialog.VipPromptDialog;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.ui.HCPreActivity;
import com.solvalin.oldphotorp.ui.HCYRecScanActivity;
import com.solvalin.oldphotorp.util.AppUtils2;

import h0.VipStore;

import java.util.ArrayList;
import java.util.List;

public class RecoverPictureAdapter extends RecyclerView.Adapter {

    /**
     * Static, so the last-built instance sets it for all; the static holder reads it through
     * `getItemWidth`.
     */
    private static int itemWidth; //每个图片的尺寸，动态计算

    /**
     * No memory or disk caching, so each bind decodes again; placeholder and error images cover
     * the load.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.pic_loading)
            .error(R.mipmap.pic_load_error)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    private DrawableCrossFadeFactory transitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(
            true).build();
    private Context context;
    private List<HCImgModel> imageList;
    /**
     * Shared by all instances and exposed through `getSelectedImages`, so other screens can read
     * the ticks without holding this adapter.
     */
    private static ArrayList<HCImgModel> selectedImages = new ArrayList<>();
    /**
     * The last checked state reported by any row's checkbox; `onItemClick` uses it as the desired
     * selection.
     */
    boolean allChecked;

    public RecoverPictureAdapter(Context context, List<HCImgModel> imageList) {
        this.context = context;
        this.imageList = imageList;
        selectedImages.clear();
        itemWidth = AppUtils2.getGridItemWidth();
    }

    public static ArrayList<HCImgModel> getSelectedImages() {
        return selectedImages;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is no guard here.
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        HCImgModel hcImgModel = imageList.get(position);
        PictureHolder pictureHolder = ((PictureHolder) holder);
        PictureHolder.getMask(pictureHolder).setVisibility(hcImgModel.isSelect() ? View.VISIBLE : View.GONE);
        // The listener attached at the previous bind is still on a recycled checkbox, so this
        // `setChecked` can also change `allChecked`.
        PictureHolder.getCheckBox(pictureHolder).setChecked(hcImgModel.isSelect());

        PictureHolder.getSizeView(pictureHolder).setText(AppUtils2.formatFileSizeLong(hcImgModel.getSize()));


        Glide
                .with(context)
                .load(hcImgModel.getImg() != null ? hcImgModel.getImg() : hcImgModel.getPath())
                .apply(requestOptions.override(itemWidth))
                .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                .into(PictureHolder.getImage(pictureHolder));

        PictureHolder.getCheckBox(pictureHolder).setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));
        // `CompoundButton` toggles before it runs its click listener, so `onCheckChanged` has
        // already stored the new state by the time `onItemClick` reads `allChecked`.
        PictureHolder.getCheckBox(pictureHolder).setOnClickListener((view) -> onItemClick(hcImgModel, holder, view));
        PictureHolder.getImage(pictureHolder).setOnClickListener((view) -> onPreviewClick(hcImgModel, view));
    }

    private void onPreviewClick(HCImgModel hcImgModel, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", hcImgModel.getPath());
        bundle.putSerializable("image", hcImgModel);
        bundle.putInt("from", 1);
        AppUtils2.startActivityWithBundle(context, HCPreActivity.class, bundle);
    }

    /**
     * The row is rebound after the selection call in every case, so a refused tick is visually
     * undone because the model flag did not change.
     */
    private void onItemClick(HCImgModel hcImgModel, RecyclerView.ViewHolder holder, View view) {
        WWWXRes.Response data = VipStore.getLoginInfo(context).data;
        toggleSelection(data, hcImgModel, allChecked);
        notifyItemChanged(holder.getAdapterPosition());

    }

    /**
     * The limit check uses the selection size before the add and a strict greater-than. With
     * `remainCount` 3, a fourth tick passes (3 > 3 is false), while a fifth is refused once four
     * are held. Unticking is never limited.
     */
    public void toggleSelection(WWWXRes.Response response, HCImgModel model, boolean select) {
        if (response.vipType == 0) {//普通用户
            if (select) {
                int remainCount = response.remainCount;
                if (selectedImages.size() > remainCount) {
                    VipPromptDialog.showDialog(context);
                    return;
                }
            }
        }
        model.setSelect(select);
        if (select) {
            // Each successful tick appends the same model object, and `remove` later drops its
            // first occurrence.
            selectedImages.add(model);
        } else {
            selectedImages.remove(model);
        }
        updateSelectionCount();
    }

    /**
     * The context must be an `HCYRecScanActivity`, or the cast throws. With 2 selected, the button
     * reads "点击恢复(2)". The activity is then passed to `VipStore.getRemainCount`.
     */
    public void updateSelectionCount() {
        HCYRecScanActivity activity = (HCYRecScanActivity) context;
        int selectedCount = selectedImages.size();
        activity.recoverButton.setText("点击恢复" + "(" + selectedCount + ")");
        VipStore.getRemainCount(activity);
    }

    /**
     * Model `isSelect` flags and the drawn rows are left untouched; only the shared list and the
     * button count reset.
     */
    public void clearSelection() {
        selectedImages.clear();
        updateSelectionCount();
    }

    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        allChecked = isChecked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureHolder(LayoutInflater.from(context).inflate(R.layout.item_recover_child, parent, false));
    }


    /**
     * Static nested class, so it takes the tile size from the static getter, not from an instance.
     */
    private static class PictureHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View mask;
        private CheckBox checkBox;
        private TextView sizeView;
        private FrameLayout rootLayout;

        PictureHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_child);
            image = itemView.findViewById(R.id.image);
            mask = itemView.findViewById(R.id.view);
            checkBox = itemView.findViewById(R.id.checkbox);
            sizeView = itemView.findViewById(R.id.tv_picture_size);
            // The row height is set to the static `itemWidth`.
            itemView.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecoverPictureAdapter.getItemWidth()));//设置宽高相等
        }

        static ImageView getImage(PictureHolder recoverChildHolder) {
            return recoverChildHolder.image;
        }

        static View getMask(PictureHolder recoverChildHolder) {
            return recoverChildHolder.mask;
        }

        static CheckBox getCheckBox(PictureHolder recoverChildHolder) {
            return recoverChildHolder.checkBox;
        }

        static TextView getSizeView(PictureHolder pictureHolder) {
            return pictureHolder.sizeView;
        }

    }

    static int getItemWidth() {
        return itemWidth;
    }
}
