package com.fensaro.calenderModule.Exam;

import com.fensaro.common.utils.CommonUtils;

class ExamErrorListener implements com.android.volley.Response.ErrorListener {

    final TakeExamMarks activity;

    ExamErrorListener(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Only closes the progress dialog. No error is shown to the user.
        CommonUtils.dismissProgressDialog();
    }
}
