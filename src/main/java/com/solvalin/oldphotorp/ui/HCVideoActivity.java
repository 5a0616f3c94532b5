/*
 * Plays the local file named by the "video" HCVideoModel parcelable extra in a VideoView with
 * standard playback controls; without the extra the player stays empty and no error is shown.
 */
package com.solvalin.oldphotorp.ui;

import android.widget.MediaController;
import android.widget.VideoView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.model.HCVideoModel;

/**
 * Plays the file of the "video" HCVideoModel extra.
 */
public class HCVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        HCVideoModel video = getIntent().getParcelableExtra("video");
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        if (video != null) {
            // Playback starts at once; the MediaController set above gives pause and seek.
            videoView.setVideoPath(video.path);
            videoView.start();
        }
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        setTitleText("视频预览");
    }
}
