package com.fensaro.instituteProfile.Utils;

import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Clickable span whose click is posted to a Handler and handed to the helper
 * afterwards instead of being handled right away.
 */
class DeferredLinkSpan extends ClickableSpan {
    final ExpandableTextHelper owner;
    final TextView textView;
    final String text;

    DeferredLinkSpan(ExpandableTextHelper owner, TextView textView, String text) {
        this.owner = owner;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        // new Handler() binds to the calling thread's looper, which is the UI thread for clicks.
        // performSpanClick therefore runs there too, but only after the current touch event
        // finishes.
        new Handler().post(new SpanClickRunnable(this));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(owner.underlineText);
        // The deferred colour and size are separate helper fields from those LinkSpan uses, so the
        // two span kinds can look different.
        ds.setColor(owner.deferredLinkColor);
        ds.setTextSize(owner.deferredTextSize);
    }
}
