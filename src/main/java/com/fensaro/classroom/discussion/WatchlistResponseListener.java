/*
 * Stores each successful watchlist response under the same "watchlist1" plus user id key the
 * refresh listener reads offline, then hands it to the fragment for display.
 */
package com.fensaro.classroom.discussion;

import com.android.volley.Response;

import app.storage.prefs.PrefsHelper;
class WatchlistResponseListener implements Response.Listener<String> {
    final DiscussionFragment owner;

    WatchlistResponseListener(DiscussionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        // keep the response for offline use
        PrefsHelper.put("watchlist1" + owner.userId, response);
        PrefsHelper.commit();
        // display the response
        owner.showDiscussions(response);
    }
}
