/*
 * Volley error listener for class creation that takes no action, so a failed request produces no
 * message or UI change.
 */
package com.fensaro.classroom;

class CreateClassRoomErrorListener implements com.android.volley.Response.ErrorListener {
    final CreateClassRoomActivity activity;

    CreateClassRoomErrorListener(CreateClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
