package com.fensaro.classroom.Test;

import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

import e.a.a.s;
import e.a.a.x;

/**
 * On a failed request, closes the progress dialog and logs the error. Nothing is shown to the
 * user.
 */
class ErrorResponseListener implements s.a_2 {
    final QuizQuestionFragment fragment;

    ErrorResponseListener(QuizQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(x error) {
        CommonUtils.dismissProgressDialog();
        Log.e("Volley Request Error", "Error");
    }
}
