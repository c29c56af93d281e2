/*
 * Handles a failed exam analysis request by hiding the shared progress dialog the request left
 * open and showing the no-internet toast, whatever the error was.
 */
package com.fensaro.calenderModule.Exam;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class ExamAnalysisErrorListener implements Response.ErrorListener {
    final StudentExamAnalysis activity;

    ExamAnalysisErrorListener(StudentExamAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this.activity);
    }
}
