package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

/**
 * A failed page of the selected audience: the progress closes and the next scroll may ask again.
 */
class AudienceErrorListener implements com.android.volley.Response.ErrorListener {
    final SelectedAudienceActivity activity;

    AudienceErrorListener(SelectedAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtil.hideProgress();
        activity.requesting = false;
    }
}
