/*
 * Handles a failed Volley request for the quiz fragment by dismissing the shared progress dialog
 * and logging an error line; the fragment reference is kept but not used here.
 */
package com.fensaro.classroom.Test;

import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    final QuizQuestionFragment fragment;

    ErrorResponseListener(QuizQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        Log.e("Volley Request Error", "Error");
    }
}
