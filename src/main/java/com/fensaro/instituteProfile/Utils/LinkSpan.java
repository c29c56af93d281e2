package com.fensaro.instituteProfile.Utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Clickable span that draws with the helper's link style and hands clicks
 * straight back to the helper.
 */
class LinkSpan extends ClickableSpan {
    final ExpandableTextHelper owner;
    final TextView textView;
    final String text;

    LinkSpan(ExpandableTextHelper owner, TextView textView, String text) {
        this.owner = owner;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        owner.onLinkClick(textView, text);
    }

    /**
     * Underline, colour and size are read from the helper on every redraw, so changes made there
     * show on the next draw.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the default link colour and underline first, and the helper's
        // values then override them.
        super.updateDrawState(ds);
        ds.setUnderlineText(owner.underlineText);
        ds.setColor(owner.linkColor);
        ds.setTextSize(owner.linkTextSize);
    }
}
