package com.fensaro.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that types its text one character at a time (the wishing card's message).
 */
public class TypeWriterTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence fullText = "";
    private int index;
    private long delay = 150;

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            setText(fullText.subSequence(0, index++));
            if (index <= fullText.length()) {
                handler.postDelayed(this, delay);
            }
        }
    };

    public TypeWriterTextView(Context context) {
        super(context);
    }

    public TypeWriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Types the text from its first character. */
    public void animateText(String text) {
        fullText = text == null ? "" : text;
        index = 0;
        handler.removeCallbacks(typer);
        setText("");
        handler.postDelayed(typer, delay);
    }

    /** Milliseconds between two characters. */
    public void setCharacterDelay(int millis) {
        delay = millis;
    }
}
