/*
 * Click listener that closes the dialog held in the activity's shared dialog field.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

/**
 * Dismisses the bottom sheet dialog.
 */
class AddHomeWorkDismissListener implements View.OnClickListener {

    final AddHomeWorkActivity activity;

    AddHomeWorkDismissListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The activity's dialog field must be set before this click, or the call fails on null.
        activity.dialog.dismiss();
    }
}
