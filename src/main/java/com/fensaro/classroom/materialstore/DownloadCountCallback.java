/*
 * Reports a material download to the server and, on status 0, copies the returned download count
 * into the material at the given list position, marks it downloaded and redraws the list.
 * getParams shows the fragment's progress bar and both outcomes hide it.
 */
package com.fensaro.classroom.materialstore;

import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class DownloadCountCallback implements ApiCallback {

    final MaterialStoreFragment fragment;
    final int position;
    final String matId;

    DownloadCountCallback(MaterialStoreFragment fragment, int position, String matId) {
        this.fragment = fragment;
        this.position = position;
        this.matId = matId;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The reply can arrive after the fragment is detached; returning early avoids touching its
        // views.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.progressBar.setVisibility(View.GONE);
        if (jsonObject.optInt("status") == 0) {
            String downloadCount = jsonObject.optString("download_count");
            // position must still index the same material in fragment.materials; it is fixed when
            // this callback is built.
            fragment.currentMaterial = fragment.materials.get(position);
            fragment.currentMaterial.setDownloadCount(downloadCount);
            fragment.currentMaterial.setDownloaded(true);

            fragment.materialAdapter.notifyDataSetChanged();
            fragment.refreshList(true);
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mat_id", matId);

        // Shown while the count request is out; onSuccess and onError hide it again.
        fragment.progressBar.setVisibility(View.VISIBLE);

        return params;
    }

    @Override
    public void onError(String error) {
        fragment.progressBar.setVisibility(View.GONE);
        Log.e(fragment.logTag, "OnErrorListener: " + error);
    }
}
