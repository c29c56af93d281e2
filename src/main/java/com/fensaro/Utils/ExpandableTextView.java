package com.fensaro.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first TRIM_LENGTH characters and "... more"; a tap shows all of it
 * (ExpandToggleClickListener) and a second tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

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
        return originalText.subSequence(0, TRIM_LENGTH) + ELLIPSIS;
    }
}
