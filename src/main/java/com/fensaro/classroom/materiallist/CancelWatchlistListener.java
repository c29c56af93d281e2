/*
 * Negative-button handler for the watchlist dialog built by WatchlistClickListener. It only
 * dismisses the dialog, leaving the watchlist state unchanged.
 */
package com.fensaro.classroom.materiallist;

import android.content.DialogInterface;

class CancelWatchlistListener implements DialogInterface.OnClickListener {
        final WatchlistClickListener owner;

        CancelWatchlistListener(WatchlistClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
