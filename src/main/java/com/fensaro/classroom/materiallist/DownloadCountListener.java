/*
 * Callback for a download-count request on one material. getParams sends the material id and shows
 * the fragment's progress bar. On a success status, while the fragment is still attached, the
 * material at the captured position is marked downloaded with the server's count. The adapter is
 * then refreshed and the list reloaded. Errors hide the progress bar and show the message as a
 * toast.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import app.attendance.network.ApiCallback;

import org.json.JSONObject;

class DownloadCountListener implements ApiCallback {
    final MaterialListFragment fragment;
    final int position;
    final String matId;

    DownloadCountListener(MaterialListFragment fragment, int position, String matId) {
        this.fragment = fragment;
        this.position = position;
        this.matId = matId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        fragment.progressBar.setVisibility(View.GONE);
        // Updates only while the fragment is attached and the status is 0. Otherwise the response
        // is ignored after the progress bar is hidden.
        if (fragment.isAdded() && response.optInt("status") == 0) {
            try {
                String count = response.optString("download_count");
                // Also makes this material the fragment's currentMaterial. An out-of-range
                // position throws and is caught below.
                fragment.currentMaterial = fragment.materials.get(position);
                fragment.currentMaterial.setDownloadCount(count);
                fragment.currentMaterial.setDownloaded(true);
                fragment.adapter.notifyDataSetChanged();
                // Called with false after the adapter has already been notified of the updated
                // count.
                fragment.reloadList(false);
                fragment.progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mat_id", matId);
        // The progress bar becomes visible when the request parameters are built, and both
        // callbacks hide it.
        fragment.progressBar.setVisibility(View.VISIBLE);
        return params;
    }

    @Override
    public void onError(String msg) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show();
    }
}
