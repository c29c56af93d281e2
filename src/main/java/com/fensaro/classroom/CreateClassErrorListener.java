package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the create-class request. Its body is empty, so a failed request changes no
 * state and shows no message.
 */
class CreateClassErrorListener implements Response.ErrorListener {
    final CreateClassRoomActivity activity;

    CreateClassErrorListener(CreateClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
