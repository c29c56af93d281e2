/*
 * Sends debounced clicks on to the upload-picture activity's onViewClicked, which picks its action
 * from the view passed in; the binding reference given at construction is held but not read here.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUploadPicSecondClickListener extends DebouncingOnClickListener {
    final AuthenticationRegisterUploadPicActivity_ViewBinding binding;
    final AuthenticationRegisterUploadPicActivity activity;

    RegisterUploadPicSecondClickListener(AuthenticationRegisterUploadPicActivity_ViewBinding viewBinding, AuthenticationRegisterUploadPicActivity uploadPicActivity) {
        super();
        binding = viewBinding;
        activity = uploadPicActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
