/*
 * Callback for an API call that reports a material download: getParams supplies the material id
 * and shows the fragment's progress bar, and onSuccess or onError hides it again. On a zero status
 * the first info entry's download_count is stored in the fragment's materialDetail, which is
 * marked downloaded, and the count, the open label and the layout background are refreshed.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.attendance.network.ApiCallback;

class DownloadCountListener implements ApiCallback {

        final DiscussListFragment fragment;
        final String matId;

        DownloadCountListener(DiscussListFragment fragment, String matId){
            this.fragment = fragment;
            this.matId = matId;
        }

        @Override
        public void onSuccess(JSONObject response) {

            // Skips all UI updates once the fragment is no longer attached, since its views and
            // resources may be unavailable then.
            if(fragment.isAdded()) {
                fragment.progressBar.setVisibility(View.GONE);
                if (response.optInt("status") == 0) {
                    JSONArray infoArray = response.optJSONArray("info");
                    // Only the first element of info is read, and its download_count string is
                    // stored as it arrives.
                    JSONObject infoObject = infoArray.optJSONObject(0);
                    String downloadCount = infoObject.optString("download_count");
                    fragment.materialDetail.setDownloadCount(downloadCount);
                    fragment.materialDetail.setDownloaded(true);
                    fragment.tvDownloadCount.setText(fragment.materialDetail.getDownloadCount());
                    fragment.tvDownloadOpen.setText(fragment.activity.getResources().getString(R.string.OPEN));
                    fragment.watchlistDownloadLayout.setBackgroundColor(fragment.context.getResources().getColor(R.color.bg_blue_transparent));
                }
            }
        }

        @Override
        public Map<String, String> getParams() {

            Map<String, String> params = new HashMap<>();
            params.put("mat_id", matId);
            fragment.progressBar.setVisibility(View.VISIBLE);
            return params;
        }

        @Override
        public void onError(String error) {

            fragment.progressBar.setVisibility(View.GONE);
            Toast.makeText(fragment.activity, error, Toast.LENGTH_SHORT).show();
        }
    }
