/*
 * On a failed drawer request, only the shared progress dialog from CommonUtils is dismissed; no
 * message is shown and nothing is retried.
 */
package com.fensaro.activityViews;

import com.fensaro.common.utils.CommonUtils;

class DrawerErrorListener implements com.android.volley.Response.ErrorListener {
    final DrawerActivity activity;
    DrawerErrorListener(DrawerActivity act)
    {
        activity = act;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
