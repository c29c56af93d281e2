package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the fragment's city list on each keystroke. owner.owner is the ClassListFragment.
 */
class SearchTextWatcher implements TextWatcher {
    final CategoryLoadListener owner;

    SearchTextWatcher(CategoryLoadListener categoryLoadListener) {
        this.owner = categoryLoadListener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.owner.owner.cityAdapter.getFilter().filter(charSequence.toString());
        // Non-empty text shows headerImage and sets isLoading. Empty text hides
        // it and clears the flag.
        if (charSequence.length() > 0) {
            this.owner.owner.headerImage.setVisibility(View.VISIBLE);
            this.owner.owner.isLoading = true;
            return;
        }
        this.owner.owner.headerImage.setVisibility(View.GONE);
        this.owner.owner.isLoading = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
