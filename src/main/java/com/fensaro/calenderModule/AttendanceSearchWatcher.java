/*
 * Re-filters the attendance list on every keystroke in the search field, passing the empty view's
 * text and the search text to the adapter's filter.
 */
package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;

class AttendanceSearchWatcher implements TextWatcher {
    final AttendanceActivity activity;

    AttendanceSearchWatcher(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence chars, int start, int before, int count) {
        // Reads the field itself rather than the chars argument; listAdapter must already be set
        // before typing begins.
        activity.listAdapter.filter(activity.emptyView.getText().toString(), activity.searchField.getText().toString());
    }
}
