/*
 * Clickable span for ExpandableTextHelper text. A click passes the TextView and the span's
 * linkText to the helper's handleLinkClick at once, and drawing takes underline, colour and text
 * size from the helper's link settings.
 */
package com.fensaro.announcement.Utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

class LinkSpan extends ClickableSpan {
    final ExpandableTextHelper owner;
    final TextView textView;
    final String linkText;

    LinkSpan(ExpandableTextHelper expandableTextHelper, TextView textView, String linkText) {
        this.owner = expandableTextHelper;
        this.textView = textView;
        this.linkText = linkText;
    }

    @Override
    public void onClick(View widget) {
        owner.handleLinkClick(textView, linkText);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(owner.underlineLinks);
        ds.setColor(owner.linkColor);
        ds.setTextSize(owner.linkTextSize);
    }
}
