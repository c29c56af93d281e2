package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.a.b_2;

class CustomDialogViewClickAction extends b_2 {
    /**
     * Custom dialog view click action to handle clicked.
     */
    CustomDialogViewClickAction(CustomDialogClass_ViewBinding customDialogClass_viewBinding, CustomDialogClass customDialogClass) {
        this.binding = customDialogClass_viewBinding;
        this.dialog = customDialogClass;

    }

    /**
     * View binding.
     */
    final CustomDialogClass_ViewBinding binding;
    /** Dialog. */
    final CustomDialogClass dialog;

    @Override
    public void a(View view) {
        // Sends any bound click to the dialog's no-argument handler, so which view was clicked is
        // lost. binding is never read.
        dialog.onViewClicked();
    }
}
