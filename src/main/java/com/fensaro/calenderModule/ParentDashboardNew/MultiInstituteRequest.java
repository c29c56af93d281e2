package com.fensaro.calenderModule.ParentDashboardNew;

import android.util.Log;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the profiles of every institute the signed-in user belongs to (multiinstitute2).
 */
class MultiInstituteRequest extends com.android.volley.toolbox.StringRequest {

    final DashboardActivity activity;

    MultiInstituteRequest(DashboardActivity activity, int method, String url, MultiInstituteResponseListener listener, MultiInstituteErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user112", ""));
        Log.e(activity.TAG2, "getInstituteDetail: params >> " + params);
        return params;
    }
}
