/*
 * Passes taps on views bound by ButterKnife to the activity's onViewClicked; the debouncing base
 * class drops repeated clicks that arrive in quick succession.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class RegisterClickListener extends butterknife.internal.DebouncingOnClickListener {
    final AuthenticationRegisterUserActivity_ViewBinding binding;
    final AuthenticationRegisterUserActivity activity;

    RegisterClickListener(AuthenticationRegisterUserActivity_ViewBinding binding, AuthenticationRegisterUserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
