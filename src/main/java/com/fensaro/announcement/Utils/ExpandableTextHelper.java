package com.fensaro.announcement.Utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows a long text cut to its first {@link #COLLAPSED_LENGTH} characters with a "read more" link;
 * the link shows the whole text with a "read less" link, which cuts it again. Label texts, colours,
 * sizes and underline come from the builder.
 */
public class ExpandableTextHelper {
    static final int COLLAPSED_LENGTH = 100;

    boolean underlineLinks;
    int linkColor;
    float linkTextSize;
    int postedLinkColor;
    float postedLinkTextSize;
    private final String readMoreText;
    private final String readLessText;

    ExpandableTextHelper(ExpandableTextBuilder builder) {
        underlineLinks = builder.labelUnderline;
        linkColor = builder.readMoreColor;
        linkTextSize = builder.readMoreTextSize;
        postedLinkColor = builder.readLessColor;
        postedLinkTextSize = builder.readLessTextSize;
        readMoreText = builder.readMoreText;
        readLessText = builder.readLessText;
    }

    /**
     * Shows text in textView, cut with a "read more" link when it is longer than the collapsed
     * length.
     */
    public void setText(TextView textView, String text) {
        if (text == null || text.length() <= COLLAPSED_LENGTH) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(text.substring(0, COLLAPSED_LENGTH)).append("... ");
        int start = shown.length();
        shown.append(readMoreText);
        shown.setSpan(new LinkSpan(this, textView, text), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shown);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // "read more": the whole text, then "read less"
    void handleLinkClick(TextView textView, String text) {
        SpannableStringBuilder shown = new SpannableStringBuilder(text).append(" ");
        int start = shown.length();
        shown.append(readLessText);
        shown.setSpan(new PostingLinkSpan(this, textView, text), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shown);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // "read less": cut again
    void handlePostedLinkClick(TextView textView, String text) {
        setText(textView, text);
    }

    public static class ExpandableTextBuilder {
        final Context context;
        String readMoreText = "Read more";
        String readLessText = "Read less";
        int readMoreColor;
        int readLessColor;
        float readMoreTextSize;
        float readLessTextSize;
        boolean labelUnderline;

        public ExpandableTextBuilder(Context context) {
            this.context = context;
            readMoreTextSize = readLessTextSize = new TextView(context).getTextSize();
        }

        public ExpandableTextBuilder setReadMoreText(String text) {
            readMoreText = text;
            return this;
        }

        public ExpandableTextBuilder setReadLessText(String text) {
            readLessText = text;
            return this;
        }

        public ExpandableTextBuilder setReadMoreColor(int color) {
            readMoreColor = color;
            return this;
        }

        public ExpandableTextBuilder setReadLessColor(int color) {
            readLessColor = color;
            return this;
        }

        public ExpandableTextBuilder setLabelUnderline(boolean underline) {
            labelUnderline = underline;
            return this;
        }

        public ExpandableTextBuilder setReadMoreTextSize(float size) {
            readMoreTextSize = size;
            return this;
        }

        public ExpandableTextBuilder setReadLessTextSize(float size) {
            readLessTextSize = size;
            return this;
        }

        public ExpandableTextHelper build() {
            return new ExpandableTextHelper(this);
        }
    }
}
