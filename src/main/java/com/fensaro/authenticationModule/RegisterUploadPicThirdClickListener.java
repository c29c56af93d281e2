/*
 * Relays debounced clicks to the upload-picture activity's onViewClicked, where the clicked view
 * decides what happens; the view-binding reference passed to the constructor is kept but not read
 * here.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUploadPicThirdClickListener extends DebouncingOnClickListener {
    final AuthenticationRegisterUploadPicActivity_ViewBinding binding;
    final AuthenticationRegisterUploadPicActivity activity;

    RegisterUploadPicThirdClickListener(AuthenticationRegisterUploadPicActivity_ViewBinding viewBinding, AuthenticationRegisterUploadPicActivity uploadPicActivity) {
        super();
        binding = viewBinding;
        activity = uploadPicActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
