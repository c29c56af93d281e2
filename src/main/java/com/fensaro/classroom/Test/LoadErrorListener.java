/*
 * Volley error callback for the dashboard's load request: it hides the fragment's progress bar,
 * then hands the error and activity to CommonUtils.show404Error.
 */
package com.fensaro.classroom.Test;

import android.view.View;

import com.fensaro.common.utils.CommonUtils;

class LoadErrorListener implements com.android.volley.Response.ErrorListener {
    final TestDashboardFragment owner;

    LoadErrorListener(TestDashboardFragment testDashboardFragment) {
        owner = testDashboardFragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        owner.progressBar.setVisibility(View.GONE);
        CommonUtils.show404Error(volleyError, owner.getActivity());
    }
}
