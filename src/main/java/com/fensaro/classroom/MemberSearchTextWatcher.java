/*
 * Watches the class search token field and, on each text change, searches for the entry being
 * typed after the last comma.
 */
package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;

import com.fensaro.common.NetworkUtil;

class MemberSearchTextWatcher implements TextWatcher {
    final ClassSearchClickListener host;

    MemberSearchTextWatcher(ClassSearchClickListener host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        String text = this.host.fragment.tokenView.getText().toString().trim();
        // only the part after the last separator is searched for
        if(text.contains(",")) {
            text = text.substring(text.lastIndexOf(",") + 1);
        }

        // Spaces are removed from the query, so "math, sci ence" searches for "science". A text of
        // "math," leaves an empty segment and sends no request.
        String query = text.trim().replaceAll(" ", "");
        // The length test uses the segment before its spaces are removed.
        if(text.length() > 0 && NetworkUtil.isNetworkAvailable(this.host.fragment.context)) {
            this.host.fragment.fetchJsonData(query);
        }

    }
}
