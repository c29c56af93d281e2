/*
 * Builds its whole view tree in code: a full-size tint view, and over it a column holding the bar
 * (back button, query field, voice button) and the suggestion list. The open flag gates showSearch
 * and closeSearch, so the visibility listener hears only real changes between open and closed. A
 * TextWatcher passes every edit of the field to the query listener. The editor action listener
 * submits the text and then hides the keyboard. The voice button only reports the tap, and the
 * caller must start any recognition itself.
 */
package com.fensaro.userRemarksModule.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A search bar that covers the toolbar while open: a back button (closes it), the query field and
 * a voice button, over a suggestion list. Hidden until {@link #showSearch()}. Each change of the
 * text goes to the query listener, the keyboard's search action submits it.
 */
public class MaterialSearchView extends FrameLayout {

    public interface SearchQueryListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewVisibilityListener {
        void onSearchViewOpened();

        void onSearchViewClosed();
    }

    public interface SearchVoiceListener {
        void onVoiceSearch();
    }

    private final EditText searchEditText;
    private final ListView suggestionList;
    private final View tint;
    private SearchQueryListener queryListener;
    private SearchViewVisibilityListener searchViewListener;
    private SearchVoiceListener voiceListener;
    /**
     * False at construction, to match the GONE visibility set at the end of the constructor.
     */
    private boolean open;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added before the column, so it is drawn beneath it; touches below the wrapped column
        // land here and close the search.
        tint = new View(context);
        // Fully opaque until setBackgroundAlpha lowers it.
        tint.setBackgroundColor(Color.BLACK);
        tint.setOnClickListener(v -> closeSearch());
        addView(tint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setContentDescription("Close search");
        back.setOnClickListener(v -> closeSearch());
        searchEditText = new EditText(context);
        searchEditText.setHint("Search");
        searchEditText.setSingleLine(true);
        // Makes the keyboard show a search key, which the editor action listener below treats as a
        // submit.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ImageButton voice = new ImageButton(context);
        voice.setImageResource(android.R.drawable.ic_btn_speak_now);
        voice.setContentDescription("Voice search");
        // Does nothing until setOnVoiceClickedListener is called.
        voice.setOnClickListener(v -> {
            if (voiceListener != null) {
                voiceListener.onVoiceSearch();
            }
        });
        bar.addView(back);
        // Width 0 with weight 1 gives the field all the width the two buttons leave.
        bar.addView(searchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(voice);
        column.addView(bar);
        suggestionList = new ListView(context);
        suggestionList.setBackgroundColor(Color.WHITE);
        column.addView(suggestionList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // onTextChanged also fires for the setText("") in closeSearch, so the query listener gets
        // an empty string on every close; the boolean it returns is ignored.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions may arrive with a null event, hence the null check before reading a
            // hardware Enter key code.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (queryListener != null) {
                    queryListener.onQueryTextSubmit(searchEditText.getText().toString());
                }
                // Runs even when no query listener is set; returning true consumes the action.
                hideKeyboard();
                return true;
            }
            return false;
        });
        setVisibility(GONE);
    }

    /**
     * Does nothing if already open; otherwise it shows the view, focuses the field and then
     * notifies the visibility listener.
     */
    public void showSearch() {
        if (open) {
            return;
        }
        open = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewOpened();
        }
    }

    /**
     * Hides the bar; the text is cleared, so the next opening starts empty.
     */
    public void closeSearch() {
        if (!open) {
            return;
        }
        open = false;
        // The order is keyboard, then clearing, then hiding, so the query listener's empty-text
        // call comes before onSearchViewClosed.
        hideKeyboard();
        searchEditText.setText("");
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    public boolean isSearchOpen() {
        return open;
    }

    /**
     * Text set directly on this field also reaches the query listener through the watcher.
     */
    public EditText getSearchEditText() {
        return searchEditText;
    }

    /**
     * The opacity of the dark cover behind the bar, 0 (none) to 1.
     */
    public void setBackgroundAlpha(float alpha) {
        tint.setAlpha(alpha);
    }

    /**
     * Replaces any earlier listener; with null, both change and submit calls stop.
     */
    public void setOnQueryTextListener(SearchQueryListener listener) {
        queryListener = listener;
    }

    public void setSearchViewListener(SearchViewVisibilityListener listener) {
        searchViewListener = listener;
    }

    public void setOnVoiceClickedListener(SearchVoiceListener listener) {
        voiceListener = listener;
    }

    /**
     * Handed straight to the suggestion ListView; the same holds for the long-click listener
     * below.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        suggestionList.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        suggestionList.setOnItemLongClickListener(listener);
    }

    private void hideKeyboard() {
        // Uses the field's window token with no flags; a null manager is skipped silently.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }
}
