/*
 * Handles a failed watchlist load by clearing the loading flags and spinners and, while the
 * fragment is attached, showing a message that asks the user to swipe down to retry.
 */
package com.fensaro.classroom.discussion;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WatchlistErrorListener implements Response.ErrorListener {
    final DiscussionFragment owner;

    WatchlistErrorListener(DiscussionFragment context) {
        owner = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (owner.loadMoreProgress.getVisibility() == View.VISIBLE) {
            owner.loadMoreProgress.setVisibility(View.GONE);
        }

        // Cleared before the attachment check, so it is reset even when the fragment is detached
        // or being removed.
        owner.isLoading = false;

        if (owner.isAdded() && !owner.isRemoving()) {
            owner.swipeRefreshLayout.setRefreshing(false);

            if (owner.isRefreshing) {
                owner.isRefreshing = false;
            }

            owner.loadingProgress.setVisibility(View.GONE);
            owner.messageView.setText("Something is not right, please swipe down to load discussions again.");
            owner.messageView.setVisibility(View.VISIBLE);
        }
    }
}
