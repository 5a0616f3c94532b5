/*
 * Shows videos as a grid of Glide-loaded thumbnails with their formatted sizes, and a tap on a
 * cell opens HCVideoActivity for that video. Check boxes are display-only: they are shown for
 * favorite videos and ticked from each model's checked flag. While binding, checked videos are
 * recorded in the public selectedMap under their adapter position.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.model.HCVideoModel;
import com.solvalin.oldphotorp.ui.HCVideoActivity;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every instance shares it, and each new adapter overwrites it with the current
     * grid item width.
     */
    private static int imageSize;

    /**
     * Memory cache is skipped and there is no disk cache, so each bind reads the file again.
     */
    private RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.pic_loading).error(R.mipmap.pic_load_error).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

    private DrawableCrossFadeFactory transitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

    /**
     * Filled only as rows are bound and never emptied after construction, so it holds just the
     * checked videos whose rows have been bound at least once.
     */
    public Map<Integer, HCVideoModel> selectedMap = new HashMap();

    private Context context;

    private List<HCVideoModel> videos;

    public VideoAdapter(Context context, List<HCVideoModel> videos) {
        this.context = context;
        this.videos = videos;
        this.selectedMap.clear();
        imageSize = AppUtils2.getGridItemWidth();
    }

    /**
     * Passes the whole model as a Parcelable under "video", with "type" set to 1.
     */
    private void openVideo(HCVideoModel imageModel, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", imageModel);
        bundle.putInt("type", 1);
        AppUtils2.startActivityWithBundle(context, HCVideoActivity.class, bundle);
    }

    /**
     * Clears the caller's list itself, without a notify call.
     */
    public void clearVideos() {
        this.videos.clear();
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HCVideoModel videoModel = videos.get(position);
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        videoViewHolder.sizeText.setText(AppUtils2.formatFileSizeLong(videoModel.size));
        // Disabled so taps cannot change it; the box only reflects the model.
        videoViewHolder.checkBox.setVisibility(videoModel.favorite?View.VISIBLE:View.GONE);
        videoViewHolder.checkBox.setChecked(videoModel.checked);
        videoViewHolder.checkBox.setEnabled(false);
        Glide.with(context).load(videoModel.path).apply(requestOptions.override(imageSize)).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(videoViewHolder.thumbnail);
        if (videoModel.checked) {
            // Binding the same position again overwrites the same key rather than adding an entry.
            selectedMap.put(holder.getAdapterPosition(), videoModel);
        }
        videoViewHolder.childLayout.setOnClickListener(v -> openVideo(videoModel, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recover_video, viewGroup, false));

    }

    private static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        FrameLayout childLayout;

        TextView sizeText;

        CheckBox checkBox;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            childLayout = view.findViewById(R.id.rl_child);
            sizeText = view.findViewById(R.id.tv_picture_size);
            checkBox = view.findViewById(R.id.checkbox);
        }


    }
}
