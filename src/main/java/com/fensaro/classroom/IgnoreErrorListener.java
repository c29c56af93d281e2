/*
 * Volley error handler for EditClassRoomActivity that does nothing, so a failed request leaves the
 * screen unchanged and silent.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements Response.ErrorListener {
    final EditClassRoomActivity activity;

    IgnoreErrorListener(EditClassRoomActivity editClassRoomActivity) {
        this.activity = editClassRoomActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
