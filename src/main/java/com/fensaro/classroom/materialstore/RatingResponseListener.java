/*
 * Carries a rating submission for one material. getParams sends the user id, the adapter's
 * selectedMaterial id and the rating, and shows the progress bar; onSuccess and onError hide it.
 * On a zero status it closes the dialog, writes the user's rating, the server's new_rate average
 * and, when present, rate_by_people into the material at the stored position, puts it back,
 * refreshes the list and shows the server's msg. Any other status shows a fixed rating-error
 * toast.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.school365.csi.R;

import app.attendance.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Listener for rating submission response
 */
class RatingResponseListener implements ApiCallback {

    final MaterialAdapter fragment;
    final ProgressBar progressBar;
    final Dialog dialog;
    final int position;
    final float rating;

    RatingResponseListener(MaterialAdapter fragment, ProgressBar progressBar,
                           Dialog dialog, int position, float rating) {
        this.fragment = fragment;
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
            String avgRating = response.optString("new_rate");
            float newRating = (avgRating != null && avgRating.length() > 0) ? Float.parseFloat(avgRating) : 0.0f;

            // selectedMaterial is reassigned from position, so the update always lands on the item
            // at that index.
            fragment.selectedMaterial = fragment.materials.get(position);
            // Example: a rating of 4.0f is stored as "4.0", because float concatenation keeps the
            // decimal part.
            fragment.selectedMaterial.setRating(rating + "");
            fragment.selectedMaterial.setAverageRating(avgRating);

            // An empty or absent rate_by_people leaves the previous count in place.
            if (response.optString("rate_by_people") != null && response.optString("rate_by_people").length() > 0)
                fragment.selectedMaterial.setRatedByCount(response.optString("rate_by_people"));

            fragment.materials.set(position, fragment.selectedMaterial);
            fragment.notifyDataSetChanged();

            String msg = response.optString("msg");
            Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", fragment.session.getUserId());
        // mat_id comes from selectedMaterial, not from position, so selectedMaterial must already
        // be the rated item when the request is built; TouchRatingListener sets it when the dialog
        // opens.
        params.put("mat_id", fragment.selectedMaterial.getId());
        params.put("rating", rating + "");
        progressBar.setVisibility(View.VISIBLE);
        return params;
    }

    @Override
    public void onError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
