package com.fensaro.userDirectoryModule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.galleryModule.slider.TouchImageView;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProfilePicOrVideoActivity extends BaseActivity {

    TouchImageView imgProPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_pic_or_video);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Profile Image");

        // Both extras are required. A missing bundle or a missing Type value throws when read.
        String url1 = getIntent().getExtras().getString("URL");
        if (getIntent().getExtras().getString("Type").equalsIgnoreCase("image")) {
            RequestCreator request= Picasso.with(getApplicationContext()).load(url1);
            request.placeholder(R.drawable.ic_user_class);
            request.error(R.drawable.ic_user_class);
            request.into(imgProPic);
        } else {
            RequestCreator request= Picasso.with(getApplicationContext()).load(url1);
            request.placeholder(R.drawable.ic_user_class);
            request.error(R.drawable.ic_user_class);
            request.into(imgProPic);
            // Picasso still loads the URL into the view first, so the placeholder or image stays
            // behind the video app.
            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
            videoIntent.setDataAndType(Uri.parse(url1), "video/*");
            startActivity(videoIntent);
        }

        imgProPic.setMaxZoom(4f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The back arrow acts like the system back key, and the call to super still runs
            // afterward.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
