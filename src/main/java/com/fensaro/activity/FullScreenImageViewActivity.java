/*
 * Loads the image named by the "filePath" extra into an ImageView with Picasso, picking the web or
 * the file loader from the form of the path. Picasso's result goes to FullScreenImageCallback.
 */
package com.fensaro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.school365.csi.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows one image full screen: "filePath" is a web address or a local file. The progress bar shows
 * until Picasso reports (FullScreenImageCallback).
 */
public class FullScreenImageViewActivity extends BaseActivity {
    ImageView imageView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_view);
        ButterKnife.bind(this);
        String filePath = getIntent().getStringExtra("filePath");
        // A missing or empty path loads nothing and only hides the progress bar.
        if (filePath == null || filePath.isEmpty()) {
            progressBar.setVisibility(View.GONE);
        } else if (filePath.startsWith("http")) {
            Picasso.with(this).load(filePath).into(imageView, new FullScreenImageCallback(this));
        } else {
            Picasso.with(this).load(new File(filePath)).into(imageView, new FullScreenImageCallback(this));
        }
    }
}
