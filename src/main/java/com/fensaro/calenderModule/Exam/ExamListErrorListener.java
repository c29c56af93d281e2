/*
 * On a failed exam list request, hides the date and class filter rows, closes the progress dialog
 * and shows the no-connection toast, whatever the error was.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

import com.fensaro.common.utils.CommonUtils;

class ExamListErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamList list;

    ExamListErrorListener(ExamList list) {
        this.list = list;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.list.dateLayout.setVisibility(View.GONE);
        this.list.classLayout.setVisibility(View.GONE);
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this.list);
    }
}
