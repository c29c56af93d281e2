/*
 * Handles the watch-list request for the adapter's currentMaterial. getParams sends the user id
 * from imageHelper and the material id. onSuccess either reloads the list or reports which change
 * failed.
 */
package com.fensaro.classroom.materiallist;

import android.widget.Toast;

import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class WatchListCallback implements ApiCallback {
    final MaterialListFragment.MaterialAdapter owner;

    WatchListCallback(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject result) {
        int status = result.optInt("status");
        // Status 0 calls fetchMaterials(false, "", false) and then shows the server's info text.
        if (status == 0) {
            String message = result.optString("info");
            owner.fragment.fetchMaterials(false, "", false);
            Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
        } else {
            // The error text follows the material's state when the answer arrives: if it is in the
            // watch list, removal failed; otherwise adding failed.
            if (owner.currentMaterial.isInWatchList()) {
                Toast.makeText(
                                owner.context,
                                owner.context.getResources()
                                        .getString(R.string.v_error_removing_watch_list),
                                Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(
                                owner.context,
                                owner.context.getResources()
                                        .getString(R.string.v_error_adding_watch_list),
                                Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", owner.imageHelper.getUserId());
        // The id comes from currentMaterial when params are built, so selecting another row before
        // then changes which id is sent.
        params.put("mat_id", owner.currentMaterial.getMaterialId());
        return params;
    }

    @Override
    public void onError(String error_msg) {
        Toast.makeText(owner.context, error_msg, Toast.LENGTH_SHORT).show();
    }
}
