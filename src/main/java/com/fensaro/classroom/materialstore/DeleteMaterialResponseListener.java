/*
 * Handles the server reply to a material delete. getParams builds the request body and shows the
 * progress bar, then onSuccess or onError hides it again. On a zero status it closes the dialog,
 * shows the server message or a default text, drops the item at the stored position from the
 * adapter's list and refreshes it. When the adapter's host is a MaterialListFragment, it also
 * tells that host to update its material count.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.school365.csi.R;
import com.fensaro.classroom.materiallist.MaterialListFragment;

import app.attendance.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DeleteMaterialResponseListener implements ApiCallback {

    final MaterialAdapter fragment;
    final ProgressBar progressBar;
    final Dialog dialog;
    final int position;
    /**
     * Passed as the second argument to MaterialListFragment.updateMaterialCount after a successful
     * delete.
     */
    final boolean refresh;
    final String matId;

    DeleteMaterialResponseListener(MaterialAdapter materialAdapter,
                                          ProgressBar progBar,
                                          Dialog del,
                                          int itemPos,
                                          boolean refreshFlag,
                                          String materialId) {
        fragment = materialAdapter;
        progressBar = progBar;
        dialog = del;
        position = itemPos;
        refresh = refreshFlag;
        matId = materialId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        // Any non-zero status is ignored: the progress bar is already hidden, the dialog stays
        // open and no message appears.
        if (response.optInt("status") == 0) {
            dialog.dismiss();
            String msg = response.optString("msg");
            if (msg != null && msg.length() > 0) {
                Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.v_material_deleted_successfully), Toast.LENGTH_SHORT).show();
            }
            // Removal is by index, so position must still point at the deleted item when the reply
            // arrives.
            fragment.materials.remove(position);
            fragment.notifyDataSetChanged();

            if (fragment.fragmentManager instanceof MaterialListFragment) {
                ((MaterialListFragment) fragment.fragmentManager).updateMaterialCount(false, refresh);
            } else if (fragment.fragmentManager instanceof MaterialStoreFragment) {
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.activity, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", fragment.session.getUserId());
        params.put("mat_id", matId);
        // The progress bar is shown while the parameters are built, so it appears as the request
        // is prepared; onSuccess or onError hides it.
        progressBar.setVisibility(View.VISIBLE);
        return params;
    }
}
