package com.fensaro.common.utils;

import com.android.volley.Response;
import com.fensaro.classroom.utill.DebugJsonRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Form fields in, JSONObject out: the same request as DebugJsonRequest under this name.
 */
public class JsonParamRequest extends DebugJsonRequest {

    public JsonParamRequest(int method, String url, Map<String, String> params,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }
}
