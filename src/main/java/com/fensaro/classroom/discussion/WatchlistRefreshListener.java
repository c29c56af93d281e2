/*
 * On swipe-to-refresh, empties the fragment's discussion list and reloads the watchlist: from the
 * server when a network is available, otherwise from the response cached under "watchlist1" plus
 * the user id.
 */
package com.fensaro.classroom.discussion;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.common.NetworkUtil;

import app.storage.prefs.PrefsHelper;
class WatchlistRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscussionFragment owner;

    WatchlistRefreshListener(DiscussionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.isRefreshing = true;
        owner.discussions.clear();

        // When offline with nothing cached, neither branch runs, so the list stays empty and
        // isRefreshing stays true.
        if (NetworkUtil.isNetworkAvailable(owner.context)) {
            // get the discussions from the server
            owner.loadDiscussions("https://learning-hub.example/api/get_watchlist_discussion", "5", "0");
        } else if (PrefsHelper.contains("watchlist1" + owner.userId)) {
            try {
                // offline: display the stored response
                owner.showDiscussions(PrefsHelper.get("watchlist1" + owner.userId, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
