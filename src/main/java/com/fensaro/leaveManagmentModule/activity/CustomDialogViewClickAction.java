/*
 * Forwards a debounced click to CustomDialogClass.onViewClicked.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomDialogViewClickAction extends DebouncingOnClickListener {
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

    /**
     * No view is passed on, so every view bound to this action runs the same dialog handler, and
     * repeats that come before the base class re-enables clicks are dropped.
     */
    @Override
    public void doClick(View view) {
        dialog.onViewClicked();
    }
}
