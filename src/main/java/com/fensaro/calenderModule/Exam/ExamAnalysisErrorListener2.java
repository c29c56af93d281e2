/*
 * Volley error callback for an ExamAnalysis request: closes the shared progress dialog and shows
 * the common error toast on that screen.
 */
package com.fensaro.calenderModule.Exam;

import com.fensaro.common.utils.CommonUtils;

class ExamAnalysisErrorListener2 implements com.android.volley.Response.ErrorListener {

    final ExamAnalysis analysis;

    ExamAnalysisErrorListener2(ExamAnalysis examAnalysis) {
        this.analysis = examAnalysis;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showErrorToast(analysis);
    }
}
