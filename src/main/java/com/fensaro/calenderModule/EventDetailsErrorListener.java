package com.fensaro.calenderModule;

/**
 * Volley error handler that passes EventDetailsErrorRunnable to the screen's runOnUiThread, so
 * hiding the progress dialog happens on the UI thread.
 */
class EventDetailsErrorListener implements com.android.volley.Response.ErrorListener {
    final EventDetails details;

    EventDetailsErrorListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        details.runOnUiThread(new EventDetailsErrorRunnable(this));
    }
}
