/*
 * Dialog button handler that asks the WatchlistClickListener2's fragment to add that listener's
 * item to the watchlist by its did, without the analytics event that AddToWatchlistClickListener
 * records.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class WatchlistClickListener implements DialogInterface.OnClickListener {
    final WatchlistClickListener2 listener;


    WatchlistClickListener(final WatchlistClickListener2 watchlistClickListener2) {
        listener = watchlistClickListener2;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.addToWatchlist(listener.item.optString("did"));
    }
}
