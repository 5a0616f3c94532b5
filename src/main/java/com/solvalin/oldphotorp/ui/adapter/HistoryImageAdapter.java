/*
 * Shows history images as Glide-loaded grid cells and tracks which ones the user has checked.
 * Check state lives in each model and is mirrored in selectedImages, which onSelectChanged,
 * selectAll and setImages keep in step. setSelectMode turns on the mask over checked items, and
 * turning it off clears every check. refreshWithPayload chooses between a full rebind, which
 * reloads images, and a payload rebind that only updates the mask and the check box.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.model.HCHistoryImgModel;
import com.solvalin.oldphotorp.ui.HCPreActivity;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class HistoryImageAdapter extends RecyclerView.Adapter {
    /**
     * Grid item width from AppUtils2, used both as each row's height and as the size Glide decodes
     * to.
     */
    private int imageSize;

    private HistoryListener listener;

    private ArrayList<HCHistoryImgModel> selectedImages = new ArrayList();

    /**
     * Memory cache is skipped and there is no disk cache, so every bind decodes the image from its
     * path again; a placeholder shows while loading and an error image on failure.
     */
    private RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.pic_loading).error(R.mipmap.pic_load_error).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * 300 ms cross-fade, with the placeholder fading out as the image fades in.
     */
    private DrawableCrossFadeFactory transitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();


    private boolean selectMode = false;

    private Context context;

    private ArrayList<HCHistoryImgModel> images;

    public interface HistoryListener {
        void onImageClick(HCHistoryImgModel imageModel);

        void onSelectAllChanged(boolean isChecked);
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView image ;

        private View maskView;

        private CheckBox checkBox;

        HistoryViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.maskView = itemView.findViewById(R.id.view);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            // -1 is MATCH_PARENT: the cell takes the span's full width and a fixed height of
            // imageSize.
            itemView.setLayoutParams(new GridLayoutManager.LayoutParams(-1, imageSize));
        }

        CheckBox getCheckBox(HistoryViewHolder historyViewHolder) {
            CheckBox checkBox = historyViewHolder.checkBox;
            return checkBox;
        }

        ImageView getImage(HistoryViewHolder historyViewHolder) {
            ImageView imageView = historyViewHolder.image;
            return imageView;
        }

        View getMaskView(HistoryViewHolder historyViewHolder) {
            View view = historyViewHolder.maskView;
            return view;
        }
    }

    public HistoryImageAdapter(Context context, ArrayList<HCHistoryImgModel> images) {
        this.context = context;
        this.images = images;
        imageSize = AppUtils2.getGridItemWidth();
    }

    /**
     * Opens HCPreActivity with the image path under "image1" and "from" set to 2.
     */
    private void openImage(HCHistoryImgModel imgModel, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("image1", imgModel.getPath());
        bundle.putInt("from", 2);
        AppUtils2.startActivityWithBundle(context, HCPreActivity.class, bundle);
    }

    /**
     * Runs from the check box's click listener, after the tap has already toggled the box, so
     * isChecked is the new state. The model takes that state, and the image is added to or removed
     * from selectedImages to match.
     */
    private void onSelectChanged(HistoryViewHolder historyViewHolder, HCHistoryImgModel imageModel, int index, View view) {
        boolean isChecked = historyViewHolder.getCheckBox(historyViewHolder).isChecked();
        imageModel.setCheck(isChecked);
        notifyItemChanged(index);

        if (isChecked) {
            selectedImages.add(imageModel);
        } else {
            selectedImages.remove(imageModel);
        }
    }


    @Override
    public int getItemCount() {
        return this.images == null ? 0 : this.images.size();
    }

    public void clearSelected() {
        selectedImages.clear();
    }

    /**
     * Returns the live list, not a copy, so later selection changes show through it.
     */
    public ArrayList<HCHistoryImgModel> getSelectedList() {
        return this.selectedImages;
    }

    public boolean isNormalMode() {
        return !this.selectMode;
    }


    /**
     * Null or empty means a full rebind. Any other string is passed as a payload for every item,
     * which routes to the three-argument onBindViewHolder and skips the Glide load.
     */
    public void refreshWithPayload(String changePayload) {
        if (TextUtils.isEmpty(changePayload)) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, this.images.size(), changePayload);
        }
    }

    /**
     * Clears and drops both lists. Only getItemCount guards against null, so the adapter must not
     * be used afterwards.
     */
    public void release() {
        if (this.images != null) {
            this.images.clear();
            this.images = null;
        }
        if (this.selectedImages != null) {
            this.selectedImages.clear();
            this.selectedImages = null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payload) {
        // With a payload, only the mask and the check state are refreshed, and the check box is
        // hidden whatever the model's selected flag.
        if (payload.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        HCHistoryImgModel imageModel = images.get(position);
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.getMaskView(historyViewHolder).setVisibility(selectMode && imageModel.isCheck() ? View.VISIBLE : View.GONE);
        historyViewHolder.getCheckBox(historyViewHolder).setVisibility(View.GONE);
        historyViewHolder.getCheckBox(historyViewHolder).setChecked(imageModel.isCheck());


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, viewGroup, false));
    }

    public void setImages(ArrayList<HCHistoryImgModel> images) {
        // The held list is cleared before copying, so the argument must be a different list from
        // the one held.
        this.images.clear();
        this.selectedImages.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        refreshWithPayload(null);
    }


    /**
     * Sets selected to true on every model for both values of isChecked, which makes each check
     * box visible on the next full bind. Then selectedImages is rebuilt as either all images or
     * none.
     */
    public void selectAll(boolean isChecked) {
        for (HCHistoryImgModel imgModel : images) {
            imgModel.setCheck(isChecked);
            imgModel.selected = true;
        }
        this.selectedImages.clear();
        if (isChecked) {
            this.selectedImages.addAll(images);
        }
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selectAll(false);
        }
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        final HCHistoryImgModel imgModel = images.get(position);
        historyViewHolder.getMaskView(historyViewHolder).setVisibility(selectMode && imgModel.isCheck() ? View.VISIBLE : View.GONE);
        // The check box shows only for models marked selected, while the mask also needs select
        // mode and a check.
        historyViewHolder.getCheckBox(historyViewHolder).setVisibility(imgModel.selected ? View.VISIBLE : View.GONE);
        historyViewHolder.getCheckBox(historyViewHolder).setChecked(imgModel.isCheck());
        Glide.with(context).load(imgModel.getPath()).apply(requestOptions.override(imageSize)).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(historyViewHolder.getImage(historyViewHolder));
        historyViewHolder.itemView.setOnClickListener(v -> openImage(imgModel, v));
        historyViewHolder.getCheckBox(historyViewHolder).setOnClickListener(v -> onSelectChanged(historyViewHolder, imgModel, position, v));
    }
}
