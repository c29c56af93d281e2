package com.fensaro.activityViews;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

/**
 * Plays a downloaded video or audio file ("filePath") with the platform's media controls; its
 * "fileName" is the title.
 */
public class MediaPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        setTitle(getIntent().getStringExtra("fileName"));
        VideoView videoView = findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(getIntent().getStringExtra("filePath"));
        videoView.start();
    }
}
