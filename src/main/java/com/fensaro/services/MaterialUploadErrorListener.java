/*
 * On a failed material upload, cancels notification 8003 and reposts it under the same id with the
 * something-went-wrong text. It uses the static manager that the service's notification helpers
 * set, so one of them must have run first.
 */
package com.fensaro.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.school365.csi.R;

class MaterialUploadErrorListener implements Response.ErrorListener {
    final UploadMaterialFileService service;

    MaterialUploadErrorListener(UploadMaterialFileService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        UploadMaterialFileService.notificationManager.cancel(8003);

        UploadMaterialFileService.showUploadNotification(service.getApplicationContext(),
                8003, "Material Store",
                service.getResources().getString(R.string.something_went_wrong_));
    }
}
