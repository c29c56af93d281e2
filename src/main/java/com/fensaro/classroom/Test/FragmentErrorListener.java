/*
 * Volley error handler that only dismisses the shared progress dialog held by CommonUtils. The
 * error is dropped without any message to the user.
 */
package com.fensaro.classroom.Test;

import com.fensaro.common.utils.CommonUtils;

class FragmentErrorListener implements com.android.volley.Response.ErrorListener {
    final TestFragment fragment;

    FragmentErrorListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
