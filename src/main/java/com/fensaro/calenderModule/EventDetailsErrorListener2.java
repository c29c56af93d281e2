/*
 * Volley error callback for EventDetails that hides the shared progress indicator and then shows
 * the common error message on that screen.
 */
package com.fensaro.calenderModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class EventDetailsErrorListener2 implements Response.ErrorListener {
    final EventDetails details;
    EventDetailsErrorListener2(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.hideProgress();
        CommonUtils.showErrorMessage(details);
    }
}
