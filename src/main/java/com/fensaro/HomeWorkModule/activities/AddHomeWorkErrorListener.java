/*
 * Volley error callback for the homework save request: it hides progress and shows the long
 * internet-error toast, whatever the error was.
 */
package com.fensaro.HomeWorkModule.activities;

import android.widget.Toast;

import com.school365.csi.R;

/**
 * Shows a connection error when saving a homework fails.
 */
class AddHomeWorkErrorListener implements com.android.volley.Response.ErrorListener {

    final AddHomeWorkActivity activity;

    AddHomeWorkErrorListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Progress is hidden first so the indicator is gone before the toast appears.
        activity.dismissProgress();
        Toast.makeText(activity.context, R.string.internet_error, Toast.LENGTH_LONG).show();
    }
}
