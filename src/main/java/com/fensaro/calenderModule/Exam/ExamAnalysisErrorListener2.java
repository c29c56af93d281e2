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
        // Unlike ExamErrorListener, this also shows an error toast.
        CommonUtils.showErrorToast(analysis);
    }
}
