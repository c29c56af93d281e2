/*
 * Shows a video's thumbnail in a transparent, full-width dialog and hands thumbnail taps to
 * VideoThumbnailClickListener, which plays a local copy or downloads one first. The JSON "name"
 * value serves both as the image source for Glide and as the video URL.
 */
package app.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.school365.csi.R;

import org.json.JSONObject;

/**
 * Dialog that shows a preview image of a video and plays it (downloading it first if needed) on click.
 */
public class VideoPreviewDialog extends AppCompatDialog {

    Context context;
    /**
     * Read by the click listener, which takes its "name" value as the video URL.
     */
    JSONObject videoJson;
    /**
     * Stays null until the first download; the click listener then creates it and keeps reusing
     * it.
     */
    ProgressDialog progressDialog = null;

    private ImageView previewImage;
    private ImageView playIcon;

    public VideoPreviewDialog(Context context, JSONObject videoData) {
        super(context);
        this.context = context;
        this.videoJson = videoData;
    }

    private void loadPreview() {
        playIcon = (ImageView) findViewById(R.id.imgPlay);
        previewImage = (ImageView) findViewById(R.id.imgPreview);
        // Loads the thumbnail from the same "name" URL the click listener downloads.
        com.bumptech.glide.Glide.with(context)
                .load(videoJson.optString("name"))
                .into(previewImage);
        bindClickListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate so the window exists, and makes the dialog span the screen
        // width.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//if you want width to match_parent and height to wrap_content
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_dialog_video_preview);
        // Views exist only after setContentView, so the lookups and click binding must follow it.
        loadPreview();
    }

    private void bindClickListener() {
        previewImage.setOnClickListener(new VideoThumbnailClickListener(this));
    }
}
