/*
 * Debounced click listener that passes each click it accepts, with the clicked view, to
 * AuthenticationLoginActivity.onViewClicked; it keeps the binding and activity given to its
 * constructor.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    final AuthenticationLoginActivity_ViewBinding binding;
    final AuthenticationLoginActivity activity;

    LoginViewClickListener(final AuthenticationLoginActivity_ViewBinding binding, final AuthenticationLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
