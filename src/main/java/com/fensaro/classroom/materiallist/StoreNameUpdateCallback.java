/*
 * Handles one store-rename request. getParams sends the user, store id and new name and shows the
 * progress bar; both onSuccess and onError hide it again. Only a status of 0 closes the dialog and
 * applies the name to both materialStore and storeNameText.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.classroom.materialstore.BaseClassroomFragment;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class StoreNameUpdateCallback implements ApiCallback {
    final MaterialListFragment owner;
    final ProgressBar progressBar;
    final Dialog dialog;
    final String storeName;

    StoreNameUpdateCallback(MaterialListFragment owner, ProgressBar progressBar,
                            Dialog dialog, String storeName) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.storeName = storeName;
    }

    @Override
    public void onSuccess(JSONObject result) {
        progressBar.setVisibility(View.GONE);
        // Any other status leaves the dialog open and shows no message.
        if (result.optInt("status") == 0) {
            dialog.dismiss();
            String message = result.optString("msg");
            owner.materialStore.setStoreName(storeName);
            owner.storeNameText.setText(storeName);
            // The server's msg is shown when present; otherwise a fixed success string is used.
            if (message != null && message.length() > 0) {
                Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner.activity,
                        owner.getResources().getString(R.string.v_store_name_updated_successfully),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseClassroomFragment.session.getUserId());
        params.put("store_id", owner.materialStore.getStoreId());
        params.put("store_name", storeName);

        progressBar.setVisibility(View.VISIBLE);
        return params;
    }

    @Override
    public void onError(String error_msg) {
        // On failure the dialog stays open and materialStore keeps its old name.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(owner.activity, error_msg, Toast.LENGTH_SHORT).show();
    }
}
