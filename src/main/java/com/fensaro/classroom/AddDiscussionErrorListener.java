/*
 * Handles a failed add-discussion request by dismissing its progress dialog, so the screen stays
 * open and the user sees no message, unlike the success path.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AddDiscussionErrorListener implements Response.ErrorListener {
    final ActivityAddDiscussion activity;
    final ProgressDialog dialog;

    AddDiscussionErrorListener(ActivityAddDiscussion activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }
}
