/*
 * Debounced click listener for the terms and conditions text on the registration screen; it passes
 * each click it accepts, with the clicked view, to
 * AuthenticationRegisterUserActivity.onViewClicked.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermsConditionClickListener extends DebouncingOnClickListener {
    final AuthenticationRegisterUserActivity_ViewBinding binding;
    final AuthenticationRegisterUserActivity activity;

    TermsConditionClickListener(final AuthenticationRegisterUserActivity_ViewBinding binding, final AuthenticationRegisterUserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
