/*
 * Handles a failed attendance-analysis request by closing the progress dialog that loadAttendance
 * opened and hiding the overall-attendance label; the list, empty view and profile keep their last
 * state.
 */
package com.fensaro.calenderModule.attendance;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class AnalysisErrorListener implements Response.ErrorListener {
    final AttendanceAnalysisActivity activity;

    AnalysisErrorListener(AttendanceAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        activity.overallLabelLayout.setVisibility(View.GONE);
    }
}
