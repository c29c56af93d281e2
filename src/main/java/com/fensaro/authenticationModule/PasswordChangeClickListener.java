/*
 * ButterKnife debounced click listener for the password change binding. Accepted clicks call the
 * activity's no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordChangeClickListener extends DebouncingOnClickListener {
    final AuthenticationPasswordChange_ViewBinding binding;
    final AuthenticationPasswordChange target;

    PasswordChangeClickListener(AuthenticationPasswordChange_ViewBinding binding, AuthenticationPasswordChange authenticationPasswordChange) {
        this.binding = binding;
        this.target = authenticationPasswordChange;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked();
    }
}
