package com.fensaro.discussionModule;

/**
 * This runnable scrolls the comment recycler view to its last item
 */
class ScrollToLastItemRunnable implements Runnable {

    final DiscussionDetails details;

    ScrollToLastItemRunnable(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        // commentsList must already have an adapter when this runs. The app bar is collapsed
        // first.
        details.collapseAppBar();
        details.commentsList.scrollToPosition(details.commentsList.getAdapter().getItemCount() - 1);
    }
}
