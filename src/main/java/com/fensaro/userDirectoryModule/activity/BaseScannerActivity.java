package com.fensaro.userDirectoryModule.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.school365.csi.R;

/**
 * Base of the QR scanner screen: setupToolbar, called after setContentView, makes the layout's
 * toolbar (when it has one) the action bar and shows the up arrow.
 */
public class BaseScannerActivity extends AppCompatActivity {

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
