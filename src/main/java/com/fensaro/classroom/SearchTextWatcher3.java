/*
 * Watches the category search box: each text change filters the fragment's list adapter with the
 * full current text, and toggles both the search icon and the fragment's isLoading flag, which is
 * true while any text is present. The before and after callbacks do nothing.
 */
package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher3 implements TextWatcher {
    final CategoryResponseListener owner;

    SearchTextWatcher3(CategoryResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.owner.listAdapter.getFilter().filter(s.toString());
        if (s.length() > 0) {
            owner.owner.searchIcon.setVisibility(View.VISIBLE);
            owner.owner.isLoading = true;
        } else {
            owner.owner.searchIcon.setVisibility(View.GONE);
            owner.owner.isLoading = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
