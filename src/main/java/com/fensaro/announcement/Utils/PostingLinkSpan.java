/*
 * Clickable span for the posted link in ExpandableTextHelper text, drawn with the helper's
 * posted-link colour, text size and underline setting. A click does not act at once. It posts a
 * PostedLinkRunnable to a Handler on the current thread's looper, so handlePostedLinkClick runs
 * after the current event dispatch returns.
 */
package com.fensaro.announcement.Utils;

import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

class PostingLinkSpan extends ClickableSpan {
    final ExpandableTextHelper owner;
    final TextView textView;
    final String linkText;

    PostingLinkSpan(ExpandableTextHelper expandableTextHelper, TextView textView, String linkText) {
        this.owner = expandableTextHelper;
        this.textView = textView;
        this.linkText = linkText;
    }

    @Override
    public void onClick(View widget) {
        new Handler().post(new PostedLinkRunnable(this));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(owner.underlineLinks);
        ds.setColor(owner.postedLinkColor);
        ds.setTextSize(owner.postedLinkTextSize);
    }
}
