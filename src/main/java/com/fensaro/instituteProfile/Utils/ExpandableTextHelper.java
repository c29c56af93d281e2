package com.fensaro.instituteProfile.Utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows a long text cut short with a "more" link (LinkSpan) that opens it whole, followed by a
 * "less" link (DeferredLinkSpan) that cuts it short again. A text of at most COLLAPSED_LENGTH
 * characters is shown as it is. Made by Builder; one helper serves any number of TextViews.
 */
public class ExpandableTextHelper {

    /** Characters shown while a text is cut short. */
    static final int COLLAPSED_LENGTH = 150;

    private String moreLabel = "Read more";
    private String lessLabel = "Read less";
    /** Style of the more link (LinkSpan). */
    int linkColor;
    float linkTextSize;
    /** Style of the less link (DeferredLinkSpan). */
    int deferredLinkColor;
    float deferredTextSize;
    boolean underlineText;

    /** Shows text in textView, cut short when it is long. */
    public void applyTo(TextView textView, String text) {
        if (text == null || text.length() <= COLLAPSED_LENGTH) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(text.substring(0, COLLAPSED_LENGTH)).append("... ");
        int start = shown.length();
        shown.append(moreLabel);
        shown.setSpan(new LinkSpan(this, textView, text), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(textView, shown);
    }

    /** The more link was tapped: the whole text, then the less link. */
    void onLinkClick(TextView textView, String text) {
        SpannableStringBuilder shown = new SpannableStringBuilder(text).append(" ");
        int start = shown.length();
        shown.append(lessLabel);
        shown.setSpan(new DeferredLinkSpan(this, textView, text), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(textView, shown);
    }

    /** The less link was tapped: the text is cut short again. */
    void performSpanClick(TextView textView, String text) {
        applyTo(textView, text);
    }

    private void show(TextView textView, CharSequence shown) {
        textView.setText(shown, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Settings of an ExpandableTextHelper; label sizes are in px. */
    public static class Builder {
        private final ExpandableTextHelper helper = new ExpandableTextHelper();

        public Builder(Context context) {
            helper.linkTextSize = helper.deferredTextSize = new TextView(context).getTextSize();
        }

        public Builder setMoreLabel(String label) {
            helper.moreLabel = label;
            return this;
        }

        public Builder setLessLabel(String label) {
            helper.lessLabel = label;
            return this;
        }

        public Builder setMoreLabelColor(int color) {
            helper.linkColor = color;
            return this;
        }

        public Builder setLessLabelColor(int color) {
            helper.deferredLinkColor = color;
            return this;
        }

        public Builder setUnderlineLabels(boolean underline) {
            helper.underlineText = underline;
            return this;
        }

        public Builder setMoreLabelSize(float size) {
            helper.linkTextSize = size;
            return this;
        }

        public Builder setLessLabelSize(float size) {
            helper.deferredTextSize = size;
            return this;
        }

        public ExpandableTextHelper build() {
            return helper;
        }
    }
}
