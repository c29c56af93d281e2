package com.fensaro.activityViews;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.activity.BaseActivity;

/**
 * Shows a message (extras "title" and "message") as a dialog over whatever screen is below; any button closes it
 * with the dialog.
 */
public class TransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("message"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new TransparentDialogClickListener(this))
                .show();
    }
}
