/*
 * Form-encoded Volley request that creates a classroom from the given name, keywords, description
 * and type. Building the parameters also stores the name and keywords in PrefsHelper. It signs the
 * request with a hash derived from the user id and the class name.
 */
package com.fensaro.classroom;

import com.fensaro.common.NetworkUtil;
import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

class CreateClassRoomRequest extends com.android.volley.toolbox.StringRequest {
    final CreateClassRoomActivity activity;

    final String name;

    final int type;
    final String keywords;
    final String description;

    CreateClassRoomRequest(CreateClassRoomActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String name, String keywords, String description, int type) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.keywords = keywords;
        this.description = description;
        this.type = type;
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
        // request signature: the user, class name and salt, hashed twice
        String hash = NetworkUtil.hash(this.activity.userId + "*" + this.name + "*" + "cls_crtn" + "*" + "SALT_PLACEHOLDER");
        // These preference writes happen each time getParams runs, as a side effect of building
        // the body.
        PrefsHelper.setPref("className", this.name);
        PrefsHelper.setPref("classKeywords", this.keywords);
        String signature = NetworkUtil.hash(hash);
        params.put("className", this.name);
        params.put("classKeywords", this.keywords);
        params.put("classDescription", this.description);
        // The integer type is sent as a decimal string, so 2 becomes "2".
        params.put("classType", String.valueOf(this.type));
        // Falls back to "" when no institute_id has been stored.
        params.put("institute_id", PrefsHelper.getPref("institute_id", ""));
        params.put("userId", this.activity.userId);
        params.put("pauvo", signature);
        return params;
    }
}
