/*
 * Failure path of the admin insights request. It reports the error through
 * CommonUtils.show404Error on the fragment's activity, then closes the progress dialog that
 * loadInsights opened.
 */
package com.fensaro.classroom.Test;

import com.fensaro.common.utils.CommonUtils;

class InsightsErrorListener implements com.android.volley.Response.ErrorListener {
    final AdminLeaderboardFragment fragment;

    InsightsErrorListener(AdminLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.show404Error(error, this.fragment.getActivity());
        CommonUtils.dismissProgressDialog();
    }
}
