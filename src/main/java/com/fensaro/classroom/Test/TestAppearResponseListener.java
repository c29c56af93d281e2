/*
 * Success path of the test_appear request. It closes the progress dialog and also the fragment's
 * own dialog, reached through the owning click listener, if that dialog exists and is showing. The
 * reply is not read.
 */
package com.fensaro.classroom.Test;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class TestAppearResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final TestAppearClickListener owner;

    TestAppearResponseListener(TestAppearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (owner.fragment.dialog != null && owner.fragment.dialog.isShowing()) {
            owner.fragment.dialog.dismiss();
        }

    }
}
