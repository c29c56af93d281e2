/*
 * Volley error callback for the audience load; it only closes the progress dialog, leaves the list
 * unchanged and shows no message.
 */
package com.fensaro.calenderModule.target;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class AudienceLoadErrorListener implements Response.ErrorListener {

    final TargetAudienceActivity activity;

    AudienceLoadErrorListener(TargetAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
