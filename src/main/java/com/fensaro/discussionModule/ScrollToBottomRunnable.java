/*
 * Scrolls the comment list to its newest comment after collapsing the app bar. Without a comment
 * adapter it does nothing.
 */
package com.fensaro.discussionModule;

/**
 * This runnable scrolls down comment recycler view
 */
class ScrollToBottomRunnable implements Runnable {

    final DiscussionFocusListener owner;

    ScrollToBottomRunnable(DiscussionFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.details.commentAdapter != null) {
            owner.details.appBar.setExpanded(false);
            // The last index is the item count minus one.
            owner.details.commentsList.scrollToPosition(owner.details.commentAdapter.getItemCount() - 1);
        }
    }
}
