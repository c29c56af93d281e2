/*
 * Shows a static coming-soon screen whose toolbar, taken from the layout, is set as the action bar
 * with an up arrow that closes the screen.
 */
package com.fensaro.activityViews;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

/**
 * Says that a feature is not there yet: the calendar's progress-report action leads here.
 */
public class ComingSoonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
        // The toolbar has to be set before the next line, which uses getSupportActionBar without a
        // null check.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
