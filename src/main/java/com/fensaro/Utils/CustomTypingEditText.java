package com.fensaro.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat message box. It reports when the user starts and stops typing (typingListener, reset
 * TYPING_TIMEOUT ms after the last key), and while the word at the cursor starts with "@" it hands
 * that word to the mention listener so the member list can be filtered; setSelectedMention puts
 * the picked member in its place.
 */
public class CustomTypingEditText extends AppCompatEditText {

    private static final long TYPING_TIMEOUT = 2000L;

    OnTypingModified typingListener;
    boolean isTyping;
    private TypingListener mentionListener;
    private final Runnable typingResetTask = new TypingEditTextResetTask(this);

    public interface OnTypingModified {
        void onTypingStateChanged(CustomTypingEditText view, boolean isTyping);
    }

    public interface TypingListener extends TextWatcher {
        void onTyping(String searchString);

        void onTypingStopped();
    }

    public CustomTypingEditText(Context context) {
        super(context);
        init();
    }

    public CustomTypingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mentionListener != null) {
                    mentionListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mentionListener != null) {
                    mentionListener.onTextChanged(s, start, before, count);
                }
                if (typingListener != null) {
                    if (!isTyping) {
                        isTyping = true;
                        typingListener.onTypingStateChanged(CustomTypingEditText.this, true);
                    }
                    removeCallbacks(typingResetTask);
                    postDelayed(typingResetTask, TYPING_TIMEOUT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mentionListener == null) {
                    return;
                }
                mentionListener.afterTextChanged(s);
                String mention = mentionAtCursor();
                if (mention != null) {
                    mentionListener.onTyping(mention);
                } else {
                    mentionListener.onTypingStopped();
                }
            }
        });
    }

    public void setOnTypingModified(OnTypingModified listener) {
        this.typingListener = listener;
    }

    public void setMentionListener(TypingListener listener) {
        this.mentionListener = listener;
    }

    /** The text typed after "@" in the word at the cursor, or null when that word is no mention. */
    private String mentionAtCursor() {
        Editable text = getText();
        int cursor = getSelectionStart();
        if (text == null || cursor < 0) {
            return null;
        }
        int at = wordStart(text, cursor);
        if (at < cursor && text.charAt(at) == '@') {
            return text.subSequence(at + 1, cursor).toString();
        }
        return null;
    }

    private static int wordStart(CharSequence text, int cursor) {
        int start = cursor;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        return start;
    }

    /** Replaces the "@..." word at the cursor with the picked member. */
    public void setSelectedMention(SpannableStringBuilder mention) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int cursor = Math.max(getSelectionStart(), 0);
        int start = wordStart(text, cursor);
        text.replace(start, cursor, mention);
        setSelection(start + mention.length());
    }
}
