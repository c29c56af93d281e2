/*
 * Finishes the activity when any button of the attached dialog is pressed, whatever the which
 * value. Dismissing the dialog this way also leaves the screen.
 */
package com.fensaro.instituteProfile.activity;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final InstituteProfileActivity activity;

    DialogCloseListener(InstituteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
