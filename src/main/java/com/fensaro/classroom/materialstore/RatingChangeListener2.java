/*
 * Records the latest rating bar value on DiscussListFragment and flags it pending, for any change
 * whether or not fromUser is set; SubmitRatingClickListener reads both fields.
 */
package com.fensaro.classroom.materialstore;

import android.widget.RatingBar;

class RatingChangeListener2 implements RatingBar.OnRatingBarChangeListener {

    final DiscussListFragment detailFragment;

    RatingChangeListener2(DiscussListFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        detailFragment.ratingPending = true;
        detailFragment.selectedRating = rating;
    }
}
