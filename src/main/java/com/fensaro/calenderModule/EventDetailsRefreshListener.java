package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

/**
 * Volley success handler that hides the progress dialog. On status 0 it reloads the event whose id
 * came in the screen's "eventId" extra; any other status shows a no-data toast.
 */
class EventDetailsRefreshListener implements com.android.volley.Response.Listener<JSONObject> {
    final EventDetails details;

    EventDetailsRefreshListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response.optInt("status") == 0) {
            details.loadEventDetail(details.getIntent().getStringExtra("eventId"));
        } else {
            CommonUtils.showNoDataToast(details);
        }
    }
}
