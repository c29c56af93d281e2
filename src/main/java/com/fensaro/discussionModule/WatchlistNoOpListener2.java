/*
 * Dialog button handler with an empty body that holds the WatchlistClickListener2 it was built
 * with; pressing the button only lets the dialog dismiss.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class WatchlistNoOpListener2 implements DialogInterface.OnClickListener {
    final WatchlistClickListener2 listener;

    WatchlistNoOpListener2(final WatchlistClickListener2 WatchlistClickListener2) {
        listener = WatchlistClickListener2;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
