/*
 * Deferred half of a PostingLinkSpan click: it runs on the handler's looper and passes the span's
 * TextView and linkText to handlePostedLinkClick.
 */
package com.fensaro.announcement.Utils;

class PostedLinkRunnable implements Runnable {
    final PostingLinkSpan span;

    PostedLinkRunnable(PostingLinkSpan postingLinkSpan) {
        this.span = postingLinkSpan;
    }

    @Override
    public void run() {
        span.owner.handlePostedLinkClick(span.textView, span.linkText);
    }
}
