/*
 * Send button of the rating dialog. It refuses to submit until the adapter's hasRated flag is set
 * by RatingChangeListener. Otherwise, with network available, it passes the position, the
 * adapter's ratingValue, the progress bar and the dialog to submitRating.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.school365.csi.R;
import com.fensaro.common.NetworkUtil;
import com.fensaro.Utils.AppUtils;

class SubmitRatingListener implements View.OnClickListener {

    final MaterialAdapter fragment;
    final int position;
    final ProgressBar progressBar;
    final Dialog dialog;

    SubmitRatingListener(MaterialAdapter materialAdapter,
                                int itemPos,
                                ProgressBar progBar,
                                Dialog del) {
        fragment = materialAdapter;
        position = itemPos;
        progressBar = progBar;
        dialog = del;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        if (!fragment.hasRated) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
        } else if (NetworkUtil.isNetworkAvailable(fragment.activity)) {
            // The value sent is the adapter's ratingValue, that is, the last change
            // RatingChangeListener recorded.
            fragment.submitRating(position, fragment.ratingValue, progressBar, dialog);
        }
    }
}
