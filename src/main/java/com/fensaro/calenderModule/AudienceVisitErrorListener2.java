/*
 * Volley error callback for an AudienceVisit request that ignores the error and only hides the
 * shared progress indicator via CommonUtils.
 */
package com.fensaro.calenderModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class AudienceVisitErrorListener2 implements Response.ErrorListener {
    final AudienceVisit visit;
    AudienceVisitErrorListener2(AudienceVisit visit) {
        this.visit = visit;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.hideProgress();
    }
}
