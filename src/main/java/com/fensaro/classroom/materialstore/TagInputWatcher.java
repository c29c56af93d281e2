/*
 * Watches the keyword input and, on each change, asks the fragment's loadNews for the token
 * currently being typed, provided the network is available.
 */
package com.fensaro.classroom.materialstore;

import android.text.Editable;
import android.text.TextWatcher;

import com.fensaro.common.NetworkUtil;

class TagInputWatcher implements TextWatcher {

    final MaterialAddFragment fragment;

    TagInputWatcher(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = fragment.contactsView.getText().toString().trim();
        if (input.contains(",")) {
            // Only text after the last comma is used: "maths, alg ebra" yields " alg ebra", which
            // is trimmed and stripped of spaces to "algebra".
            int lastIndex = input.lastIndexOf(",") + 1;
            input = input.substring(lastIndex);
        }
        String cleanedInput = input.trim().replaceAll(" ", "");
        // Text ending in a comma, such as "maths,", leaves an empty segment, so no request is
        // made.
        if (input.length() > 0 && NetworkUtil.isNetworkAvailable(fragment.context)) {
            fragment.loadNews(cleanedInput);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
