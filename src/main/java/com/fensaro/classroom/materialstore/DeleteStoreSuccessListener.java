/*
 * On any reply to the delete-store request, whatever its status, calls refreshList(false) to
 * reload the list and then closes the confirm dialog.
 */
package com.fensaro.classroom.materialstore;

import com.android.volley.Response;

import org.json.JSONObject;

class DeleteStoreSuccessListener implements Response.Listener<JSONObject> {

    final DeleteStoreClickListener owner;

    DeleteStoreSuccessListener(DeleteStoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.owner.fragment.refreshList(false);
        this.owner.dialog.dismiss();
    }
}
