/*
 * Positive-button handler for the watchlist dialog. It asks the owner's adapter to toggle the
 * current material's watchlist state, then dismisses the dialog.
 */
package com.fensaro.classroom.materiallist;

import android.content.DialogInterface;

class ConfirmWatchlistListener implements DialogInterface.OnClickListener {
        final WatchlistClickListener owner;

        ConfirmWatchlistListener(WatchlistClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            owner.adapter.toggleWatchlist();
            dialog.dismiss();
        }
    }
