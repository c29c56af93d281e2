/*
 * On a failed result request, passes the error and this screen to CommonUtils.show404Error, then
 * closes the progress dialog.
 */
package com.fensaro.calenderModule.Exam;

import com.fensaro.common.utils.CommonUtils;

class ExamResultErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamResult result;

    ExamResultErrorListener(ExamResult result) {
        this.result = result;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.show404Error(error, this.result);
        CommonUtils.dismissProgressDialog();
    }
}
