/*
 * Logs the result reply and closes the progress dialog, then passes a status-0 reply to
 * ExamResult.bindResult; any other reply only shows the no-exam toast.
 */
package com.fensaro.calenderModule.Exam;

import android.util.Log;
import android.widget.Toast;

import com.school365.csi.R;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class ExamResultResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamResult result;

    ExamResultResponseListener(ExamResult result) {
        this.result = result;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e(ExamResult.TAG, "EXAM_RESULT:Response: " + response);
        CommonUtils.dismissProgressDialog();
        if (response != null && response.optInt("status") == 0) {
            ExamResult.bindResult(this.result, response);
        } else {
            Toast.makeText(this.result, R.string.no_exam_found, Toast.LENGTH_SHORT).show();
        }

    }
}
