/*
 * Base fragment that caches its host activity and owns one lazily built progress dialog, reused
 * across calls.
 */
package com.fensaro.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * Both hold the same host activity, set in onCreate, and are null before it runs.
     */
    public Context context;
    public Activity activity;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContexts();
    }

    private void initContexts() {
        this.context = getActivity();
        this.activity = getActivity();
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public void showProgress() {
        // Built once on the first show, cannot be dismissed with the back button, and is reused on
        // later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

}
