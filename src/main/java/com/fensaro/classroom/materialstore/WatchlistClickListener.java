/*
 * Opens a confirm dialog before adding a discussion to the watchlist or removing it, choosing its
 * texts from the fragment's inWatchlist flag. The positive button goes to
 * RefreshConfirmClickListener, which calls the fragment's toggleWatchlist, and the negative one to
 * DismissClickListener; both reach the fragment through this listener's field. Offline, a click
 * does nothing.
 */
package com.fensaro.classroom.materialstore;

import android.app.AlertDialog;
import android.view.View;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

/**
 * OnClickListener asking the user to confirm adding to or removing from the watchlist
 */
class WatchlistClickListener implements View.OnClickListener {
    final  DiscussListFragment fragment;

    WatchlistClickListener(DiscussListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // The event is logged only when online, before the dialog is built.
        if(NetworkUtil.isOnline(fragment.context)) {
            CommonUtil.logEvent("Add to watchlist activity in store");
            // build confirm/cancel alert dialog
            String title,message,left,right;
            // Outside the watchlist the add texts are used, inside it the discard texts; both use
            // CANCEL for the negative button.
            if(!fragment.inWatchlist){
                title = fragment.getString(R.string.discussionAddToWatchTitle);
                message = fragment.getString(R.string.discussionAddToWatchMessage);
                left = fragment.getString(R.string.discussionAdd);
                right = fragment.getString(R.string.CANCEL);
            }else{
                title = fragment.getString(R.string.discussionDiscardFromTitle);
                message = fragment.getString(R.string.discussionDiscardFromMessage);
                left = fragment.getString(R.string.discard_upper);
                right = fragment.getString(R.string.CANCEL);
            }
            new AlertDialog.Builder(fragment.context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(left, new RefreshConfirmClickListener(WatchlistClickListener.this))
                    .setNegativeButton(right, new DismissClickListener(WatchlistClickListener.this))
                    .show();
        }
    }
}
