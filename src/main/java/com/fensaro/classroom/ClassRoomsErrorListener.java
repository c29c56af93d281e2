package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives class list request errors for the fragment; no state is changed on error.
 */
final class ClassRoomsErrorListener implements Response.ErrorListener {
    final ClassSearchController owner;

    ClassRoomsErrorListener(ClassSearchController owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
