/*
 * Runs a deferred span click by passing the span's TextView and text to its helper's
 * performSpanClick.
 */
package com.fensaro.instituteProfile.Utils;

class SpanClickRunnable implements Runnable {
    final DeferredLinkSpan span;

    SpanClickRunnable(DeferredLinkSpan span) {
        this.span = span;
    }

    @Override
    public void run() {
        span.owner.performSpanClick(span.textView, span.text);
    }
}
