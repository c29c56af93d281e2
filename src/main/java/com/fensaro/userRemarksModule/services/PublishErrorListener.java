/*
 * Handles a failed remark upload: it logs the Volley error, cancels the ongoing progress
 * notification with id 8002 and posts a failure result notification under that same id through the
 * service's static helpers, leaving the stored draft untouched.
 */
package com.fensaro.userRemarksModule.services;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.school365.csi.R;

class PublishErrorListener implements Response.ErrorListener {
    final PublishUserRemarkService service;

    PublishErrorListener(PublishUserRemarkService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(PublishUserRemarkService.logTag, "onErrorResponse: " + error);
        PublishUserRemarkService.notificationManager.cancel(8002);
        PublishUserRemarkService.showResultNotification(service.getApplicationContext(), 8002, "Remark", service.getResources().getString(R.string.something_went_wrong_));
    }
}
