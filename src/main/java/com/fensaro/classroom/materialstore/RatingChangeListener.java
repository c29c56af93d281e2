/*
 * Records the rating bar's new value on the adapter and sets hasRated, which SubmitRatingListener
 * checks before sending. The fromUser flag is ignored, so changes made in code count too.
 */
package com.fensaro.classroom.materialstore;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final MaterialAdapter fragment;

    RatingChangeListener(MaterialAdapter materialAdapter) {
        fragment = materialAdapter;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        fragment.hasRated = true;
        fragment.ratingValue = v;
    }
}
