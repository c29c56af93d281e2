package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

/**
 * Volley success handler for one event's details. On status 0 it keeps the JSON on the screen,
 * caches its text in preferences, commits, and fills the views from it. A null response or any
 * other status shows a no-data toast.
 */
class EventDetailsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final EventDetails details;

    EventDetailsResponseListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dialog hiding goes through runOnUiThread, so it happens on the UI thread whichever
        // thread delivers the response.
        details.runOnUiThread(new EventDetailsHideProgressRunnable(this));
        if (response != null && response.optInt("status") == 0) {
            details.eventJson = response;
            String eventId = details.getIntent().getStringExtra("eventId");
            // The cache key is "event_detail" joined with the id, so id 42 gives "event_detail42".
            // A missing extra gives "event_detailnull".
            PrefsHelper.put("event_detail" + eventId, response.toString());
            PrefsHelper.commit();
            details.fillEventDetail(response);
        } else {
            CommonUtils.showNoDataToast(details);
        }
    }
}
