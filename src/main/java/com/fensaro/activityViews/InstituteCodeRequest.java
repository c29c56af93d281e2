/*
 * Volley string request that sends the institute code redemption form. It reads the user id from
 * preferences, and the role and code from the activity's spinner and input, at the moment Volley
 * asks for parameters.
 */
package com.fensaro.activityViews;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
class InstituteCodeRequest extends com.android.volley.toolbox.StringRequest {
    final InstituteCodeRedeemActivity redeemActivity;

    InstituteCodeRequest(InstituteCodeRedeemActivity redeemActivity, int method, String url,
                         com.android.volley.Response.Listener<String> stringListener,
                         com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.redeemActivity = redeemActivity;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // If no user id is stored, an empty value is sent.
        params.put("user_id", PrefsHelper.get("user_id", ""));
        // Role ids are the spinner position plus two, so the first entry (position 0) sends "2".
        params.put("role_id", ("" + (redeemActivity.instituteSpinner.getSelectedItemPosition() + 2)).trim());
        params.put("i_code", redeemActivity.instituteCodeInput.getText().toString().trim());
        return params;
    }

}
