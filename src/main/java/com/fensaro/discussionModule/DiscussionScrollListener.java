/*
 * Hides the add-comment bar and shows the divider while the comment list scrolls. When scrolling
 * stops it brings the bar back and hides the divider, so the two are never both shown at rest.
 */
package com.fensaro.discussionModule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DiscussionScrollListener extends RecyclerView.OnScrollListener {
    final DiscussionDetails details;

    DiscussionScrollListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Positive dy hides the bar. Negative dy hides it only when it is visible, which ends in
        // the same GONE state, and zero dy leaves it as it is.
        if (dy > 0 || (dy < 0 && details.addCommentLayout.getVisibility() == View.VISIBLE)) {
            details.addCommentLayout.setVisibility(View.GONE);
        }
        // The divider is shown on every scroll callback, including one with zero dy.
        details.commentsDivider.setVisibility(View.VISIBLE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The idle state brings the bar back and hides the divider, so when scrolling stops only
        // the bar shows.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            details.addCommentLayout.setVisibility(View.VISIBLE);
            details.commentsDivider.setVisibility(View.GONE);
        }
        super.onScrollStateChanged(recyclerView, newState);
    }
}
