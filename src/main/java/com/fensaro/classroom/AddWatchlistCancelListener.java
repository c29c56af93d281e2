/*
 * Handles the negative button of the add-to-watchlist dialog by doing nothing, so closing the
 * dialog is the only effect.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class AddWatchlistCancelListener implements DialogInterface.OnClickListener {
    final WatchlistClickListener owner;

    AddWatchlistCancelListener(WatchlistClickListener watchlistClickListener) {
        this.owner = watchlistClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
