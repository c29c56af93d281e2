package com.fensaro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.school365.csi.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {
    public Activity activity;
    public Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated in every
        // subclass.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initContexts() {
        this.context = this;
        this.activity = this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // context and activity are set only here, so subclasses must not use them before calling
        // super.onCreate.
        initContexts();
    }
    public void showProgress() {
        // Create the progress dialog on first use, then show it.
        if (progressDialog == null) {
            // context is null before onCreate, so showProgress must only be called after it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        // Dismiss the progress dialog and set it to null so it can be recreated.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** The progress dialog of showProgress, under the name some screens call. */
    public void showProgressDialog() {
        showProgress();
    }
}
