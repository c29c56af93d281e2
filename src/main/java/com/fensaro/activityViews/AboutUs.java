/*
 * Shows the about screen with an up arrow and fills the version line with "v" plus the installed
 * versionName, so a versionName of 2.1 shows as v2.1.
 */
package com.fensaro.activityViews;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

/**
 * About the app: its name, version and what it offers (from the drawer and the guest dashboard).
 */
public class AboutUs extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.about_us);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView versionView = findViewById(R.id.txtAboutVersion);
        try {
            versionView.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
