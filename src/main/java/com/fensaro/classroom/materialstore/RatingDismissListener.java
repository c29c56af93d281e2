/*
 * Closes the given dialog without sending anything after briefly disabling the tapped view;
 * ratingPending and selectedRating on the fragment are left as they were.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class RatingDismissListener implements View.OnClickListener {

    final DiscussListFragment detailFragment;
    final Dialog dialog;

    RatingDismissListener(DiscussListFragment detailFragment, Dialog dialog) {
        this.detailFragment = detailFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        dialog.dismiss();
    }
}
