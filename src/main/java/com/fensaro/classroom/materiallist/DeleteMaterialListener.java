/*
 * Callback for a delete-material request. getParams sends the user id and the adapter's current
 * material id, and shows the progress bar. The result callbacks hide the progress bar again. On
 * success, the dialog closes and a toast is shown, using the server message or a default text. The
 * item at the captured position is removed from the adapter, and a MaterialListFragment host is
 * told to update its material count. Failures leave the dialog open and show the server or error
 * message.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.classroom.materialstore.MaterialStoreFragment;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import app.attendance.network.ApiCallback;

import org.json.JSONObject;

class DeleteMaterialListener implements ApiCallback {
        final MaterialListFragment.MaterialAdapter adapter;
        final ProgressBar progressBar;
        final Dialog dialog;
        final int position;
        final boolean refresh;

        DeleteMaterialListener(MaterialListFragment.MaterialAdapter adapter, ProgressBar progressBar, Dialog dialog, int position, boolean refresh) {
            this.adapter = adapter;
            this.progressBar = progressBar;
            this.dialog = dialog;
            this.position = position;
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(JSONObject response) {
            Log.d("MaterialListFragment", "OnSuccessListener: " + response);
            progressBar.setVisibility(View.GONE);
            // A status of 0 means success. Any other value, including a missing field, which reads
            // as 0, goes to the else branch only when the field is present and non-zero.
            if (response.optInt("status") == 0) {
                dialog.dismiss();
                // optString yields an empty string rather than null for a missing key, so the
                // empty check selects the default "deleted" text.
                String msg = response.optString("msg");
                if (msg != null && msg.length() > 0) {
                    Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.v_material_deleted_successfully), Toast.LENGTH_SHORT).show();
                }
                // Removes by the position captured at construction. The list must not have shifted
                // since then, and that position must match the material whose id was sent.
                adapter.items.remove(position);
                adapter.notifyDataSetChanged();
                androidx.fragment.app.Fragment host = adapter.host;
                // Only a MaterialListFragment host has its count refreshed, with false plus the
                // refresh flag passed through. A MaterialStoreFragment host needs nothing more.
                if (host instanceof MaterialListFragment) {
                    ((MaterialListFragment) host).updateMaterialCount(false, refresh);
                } else if (host instanceof MaterialStoreFragment) {
                    // nothing further to update for the store screen
                }
            } else {
                // On a non-zero status the dialog stays open, so the user sees the server's
                // message and can retry.
                Toast.makeText(adapter.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", adapter.imageHelper.getUserId());

            // Reads currentMaterial when the params are built, so it must already point at the
            // material being deleted.
            params.put("mat_id", adapter.currentMaterial.getMatId());
            Log.d("MaterialListFragment", "OnPreExecute: " + params);
            // Showing the progress bar here pairs with hiding it in onSuccess and onError.
            progressBar.setVisibility(View.VISIBLE);
            return params;
        }

        @Override
        public void onError(String errorString) {
            Log.i("MaterialListFragment", "OnErrorListener: " + errorString);
            // The dialog is left open after a network error; only the progress bar is hidden and
            // the error shown.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(adapter.context, errorString, Toast.LENGTH_SHORT).show();
        }
    }
