/*
 * Wraps one Volley form request: the constructor fixes method and URL, setListener supplies the
 * callback, and addToQueue reads its params and enqueues a DebugJsonRequest whose success and
 * error replies both go back to that callback.
 */
package app.attendance.network;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.classroom.utill.DebugJsonRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * A form-field request whose params come from its ApiCallback. Nothing is sent until the request is
 * handed a queue (setQueue or addToQueue).
 */
public class ApiRequest {

    private final int method;
    private final String url;
    private ApiCallback listener;

    public ApiRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public void setListener(ApiCallback listener) {
        this.listener = listener;
    }

    public void setQueue(RequestQueue queue) {
        addToQueue(queue);
    }

    public void addToQueue(RequestQueue queue) {
        // Captured once so a later setListener call cannot redirect replies of a request already
        // queued; setListener must come first, or getParams throws a NullPointerException.
        final ApiCallback callback = listener;
        Map<String, String> params = callback.getParams();
        queue.add(new DebugJsonRequest(method, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(errorMessage(error));
            }
        }));
    }

    /**
     * Prefers the HTTP status, so a 404 reply gives "Server error 404"; with no response at all it
     * falls back to the error's message, or its toString when the message is null.
     */
    static String errorMessage(VolleyError error) {
        if (error.networkResponse != null) {
            return "Server error " + error.networkResponse.statusCode;
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
