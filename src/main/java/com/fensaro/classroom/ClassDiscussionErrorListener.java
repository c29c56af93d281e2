/*
 * Volley error callback for the discussion detail screen that only hides the activity's loading
 * bar; the error is neither shown nor logged here.
 */
package com.fensaro.classroom;

import android.view.View;

class ClassDiscussionErrorListener implements com.android.volley.Response.ErrorListener {
    final ClassDiscussionDetailActivity activity;

    ClassDiscussionErrorListener(ClassDiscussionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.loadingBar.setVisibility(View.GONE);
    }
}
