/*
 * Volley error callback tied to a ClassRoomListFragment. It ignores every failure, so no state or
 * view changes.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassErrorListener implements Response.ErrorListener {
    final ClassRoomListFragment owner;

    ClassErrorListener(ClassRoomListFragment classRoomListFragment) {
        this.owner = classRoomListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
