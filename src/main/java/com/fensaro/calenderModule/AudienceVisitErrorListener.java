/*
 * Volley error handler for the audience screen. Any failure hides the shared progress dialog and
 * shows the no-internet toast, whatever the error's cause.
 */
package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class AudienceVisitErrorListener implements com.android.volley.Response.ErrorListener {
    final AudienceVisit visit;

    AudienceVisitErrorListener(AudienceVisit visit) {
        this.visit = visit;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(visit);
    }
}
