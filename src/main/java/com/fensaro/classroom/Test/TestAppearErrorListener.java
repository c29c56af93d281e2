/*
 * Failure path of the test_appear request. It only dismisses the progress dialog that
 * TestAppearClickListener opened, and shows no message.
 */
package com.fensaro.classroom.Test;

import com.fensaro.common.utils.CommonUtils;

class TestAppearErrorListener implements com.android.volley.Response.ErrorListener {
    final TestAppearClickListener owner;

    TestAppearErrorListener(TestAppearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
