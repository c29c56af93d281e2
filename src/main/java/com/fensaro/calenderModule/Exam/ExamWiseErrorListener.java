/*
 * Volley error callback for ExamWise's result request: it closes the progress dialog and resets
 * isLoading, as the success callback also does.
 */
package com.fensaro.calenderModule.Exam;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.classroom.utill.CommonUtil;

class ExamWiseErrorListener implements Response.ErrorListener {
    final ExamWise examWise;

    ExamWiseErrorListener(ExamWise examWise) {
        this.examWise = examWise;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.dismissProgressDialog();
        examWise.isLoading = false;
    }
}
