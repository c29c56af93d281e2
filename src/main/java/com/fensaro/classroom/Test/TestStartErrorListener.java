/*
 * Volley error callback for the test-start request: it hides the shared progress dialog and shows
 * the same long question_not_available toast that TestStartResponseListener shows for a
 * non-success status.
 */
package com.fensaro.classroom.Test;

import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

class TestStartErrorListener implements com.android.volley.Response.ErrorListener {
    final TestStartClickListener owner;

    TestStartErrorListener(TestStartClickListener testStartClickListener) {
        owner = testStartClickListener;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        CommonUtils.hideProgressDialog();
        Toast.makeText(owner.activity, R.string.question_not_available, Toast.LENGTH_LONG).show();
    }
}
