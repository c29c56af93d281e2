/*
 * Sends the pending rating when the dialog's submit button is tapped: with no rating change
 * recorded it asks the user to rate, otherwise after a network check it calls submitRating with
 * the stored value, progress bar and dialog.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.ValidationUtil;
import com.school365.csi.R;

class SubmitRatingClickListener implements View.OnClickListener {

    final DiscussListFragment detailFragment;
    final Dialog dialog;
    final ProgressBar progressBar;

    SubmitRatingClickListener(DiscussListFragment detailFragment, ProgressBar progressBar, Dialog dialog) {
        this.detailFragment = detailFragment;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);

        // ratingPending is set by RatingChangeListener2 on any change of the bar.
        if (!this.detailFragment.ratingPending) {
            Toast.makeText(detailFragment.activity, detailFragment.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
        } else {
            if (ValidationUtil.checkNetwork(this.detailFragment.activity, true))
                detailFragment.submitRating(this.detailFragment.selectedRating, progressBar, dialog);
        }
    }
}
