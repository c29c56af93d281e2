/*
 * A Volley error callback for a request sent from the InstituteName screen. On any failure it only
 * closes the shared progress dialog and shows the user no message.
 */
package com.fensaro.activityViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

/**
 * Hides the progress dialog when the request fails
 */
class ContactErrorListener implements Response.ErrorListener {
    final InstituteName activity;

    ContactErrorListener(InstituteName activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils.dismissProgressDialog();
    }
}
