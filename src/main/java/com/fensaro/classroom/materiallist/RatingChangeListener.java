/*
 * Records every change of the rating bar on the adapter, whether made by the user or not.
 * ratingShowing becomes true and ratingValue holds the stars; SubmitRatingClickListener reads
 * both.
 */
package com.fensaro.classroom.materiallist;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
        final MaterialListFragment.MaterialAdapter adapter;

        RatingChangeListener(MaterialListFragment.MaterialAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating,
                                    boolean fromUser) {
            adapter.ratingShowing = true;
            adapter.ratingValue = rating;
        }
    }
