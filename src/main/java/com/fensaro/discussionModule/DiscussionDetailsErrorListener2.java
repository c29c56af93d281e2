/*
 * Volley error handler for the details screen. Like the first one, it only closes the progress
 * dialog and does not report the error.
 */
package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

class DiscussionDetailsErrorListener2 implements com.android.volley.Response.ErrorListener {

    final DiscussionDetails details;

    DiscussionDetailsErrorListener2(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
