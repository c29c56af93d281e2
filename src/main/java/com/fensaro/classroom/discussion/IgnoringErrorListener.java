/*
 * Volley error listener that drops every error: nothing is logged and no fragment state changes.
 */
package com.fensaro.classroom.discussion;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoringErrorListener implements Response.ErrorListener {
    final DiscussionFragment owner;

    IgnoringErrorListener(DiscussionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
