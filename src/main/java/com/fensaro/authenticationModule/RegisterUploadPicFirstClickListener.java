/*
 * Forwards debounced clicks to the upload-picture activity's onViewClicked, which chooses the
 * action from the clicked view; the view-binding reference is stored by the constructor but never
 * read here.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUploadPicFirstClickListener extends DebouncingOnClickListener {
    final AuthenticationRegisterUploadPicActivity_ViewBinding binding;
    final AuthenticationRegisterUploadPicActivity activity;

    RegisterUploadPicFirstClickListener(AuthenticationRegisterUploadPicActivity_ViewBinding viewBinding, AuthenticationRegisterUploadPicActivity uploadPicActivity) {
        super();
        binding = viewBinding;
        activity = uploadPicActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
