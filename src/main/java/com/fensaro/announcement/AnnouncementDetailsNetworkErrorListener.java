/*
 * Volley error handler for the announcement details screen: it shows a short network-error toast,
 * hides the progress indicator and prints the stack trace.
 */
package com.fensaro.announcement;

import android.widget.Toast;

import com.school365.csi.R;

class AnnouncementDetailsNetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final AnnouncementViewDetailsActivity activity;

    AnnouncementDetailsNetworkErrorListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity) {
        this.activity = announcementViewDetailsActivity ;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        this.activity.dismissProgress();
        // The stack trace goes to the log only; the toast carries no detail of what failed.
        error.printStackTrace();
    }
}
