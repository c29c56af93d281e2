/*
 * Resets the adapter's ratingDone flag to false whenever the rating dialog is dismissed, by any
 * path.
 */
package com.fensaro.classroom.materiallist;

import android.content.DialogInterface;

class RatingDialogDismissListener implements DialogInterface.OnDismissListener {
        final MaterialListFragment.MaterialAdapter adapter;

        RatingDialogDismissListener(MaterialListFragment.MaterialAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            adapter.ratingDone = false;
        }
    }
