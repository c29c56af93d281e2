package com.fensaro.calenderModule.Exam;

import com.fensaro.common.utils.CommonUtils;

class ExamErrorListener implements com.android.volley.Response.ErrorListener {

    final TakeExamMarks activity;

    ExamErrorListener(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Closes the progress dialog and tells the user the request failed.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showErrorToast(activity);
    }
}
