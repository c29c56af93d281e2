package app.attendance.network;

import java.util.Map;

import org.json.JSONObject;

/**
 * What an ApiRequest sends and where its reply goes.
 */
public interface ApiCallback {

    /**
     * Read once, on the caller's thread, when the request is queued.
     */
    Map<String, String> getParams();

    void onSuccess(JSONObject response);

    void onError(String errorMessage);
}
