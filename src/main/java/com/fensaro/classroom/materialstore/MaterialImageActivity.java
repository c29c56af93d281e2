package com.fensaro.classroom.materialstore;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.fensaro.activity.BaseActivity;
import com.fensaro.galleryModule.slider.TouchImageView;
import com.school365.csi.R;

import java.io.File;

/**
 * Shows one material image in a zoomable view. The image path and the title come from the
 * launching intent.
 */
public class MaterialImageActivity extends BaseActivity {

    private static final String TAG = MaterialImageActivity.class.getSimpleName();
    
    private void initialization() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TouchImageView mImageZoomable = findViewById(R.id.imageZoomable);

        // Both start empty, so without a "filePath" extra nothing is loaded and no title is set.
        String filePath = "", fileName = "";
        if (getIntent() != null && getIntent().hasExtra("filePath")) {
            filePath += getIntent().getStringExtra("filePath");
            if (getIntent().getStringExtra("fileName") != null)
                fileName += getIntent().getStringExtra("fileName");
        }

        Log.i(TAG, "initialization: filePath >> " + filePath);
        Log.i(TAG, "initialization: fileName >> " + fileName);

        if (!filePath.isEmpty()) {
            // remote images are loaded by URL, local ones from the file
            if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                // Any path starting with an http or https scheme is loaded as a URL. Every other
                // path is opened as a local File.
                com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.with(activity).load(filePath);
                requestCreator.placeholder(R.drawable.icon);
                requestCreator.resize(512, 512);
                requestCreator.into(mImageZoomable);
            } else {
                com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.with(activity).load(new File(filePath));
                requestCreator.placeholder(R.drawable.icon);
                requestCreator.resize(512, 512);
                requestCreator.into(mImageZoomable);
            }
        }

        // The title is only set when a name was passed and there is an action bar.
        if (!fileName.isEmpty() && getSupportActionBar() != null) getSupportActionBar().setTitle(fileName);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_image);
        // Must run after setContentView, because initialization looks up R.id.imageZoomable in
        // that layout.
        initialization();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up item acts like the back key, and the call still falls through to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
}
