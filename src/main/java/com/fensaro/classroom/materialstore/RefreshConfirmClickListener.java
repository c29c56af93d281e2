/*
 * Positive-button handler for the watchlist confirm dialog: it calls toggleWatchlist on the
 * fragment held by the given WatchlistClickListener, then dismisses the dialog.
 */
package com.fensaro.classroom.materialstore;

import android.content.DialogInterface;

class RefreshConfirmClickListener implements DialogInterface.OnClickListener {


    final WatchlistClickListener listener;


    RefreshConfirmClickListener(WatchlistClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // toggle the watchlist state and dismiss
        listener.fragment.toggleWatchlist();
        dialog.dismiss();

    }
}
