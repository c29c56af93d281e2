/*
 * ButterKnife debounced click listener for the login screen binding. Repeat taps within the
 * debounce window are dropped, and each accepted click passes the clicked view to the activity's
 * onViewClicked.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final AuthenticationLoginActivity_ViewBinding binding;
    final AuthenticationLoginActivity target;

    LoginClickListener(AuthenticationLoginActivity_ViewBinding binding, AuthenticationLoginActivity authenticationLoginActivity) {
        this.binding = binding;
        this.target = authenticationLoginActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
