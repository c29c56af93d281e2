package com.fensaro.activityViews;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
class InstituteCodeRequest extends e.a.a.a.t {
    final InstituteCodeRedeemActivity redeemActivity;

    InstituteCodeRequest(InstituteCodeRedeemActivity redeemActivity, int method, String url,
                         e.a.a.s.b_2<String> stringListener,
                         e.a.a.s.a_2 errorListener) {
        super(method, url, stringListener, errorListener);
        this.redeemActivity = redeemActivity;
    }

    @Override
    public Map<String, String> f() throws e.a.a.a_2 {
        Map<String, String> headers = new HashMap<>();
        // The returned map carries one header declaring a form-encoded body.
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        return headers;
    }

    @Override
    protected Map<String, String> i() throws e.a.a.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.get("user_id", ""));
        // Role id is the spinner position plus 2, e.g. the first entry (position 0) sends "2".
        params.put("role_id", ("" + (redeemActivity.instituteSpinner.getSelectedItemPosition() + 2)).trim());
        params.put("i_code", redeemActivity.instituteCodeInput.getText().toString().trim());
        return params;
    }

}
