/*
 * Volley error callback for the discussion detail screen. It only hides the loading bar, showing
 * no message and leaving the content views as they were.
 */
package com.fensaro.classroom;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DiscussionErrorHandler implements Response.ErrorListener {
    final ClassDiscussionDetailActivity activity;

    DiscussionErrorHandler(ClassDiscussionDetailActivity classDiscussionDetailActivity) {
        this.activity = classDiscussionDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.loadingBar.setVisibility(View.GONE);
    }
}
