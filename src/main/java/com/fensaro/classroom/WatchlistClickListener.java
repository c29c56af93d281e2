/*
 * Click handler for the watchlist button that asks for confirmation before the watchlist is
 * changed. The activity's watchlistStatus picks an add dialog when false and a remove dialog when
 * true. In either dialog the positive button's listener receives this object and the service URI
 * and performs the toggle, while the negative button does nothing.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.view.View;

import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

class WatchlistClickListener implements View.OnClickListener {
    final ClassDiscussionDetailActivity activity;

    WatchlistClickListener(ClassDiscussionDetailActivity classDiscussionDetailActivity) {
        this.activity = classDiscussionDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // The URI is resolved once per click and shared by both dialog branches.
        String uri = ServiceUris.getAddToWatchlistUri().toString();
        if (!this.activity.watchlistStatus) {
            // The add dialog uses resource ids for its title, message and positive label directly,
            // while its negative label and every remove-dialog string are resolved through
            // getString.
            new AlertDialog.Builder(this.activity.context).setTitle(R.string.add_to_watchlist_title).setMessage(R.string.watchlist_msg).setPositiveButton(R.string.add_to_watchlist, new AddWatchlistClickListener(this, uri)).setNegativeButton(this.activity.getString(R.string.cancel_upper), new AddWatchlistCancelListener(this)).show();
        } else {
            new AlertDialog.Builder(this.activity.context).setTitle(this.activity.getString(R.string.msg_remove_from_watchlist_dialog_title)).setMessage(this.activity.getString(R.string.msg_remove_from_watchlist_dialog_message)).setPositiveButton(this.activity.getString(R.string.btn_remove_from_watchlist_dialog_yes), new RemoveWatchlistClickListener(this, uri)).setNegativeButton(this.activity.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new RemoveWatchlistCancelListener(this)).show();
        }
    }
}
