/*
 * Volley error handler for the YouTube link request. It only closes the progress dialog, so the
 * screen stays open and shows no error.
 */
package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

class YoutubeLinkErrorListener implements com.android.volley.Response.ErrorListener {

    final AddYoutubeVideoLinkActivity activity;

    YoutubeLinkErrorListener(AddYoutubeVideoLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
