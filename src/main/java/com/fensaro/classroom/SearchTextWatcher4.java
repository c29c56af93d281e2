/*
 * Sends every text change to the filter of the tokenAdapter held by the owner's fragment, so the
 * suggestions are filtered on each keystroke. Android's Filter runs the filtering off the UI
 * thread, and the other two callbacks do nothing.
 */
package com.fensaro.classroom;

import android.text.Editable;
import android.text.TextWatcher;

    class SearchTextWatcher4 implements TextWatcher {
    final ClassSearchClickListener owner ;

    SearchTextWatcher4(ClassSearchClickListener listener) {
        owner = listener;
    }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            owner.fragment.tokenAdapter.getFilter().filter(s);

        }
    }
