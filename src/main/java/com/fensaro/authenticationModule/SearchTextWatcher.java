/*
 * Text watcher for the registration screen's country search box: only onTextChanged does any work,
 * handing the current text to the activity's onTextChanged, while the before and after callbacks
 * are empty.
 */
package com.fensaro.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final AuthenticationRegisterUserActivity_ViewBinding binding;
    final AuthenticationRegisterUserActivity activity;

    SearchTextWatcher(final AuthenticationRegisterUserActivity_ViewBinding binding, final AuthenticationRegisterUserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Runs on every edit, including deletions, and passes the whole current text.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        activity.onTextChanged(text);
    }
}
