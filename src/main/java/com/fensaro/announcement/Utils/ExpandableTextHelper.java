package com.fensaro.announcement.Utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a long text cut short with a "read more" link (LinkSpan) that opens it whole, followed by
 * a "read less" link (PostingLinkSpan) that cuts it short again. A text of at most COLLAPSED_LENGTH
 * characters is shown as it is. Made by ExpandableTextBuilder; one helper serves any number of
 * TextViews.
 */
public class ExpandableTextHelper {

    /** Characters shown while a text is cut short. */
    static final int COLLAPSED_LENGTH = 150;

    private String readMoreText = "Read more";
    private String readLessText = "Read less";
    private boolean animate;
    /** Style of the read-more link (LinkSpan). */
    int linkColor;
    float linkTextSize;
    /** Style of the read-less link (PostingLinkSpan). */
    int postedLinkColor;
    float postedLinkTextSize;
    boolean underlineLinks = false;

    /** Shows text in textView, cut short when it is long. */
    public void applyTo(TextView textView, CharSequence text) {
        setExpandableText(textView, text == null ? "" : text.toString());
    }

    public void setExpandableText(TextView textView, String text) {
        if (text == null || text.length() <= COLLAPSED_LENGTH) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(text.substring(0, COLLAPSED_LENGTH)).append("... ");
        int start = shown.length();
        shown.append(readMoreText);
        shown.setSpan(new LinkSpan(this, textView, text), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(textView, shown);
    }

    /** The read-more link was tapped: the whole text, then the read-less link. */
    void handleLinkClick(TextView textView, String text) {
        SpannableStringBuilder shown = new SpannableStringBuilder(text).append(" ");
        int start = shown.length();
        shown.append(readLessText);
        shown.setSpan(new PostingLinkSpan(this, textView, text), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(textView, shown);
    }

    /** The read-less link was tapped: the text is cut short again. */
    void handlePostedLinkClick(TextView textView, String text) {
        setExpandableText(textView, text);
    }

    private void show(TextView textView, CharSequence shown) {
        if (animate && textView.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
        textView.setText(shown, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Settings of an ExpandableTextHelper. The collapsed and expanded heights are the text sizes
     * (px) of the read-more and read-less links.
     */
    public static class ExpandableTextBuilder {
        private final ExpandableTextHelper helper;

        public ExpandableTextBuilder(Context context) {
            helper = new ExpandableTextHelper();
            helper.linkTextSize = helper.postedLinkTextSize = new TextView(context).getTextSize();
        }

        public ExpandableTextBuilder setReadMoreText(String readMoreText) {
            helper.readMoreText = readMoreText;
            return this;
        }

        public ExpandableTextBuilder setReadLessText(String readLessText) {
            helper.readLessText = readLessText;
            return this;
        }

        public ExpandableTextBuilder setReadMoreColor(int color) {
            helper.linkColor = color;
            return this;
        }

        public ExpandableTextBuilder setReadLessColor(int color) {
            helper.postedLinkColor = color;
            return this;
        }

        public ExpandableTextBuilder setAnimate(boolean animate) {
            helper.animate = animate;
            return this;
        }

        public ExpandableTextBuilder setCollapsedHeight(float textSize) {
            helper.linkTextSize = textSize;
            return this;
        }

        public ExpandableTextBuilder setExpandedHeight(float textSize) {
            helper.postedLinkTextSize = textSize;
            return this;
        }

        public ExpandableTextHelper build() {
            return helper;
        }
    }
}
