/*
 * Volley error handler for the details screen. It only closes the progress dialog, so the error is
 * not shown to the user.
 */
package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

class DiscussionDetailsErrorListener implements com.android.volley.Response.ErrorListener {

    final DiscussionDetails details;

    DiscussionDetailsErrorListener(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
