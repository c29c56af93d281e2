/*
 * Text watcher on the controller's search field. Each change is fed into the city adapter's
 * filter. The header image and the isLoading flag are then switched by whether the field is empty.
 * It reaches the controller through the CategoryLoadListener that created it.
 */
package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final CategoryLoadListener owner;

    SearchTextWatcher(CategoryLoadListener listener) {
        this.owner = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every change, including when the field becomes empty.
        this.owner.owner.cityAdapter.getFilter().filter(s.toString());
        // Non-empty text shows headerImage and sets isLoading. Empty text hides
        // it and clears the flag.
        if (s.length() > 0) {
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
