package com.fensaro.activityViews;

class InstituteCodeErrorListener implements com.android.volley.Response.ErrorListener {
    final InstituteCodeRedeemActivity activity;

    InstituteCodeErrorListener(InstituteCodeRedeemActivity InstituteCodeRedeemActivity) {
        this.activity = InstituteCodeRedeemActivity;
    }

    /**
     * Errors are ignored; nothing is shown and no state changes after a failed request.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
