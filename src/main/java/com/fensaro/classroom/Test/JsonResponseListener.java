/*
 * Volley JSON response handler for QuizQuestionFragment. It logs the response under the fragment's
 * logTag and closes the shared progress dialog, then shows the completion dialog for a non-null
 * response or a long toast saying the response was null.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import org.json.JSONObject;

class JsonResponseListener implements Response.Listener<JSONObject> {
    final Activity activity;
    final QuizQuestionFragment host;

    JsonResponseListener(QuizQuestionFragment quizQuestionFragment, Activity activity) {
        this.host = quizQuestionFragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(this.host.logTag, "onResponse >> " + response);
        CommonUtils.dismissProgressDialog();
        if (response != null) {
            this.host.showCompletedDialog(this.activity);
        } else {
            Toast.makeText(this.activity, R.string.response_null, Toast.LENGTH_LONG).show();
        }
    }
}
