/*
 * Forwards clicks from a view bound by the registration screen's view binding to onViewClicked.
 * The ButterKnife debouncing base class ignores quick repeated taps.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterViewBindingClickListenerTwo extends DebouncingOnClickListener {
    final AuthenticationRegisterUserActivity_ViewBinding binding;
    final AuthenticationRegisterUserActivity activity;

    RegisterViewBindingClickListenerTwo(AuthenticationRegisterUserActivity_ViewBinding binding,
                                        AuthenticationRegisterUserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged, so onViewClicked has to tell the views
        // apart by themselves.
        this.activity.onViewClicked(view);
    }
}
