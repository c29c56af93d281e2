/*
 * Dialog button handler that records an analytics event. It then asks the fragment held by
 * WatchlistClickListener2 to add that listener's item to the watchlist, keyed by the item's did
 * (an empty string if absent).
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

import com.fensaro.classroom.utill.CommonUtil;

class AddToWatchlistClickListener implements DialogInterface.OnClickListener {

    final WatchlistClickListener2 listener;


    AddToWatchlistClickListener(final WatchlistClickListener2 WatchlistClickListener2) {
        listener = WatchlistClickListener2;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonUtil.trackEvent("Add to watchlist activity in discussion");
        listener.fragment.addToWatchlist(listener.item.optString("did"));
    }
}
