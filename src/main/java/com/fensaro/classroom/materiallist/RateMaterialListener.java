/*
 * Callback for submitting a star rating for the material at a captured position. getParams sends
 * user id, material id and rating, and shows the progress bar. On success, the dialog closes and
 * the material's own rating, average rating and optional rater count are updated. The list is
 * refreshed and the server message shown. A non-zero status shows a generic rating error, and a
 * network error shows its message; both leave the dialog open.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import app.attendance.network.ApiCallback;

import org.json.JSONObject;

class RateMaterialListener implements ApiCallback {
        final MaterialListFragment.MaterialAdapter adapter;
        final ProgressBar progressBar;
        final Dialog dialog;
        final int position;
        final float rating;

        RateMaterialListener(MaterialListFragment.MaterialAdapter adapter, ProgressBar progressBar, Dialog dialog, int position, float rating) {
            this.adapter = adapter;
            this.progressBar = progressBar;
            this.dialog = dialog;
            this.position = position;
            this.rating = rating;
        }

        @Override
        public void onSuccess(JSONObject response) {
            progressBar.setVisibility(View.GONE);
            if (response.optInt("status") == 0) {
                dialog.dismiss();
                // An empty new_rate leaves newRate at 0 for the rating bar. A value like "3.5"
                // becomes 3.5f, while a non-numeric value makes parseFloat throw.
                String newRateString = response.optString("new_rate");
                float newRate = 0;
                if (newRateString != null && newRateString.length() > 0) {
                    newRate = Float.parseFloat(newRateString);
                }
                // Repoints currentMaterial at the rated item before editing and storing it back at
                // the same position.
                adapter.currentMaterial = adapter.items.get(position);
                // The float is saved as text, so a rating of 4 becomes "4.0".
                adapter.currentMaterial.setMyRating(rating + "");
                // The raw new_rate string is stored even when empty, while the bar below shows 0
                // in that case.
                adapter.currentMaterial.setRating(newRateString);
                // The rater count is replaced only when the server sends a non-empty value;
                // otherwise the previous count stays.
                if (response.optString("rate_by_people") != null && response.optString("rate_by_people").length() > 0) {
                    adapter.currentMaterial.setRatedByPeople(response.optString("rate_by_people"));
                }
                adapter.items.set(position, adapter.currentMaterial);
                adapter.notifyDataSetChanged();
                // Sets the bar on the adapter's current holder directly, in addition to the list
                // refresh above.
                adapter.holder.ratingBar.setRating(newRate);
                String msg = response.optString("msg");
                Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", adapter.imageHelper.getUserId());

            // Uses currentMaterial as it is when the params are built, so it must be the material
            // being rated.
            params.put("mat_id", adapter.currentMaterial.getMatId());
            // Sends the rating as text, e.g. 4.5f as "4.5".
            params.put("rating", rating + "");
            progressBar.setVisibility(View.VISIBLE);
            return params;
        }

        @Override
        public void onError(String errorString) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(adapter.context, errorString, Toast.LENGTH_SHORT).show();
        }
    }
