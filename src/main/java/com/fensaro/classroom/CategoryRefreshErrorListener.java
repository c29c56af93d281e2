/*
 * Volley error callback tied to a ClassSearchController. It ignores every failure, so no state or
 * view changes.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryRefreshErrorListener implements Response.ErrorListener {
    final ClassSearchController owner;

    CategoryRefreshErrorListener(ClassSearchController controller) {
        this.owner = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
