/*
 * Receives failures of the delete-store request and does nothing with them, so the dialog stays
 * open and the list unchanged.
 */
package com.fensaro.classroom.materialstore;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteStoreErrorListener implements Response.ErrorListener {

    final DeleteStoreClickListener owner;

    DeleteStoreErrorListener(DeleteStoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
