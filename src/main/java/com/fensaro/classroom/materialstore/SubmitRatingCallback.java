/*
 * Sends a rating for the material open in DiscussListFragment and applies the server's reply.
 * getParams sends the user id, material id and the rating as text and shows the progress bar. On
 * status 0 the dialog closes, the bar shows the new rating, the msg is toasted and the average and
 * count in the header are updated; any other status shows a rating error toast.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class SubmitRatingCallback implements ApiCallback {

    final DiscussListFragment detailFragment;
    final Dialog dialog;
    final ProgressBar progressBar;
    final float rating;

    SubmitRatingCallback(DiscussListFragment detailFragment, ProgressBar progressBar, Dialog dialog, float rating) {
        this.detailFragment = detailFragment;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.rating = rating;
    }

    @Override
    public void onSuccess(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        if (response.optInt("status") == 0) {
            dialog.dismiss();
            detailFragment.ratingBar.setRating(rating);
            String msg = response.optString("msg");
            Toast.makeText(detailFragment.activity, msg, Toast.LENGTH_SHORT).show();
            // The stored average and the header text both use the server's new_rate.
            detailFragment.materialDetail.setAverageRating(response.optString("new_rate"));


            String averagerate = response.optString("new_rate");
            // optString gives an empty string when rate_by_people is missing, so the previous
            // count is kept and shown.
            if (response.optString("rate_by_people") != null && response.optString("rate_by_people").length() > 0)
                detailFragment.materialDetail.setRatingCount(response.optString("rate_by_people"));
            // For example new_rate 3.5 with a count of 12 gives the label followed by 3.5 (12).
            detailFragment.tvAverageRating.setText(detailFragment.getString(R.string.discussionShareAverage) + " " + averagerate + " (" + detailFragment.materialDetail.getRatingCount() + ")");
        } else {
            Toast.makeText(detailFragment.activity, detailFragment.activity.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseClassroomFragment.session.getUserId());
        params.put("mat_id", detailFragment.materialDetail.getMatId());
        // Concatenation formats the float, so a rating of 4 is sent as 4.0 and 3.5 as 3.5.
        params.put("rating", "" + rating);

        progressBar.setVisibility(View.VISIBLE);
        return params;
    }

    @Override
    public void onError(String error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(detailFragment.activity, error, Toast.LENGTH_SHORT).show();
    }
}
