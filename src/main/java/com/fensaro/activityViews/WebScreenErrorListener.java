/*
 * Volley error callback for WebScreen that takes no action on a failed request, so the screen
 * keeps whatever it is showing.
 */
package com.fensaro.activityViews;

class WebScreenErrorListener implements com.android.volley.Response.ErrorListener {
    final WebScreen screen;

    WebScreenErrorListener(WebScreen webScreen) {
        this.screen = webScreen;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
