/*
 * Volley error handler for QuizQuestionFragment that closes the shared progress dialog and logs a
 * fixed error line; the VolleyError's details are neither logged nor shown.
 */
package com.fensaro.classroom.Test;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class ErrorLogListener implements Response.ErrorListener {
    final QuizQuestionFragment host;

    ErrorLogListener(QuizQuestionFragment quizQuestionFragment) {
        this.host = quizQuestionFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils.dismissProgressDialog();
        Log.e("Volley Request Error", "Error");
    }
}
