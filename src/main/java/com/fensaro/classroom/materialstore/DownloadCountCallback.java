package com.fensaro.classroom.materialstore;

import android.util.Log;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.WebServiceUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

/**
 * Callback for one material's download count. position indexes fragment.materials and matId is
 * posted as mat_id.
 */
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
        // A response arriving after the fragment is detached is dropped before any view or list is
        // touched.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.progressBar.setVisibility(View.GONE);
        // Only status 0 updates the material. Any other status just hides the spinner.
        if (jsonObject.optInt("status") == 0) {
            String downloadCount = jsonObject.optString("download_count");
            // position must still point at the same material, because the list is not re-checked
            // here.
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

        // The same params are also posted through a future-backed request on the fragment's queue
        fragment.jsonRequest = RequestFuture.newFuture();
        // The future acts as both success and error listener, so its outcome is read from
        // fragment.jsonRequest rather than from this callback.
        Request<JSONObject> jsonReq = new DebugJsonRequest(Request.Method.POST, WebServiceUrls.DOWNLOAD_COUNT_URL, params, fragment.jsonRequest, fragment.jsonRequest);
        jsonReq.setShouldCache(false);
        // One attempt with a 100 s timeout and no retries.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1f));
        fragment.requestQueue.add(jsonReq);
        fragment.progressBar.setVisibility(View.VISIBLE);

        return params;
    }

    @Override
    public void onError(String error) {
        fragment.progressBar.setVisibility(View.GONE);
        Log.e(fragment.logTag, "OnErrorListener: " + error);
    }
}
