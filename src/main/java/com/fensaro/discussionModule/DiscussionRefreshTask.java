/*
 * Runnable that hides the attachment panel and then the attachment preview on the discussion
 * details screen.
 */
package com.fensaro.discussionModule;

class DiscussionRefreshTask implements Runnable {
    final DiscussionDetails details;

    DiscussionRefreshTask(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override // java.lang.Runnable
    public void run() {
        details.hideAttachmentPanel();
        details.hideAttachmentPreview();
    }
}
