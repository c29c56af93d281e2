/*
 * Activity that shows one profile picture filling an image view. The user's name is the toolbar
 * title, and an up button acts as back. The picture path and the name come from intent extras.
 * Picasso loads the path, fitted to the view, and shows a user icon until the image arrives.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class FullProfilePic extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        String userName;
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_profile_pic);
        ImageView imageView = (ImageView) findViewById(R.id.full_profile_img);
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Intent intent = getIntent();
        // Without an intent, both the path and the name fall back to empty strings. A missing
        // extra yields null instead.
        String picPath = intent != null ? intent.getStringExtra("profile_pic_path") : "";
        if (intent != null) {
            userName = intent.getStringExtra("create_user_name");
        } else {
            userName = "";
        }
        if (actionBar != null) {
            actionBar.setTitle(userName);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(getApplicationContext()).load(picPath);
        // fit waits until the ImageView is measured and then resizes the image to its bounds.
        request.fit();
        request.placeholder(getApplicationContext().getResources().getDrawable(R.drawable.ic_user_class));
        request.into(imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item is handled here, by going back. Every other item goes to the
        // superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }
}
