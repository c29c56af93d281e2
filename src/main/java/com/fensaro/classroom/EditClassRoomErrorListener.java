/*
 * Volley error callback tied to an EditClassRoomActivity. It ignores every failure, so no state or
 * view changes.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditClassRoomErrorListener implements Response.ErrorListener {
    final EditClassRoomActivity activity;

    EditClassRoomErrorListener(EditClassRoomActivity editClassRoomActivity) {
        this.activity = editClassRoomActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
