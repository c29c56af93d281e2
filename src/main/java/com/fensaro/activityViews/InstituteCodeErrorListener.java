package com.fensaro.activityViews;

class InstituteCodeErrorListener implements com.android.volley.Response.ErrorListener {
    final InstituteCodeRedeemActivity activity;

    InstituteCodeErrorListener(InstituteCodeRedeemActivity InstituteCodeRedeemActivity) {
        this.activity = InstituteCodeRedeemActivity;
    }

    /**
     * A short message is shown; no state changes after a failed request.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.fensaro.common.utils.CommonUtils.show404Error(volleyError, activity);
    }
}
