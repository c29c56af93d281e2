/*
 * Reloads the fragment list when the search field is submitted, passing true when the trimmed
 * search text is non-empty and false otherwise.
 */
package com.fensaro.classroom.materialstore;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final MaterialStoreFragment fragment;

    SearchEditorActionListener(MaterialStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent e) {
        // Fires on an Enter key-down event or the IME Done action.
        if ((e != null && (e.getKeyCode() == KeyEvent.KEYCODE_ENTER) && e.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {

            if (fragment.searchEditText.getText().toString().trim() != null && fragment.searchEditText.getText().toString().trim().length() > 0) {
                fragment.refreshList(true);
            } else {
                fragment.refreshList(false);
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling, such as
        // closing the keyboard on Done, still runs.
        return false;
    }
}
