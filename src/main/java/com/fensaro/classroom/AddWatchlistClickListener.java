/*
 * Handles the positive button of the add-to-watchlist dialog. It passes the stored service URI and
 * the activity's discussion id, current watchlist status and watchlist button to the activity's
 * toggleWatchlist method.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

class AddWatchlistClickListener implements DialogInterface.OnClickListener {
    /**
     * Service URI string that WatchlistClickListener built and passed in; it goes to
     * toggleWatchlist unchanged.
     */
    final String key;
    final WatchlistClickListener owner;

    AddWatchlistClickListener(WatchlistClickListener listener, String key) {
        this.owner = listener;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The toggle runs only with a network. Otherwise a long toast is shown
        // and no request is made.
        if (NetworkUtil.isNetworkAvailable(this.owner.activity.context)) {
            // Status and button are read from the activity at click time, not when the dialog was
            // built.
            this.owner.activity.toggleWatchlist(this.key, this.owner.activity.discussionId, this.owner.activity.watchlistStatus, this.owner.activity.watchlistButton);
            return;
        }
        Toast.makeText(this.owner.activity.context, this.owner.activity.getString(R.string.msg_add_to_watchlist_failed), Toast.LENGTH_LONG).show();
    }
}
