/*
 * Keeps the activity's searchText in step with the search field and drives user searches from it.
 * Each change stores the text. When the text becomes empty, the picker closes and the progress bar
 * hides. After each edit, any pending searchUserCall is cancelled before searchUsers may be
 * called.
 */
package com.fensaro.userRemarksModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Handles search user text change behavior.
 */
class RemarkSearchTextWatcher implements TextWatcher {

    final AddUserRemarksFacultyAdminActivity activity;

    RemarkSearchTextWatcher(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count) {

        activity.searchText = s.toString();

        // An emptied field needs explicit clean-up: afterTextChanged starts no new search below
        // three characters, so the picker and spinner would otherwise stay as they were.
        if (activity.searchText.isEmpty()) {

            if (activity.pickerHelper != null
                    && activity.pickerHelper.isShowing()) {
                activity.pickerHelper.dismiss();
            }

            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The cancel step runs on every edit, even below three characters. Shortening the text to
        // two characters therefore stops the earlier request without starting another.
        if (activity.searchUserCall != null) {
            activity.searchUserCall.cancel();
        }

        // Search only once more than two characters are typed
        if (s.length() > 2) {
            activity.searchUsers();
        }
    }
}
