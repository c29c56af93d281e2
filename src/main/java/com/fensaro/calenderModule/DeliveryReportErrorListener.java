/*
 * On a failed delivery-report request, it only hides the shared progress indicator; no error is
 * shown and the report stays as it was.
 */
package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class DeliveryReportErrorListener implements ErrorListener {
    final DeliveryReport report;

    DeliveryReportErrorListener(DeliveryReport report) {
        this.report = report;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.hideProgress();
    }

}
