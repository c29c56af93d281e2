package com.fensaro.discussionModule;

import androidx.recyclerview.widget.RecyclerView;

class DiscussionScrollListener extends RecyclerView.OnScrollListener {
    final DiscussionDetails details;

    DiscussionScrollListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Any vertical movement hides the comment bar. The divider is shown on every scroll event.
        if (i2 > 0 || (i2 < 0 && details.addCommentLayout.getVisibility() == 0)) {
            details.addCommentLayout.setVisibility(8);
        }
        details.commentsDivider.setVisibility(0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // The idle state 0 brings the bar back and hides the divider, so when scrolling stops only
        // the bar shows.
        if (i == 0) {
            details.addCommentLayout.setVisibility(0);
            details.commentsDivider.setVisibility(8);
        }
        super.onScrollStateChanged(recyclerView, i);
    }
}
