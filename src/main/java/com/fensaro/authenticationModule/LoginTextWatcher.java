/*
 * Text watcher created by the login screen binding that forwards every text change to the
 * activity's onTextChanged with the full new text.
 */
package com.fensaro.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    final AuthenticationLoginActivity_ViewBinding binding;
    final AuthenticationLoginActivity target;

    LoginTextWatcher(AuthenticationLoginActivity_ViewBinding binding, AuthenticationLoginActivity authenticationLoginActivity) {
        this.binding = binding;
        this.target = authenticationLoginActivity;
    }

    /**
     * Only the during-change callback forwards anything; the before and after hooks stay empty, so
     * each edit reaches the activity exactly once.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        this.target.onTextChanged(sequence);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
