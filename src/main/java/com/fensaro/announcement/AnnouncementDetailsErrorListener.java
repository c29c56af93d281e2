/*
 * Volley error handler for the announcement details screen that hides the progress indicator and
 * prints the error's stack trace, showing no message to the user.
 */
package com.fensaro.announcement;

class AnnouncementDetailsErrorListener implements com.android.volley.Response.ErrorListener {
    final AnnouncementViewDetailsActivity activity;

    AnnouncementDetailsErrorListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity) {
        this.activity = announcementViewDetailsActivity ;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
