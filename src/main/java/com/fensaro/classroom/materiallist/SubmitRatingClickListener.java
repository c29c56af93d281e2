/*
 * Submit button for the rating dialog. It briefly disables the tapped view through AppUtils. It
 * then checks that a rating has been given. Only if the network is available does it pass the
 * adapter's recorded rating to submitRating with this dialog's progress bar and dialog.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.common.NetworkUtil;
import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class SubmitRatingClickListener implements View.OnClickListener {
        final MaterialListFragment.MaterialAdapter adapter;
        final int position;
        final ProgressBar progressBar;
        final Dialog dialog;

        SubmitRatingClickListener(MaterialListFragment.MaterialAdapter adapter, int position, ProgressBar progressBar, Dialog dialog) {
            this.adapter = adapter;
            this.position = position;
            this.progressBar = progressBar;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            AppUtils.disableViewBriefly(v);
            // ratingShowing stays false until RatingChangeListener sees a change, so pressing
            // submit first only shows a prompt.
            if (!adapter.ratingShowing) {
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
            } else if (NetworkUtil.isNetworkAvailable(adapter.context)) {
                adapter.submitRating(position, adapter.ratingValue, progressBar, dialog);
            }
        }
    }
