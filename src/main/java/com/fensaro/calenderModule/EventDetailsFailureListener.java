package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

/**
 * Volley error handler for event details. On any failure it hides the shared progress dialog and
 * shows the no-internet toast on that screen, both on the callback's own thread.
 */
class EventDetailsFailureListener implements com.android.volley.Response.ErrorListener {
    final EventDetails details;

    EventDetailsFailureListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(details);
    }
}
