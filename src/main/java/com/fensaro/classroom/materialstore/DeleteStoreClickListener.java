/*
 * Deletes a store when its confirm button is tapped: it posts the user id and store id, and
 * DeleteStoreSuccessListener or DeleteStoreErrorListener handle the reply, each keeping a
 * reference back to this listener for the fragment and dialog.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DeleteStoreClickListener implements View.OnClickListener {

    final MaterialStoreFragment fragment;
    final String storeId;
    final Dialog dialog;

    DeleteStoreClickListener(MaterialStoreFragment fragment, String storeId, Dialog dialog) {
        this.fragment = fragment;
        this.storeId = storeId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("user_id", BaseClassroomFragment.session.getUserId());
        params.put("store_id", storeId);

        Request<JSONObject> editMaterial = new DebugJsonRequest(Request.Method.POST, "https://school-portal.example/api/delete_store", params, new DeleteStoreSuccessListener(this), new DeleteStoreErrorListener(this));
        // A 20000 ms timeout with 0 retries and a backoff of 1 means one attempt that fails after
        // 20 seconds without a reply.
        editMaterial.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(editMaterial, "EditMaterial");
    }
}
