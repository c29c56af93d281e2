/*
 * A Volley request whose body is the given map, form-encoded, and whose reply body must be one
 * JSON object. Volley calls getParams when it builds the body, parseNetworkResponse on a worker
 * thread, and deliverResponse on the main thread with the parsed object.
 */
package com.fensaro.classroom.utill;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the params map as form fields and hands the reply to the listener as a JSONObject. The
 * url, params and reply are logged under TAG.
 */
public class DebugJsonRequest extends Request<JSONObject> {

    public static final String TAG = "DebugJsonRequest";

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public DebugJsonRequest(int method, String url, Map<String, String> params,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley calls this whenever it builds the body, and each call writes the log line.
        Log.d(TAG, getUrl() + " params: " + params);
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or UTF-8 when the header names none;
            // an unknown charset name ends in the first catch.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            Log.d(TAG, getUrl() + " response: " + json);
            // A body that is not one JSON object, such as an array or an HTML error page, throws
            // JSONException and reaches the error listener as a ParseError; the parsed cache
            // headers let Volley cache the reply.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
