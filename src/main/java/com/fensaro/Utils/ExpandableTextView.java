/*
 * Shows a text cut to its first TRIM_LENGTH characters plus a suffix until the expanded flag is
 * set, then the whole text. setText keeps the full text and displays the derived form, and
 * updateText redraws it after the flag changes. toggle flips the flag, redraws, measures the
 * height the new text needs and animates the layout height from the old value to that one.
 */
package com.fensaro.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first TRIM_LENGTH characters and "... more"; a tap shows all of it
 * (ExpandToggleClickListener) and a second tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * A 150-character text shows characters 0 to 99 plus "... more", 108 in all; a 100-character
     * one shows whole.
     */
    private static final int TRIM_LENGTH = 100;
    private static final String ELLIPSIS = "... more";

    private CharSequence originalText;
    boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        setOnClickListener(new ExpandToggleClickListener(this));
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ExpandToggleClickListener(this));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only this field keeps the full text, so expanding later can bring back what the trim
        // dropped.
        originalText = text;
        super.setText(getDisplayableText(), type);
    }

    void updateText() {
        super.setText(getDisplayableText(), BufferType.NORMAL);
    }

    private CharSequence getDisplayableText() {
        if (originalText == null || expanded || originalText.length() <= TRIM_LENGTH) {
            return originalText;
        }
        // Joining with a String gives a plain String, so spans of the original are lost in the
        // trimmed form.
        return originalText.subSequence(0, TRIM_LENGTH) + ELLIPSIS;
    }

    // The chat topic header (InboxChatMainScreenActivity) folds and unfolds from its own button:
    // the fold animates the height over animationDuration with the interpolator of its direction.
    private long animationDuration = 300L;
    private android.animation.TimeInterpolator expandInterpolator;
    private android.animation.TimeInterpolator collapseInterpolator;

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setInterpolator(android.animation.TimeInterpolator interpolator) {
        this.expandInterpolator = interpolator;
        this.collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(android.animation.TimeInterpolator interpolator) {
        this.expandInterpolator = interpolator;
    }

    public void setCollapseInterpolator(android.animation.TimeInterpolator interpolator) {
        this.collapseInterpolator = interpolator;
    }

    public void toggle() {
        // Read before the text changes, as the animation starts from the old height.
        int from = getHeight();
        expanded = !expanded;
        updateText();
        // Fixed width and unbounded height make getMeasuredHeight the height the new text needs.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(from, getMeasuredHeight());
        animator.setDuration(animationDuration);
        animator.setInterpolator(expanded ? expandInterpolator : collapseInterpolator);
        animator.addUpdateListener(animation -> {
            // The last frame leaves the height fixed at the measured value.
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }
}
