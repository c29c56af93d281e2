/*
 * Handles the negative button of the remove-from-watchlist dialog by doing nothing, so closing the
 * dialog is the only effect.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class RemoveWatchlistCancelListener implements DialogInterface.OnClickListener {
    final WatchlistClickListener owner;

    RemoveWatchlistCancelListener(WatchlistClickListener watchlistClickListener) {
        this.owner = watchlistClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
