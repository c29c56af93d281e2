/*
 * Volley error handler for requests from the add-announcement screen: it hides the progress
 * indicator, then shows a long toast with the internet-error string, giving no error detail.
 */
package com.fensaro.announcement;

import android.widget.Toast;

import com.school365.csi.R;

class AddAnnouncementErrorListener implements com.android.volley.Response.ErrorListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementErrorListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        Toast.makeText(this.activity.activity, R.string.internet_error, Toast.LENGTH_LONG).show();
    }
}
