// Stand-in for com.vanniktech.emoji.EmojiImageView (vanniktech Emoji, not served on AndroidX): one
// cell of the emoji popup; it draws its emoji's Unicode text with the platform's font.
package com.vanniktech.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vanniktech.emoji.emoji.Emoji;

public class EmojiImageView extends ImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Emoji emoji;

    public EmojiImageView(Context context) {
        this(context, null);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setEmoji(Emoji emoji) {
        this.emoji = emoji;
        setContentDescription(emoji.getUnicode());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (emoji != null) {
            textPaint.setTextSize(getHeight() * 0.7f);
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(emoji.getUnicode(), getWidth() / 2f, baseline, textPaint);
        }
    }
}
