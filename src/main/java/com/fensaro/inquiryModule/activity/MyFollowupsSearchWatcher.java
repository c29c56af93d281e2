/*
 * Filters the follow-up list as the user types. Each text change stores the full text in
 * searchText and passes it to the adapter's filter, while the before and after callbacks do
 * nothing.
 */
package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

class MyFollowupsSearchWatcher implements TextWatcher {
    final MyFollowupsActivity activity;

    MyFollowupsSearchWatcher(MyFollowupsActivity myFollowupsActivity) {
        activity = myFollowupsActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.searchText = s.toString();
        activity.followupAdapter.getFilter().filter(activity.searchText);
    }
}
