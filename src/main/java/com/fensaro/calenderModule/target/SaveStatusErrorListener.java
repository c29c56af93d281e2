/*
 * Volley error callback for saving statuses; it only closes the progress dialog, so the screen
 * stays open with the edits still in place.
 */
package com.fensaro.calenderModule.target;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class SaveStatusErrorListener implements Response.ErrorListener {

    final TargetAudienceActivity activity;

    SaveStatusErrorListener(TargetAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();

    }
}
