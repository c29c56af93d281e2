package com.fensaro.common.token;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field of tokens (keywords): a suggestion picked from its adapter, or one added with
 * addToken, becomes a token shown as its text followed by ", "; deleting a token's text removes
 * it. The token listener hears of each token added (onSuccess) and removed (onFailure).
 */
public class BaseTokenCompletionView extends AppCompatMultiAutoCompleteTextView {

    /** What a tap on a token does: nothing, or select its text (so one delete removes it). */
    public enum TokenClickStyle {
        None, Select
    }

    /** Hears of the tokens added and removed. */
    public interface RequestCallback {
        void onSuccess(Object token);

        void onFailure(Object token);
    }

    private static final String SEPARATOR = ", ";

    private final List<Object> objects = new ArrayList<>();
    private RequestCallback tokenListener;
    private TokenClickStyle clickStyle = TokenClickStyle.None;
    private boolean rebuilding;

    public BaseTokenCompletionView(Context context) {
        super(context);
        init();
    }

    public BaseTokenCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTokenizer(new CommaTokenizer());
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                addToken(parent.getItemAtPosition(position));
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!rebuilding) {
                    dropDeletedTokens(s.toString());
                }
            }
        });
    }

    public void setTokenListener(RequestCallback listener) {
        this.tokenListener = listener;
    }

    public void setTokenClickStyle(TokenClickStyle style) {
        this.clickStyle = style;
    }

    /** The tokens, in the order they were added. */
    public List<Object> getObjects() {
        return new ArrayList<>(objects);
    }

    public void addToken(Object token) {
        if (token == null) {
            return;
        }
        objects.add(token);
        showTokens();
        if (tokenListener != null) {
            tokenListener.onSuccess(token);
        }
    }

    /** The picked suggestion becomes a token through addToken; the typed part is dropped then. */
    @Override
    protected void replaceText(CharSequence text) {
    }

    private void showTokens() {
        StringBuilder text = new StringBuilder();
        for (Object token : objects) {
            text.append(String.valueOf(token)).append(SEPARATOR);
        }
        rebuilding = true;
        setText(text);
        setSelection(length());
        rebuilding = false;
    }

    private void dropDeletedTokens(String text) {
        List<Object> removed = new ArrayList<>();
        int from = 0;
        for (Object token : objects) {
            int at = text.indexOf(String.valueOf(token), from);
            if (at < 0) {
                removed.add(token);
            } else {
                from = at + String.valueOf(token).length();
            }
        }
        for (Object token : removed) {
            objects.remove(token);
            if (tokenListener != null) {
                tokenListener.onFailure(token);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (clickStyle != TokenClickStyle.Select || selStart != selEnd || rebuilding || objects == null) {
            return;
        }
        int start = 0;
        for (Object token : objects) {
            int end = start + String.valueOf(token).length();
            if (selStart > start && selStart < end) {
                setSelection(start, end);
                return;
            }
            start = end + SEPARATOR.length();
        }
    }
}
