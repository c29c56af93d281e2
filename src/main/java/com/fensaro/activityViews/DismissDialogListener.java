/*
 * Cancel button handler for the logout confirmation: it only closes the dialog, and the click
 * listener it holds is not used.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final LogoutClickListener activity;
    DismissDialogListener(LogoutClickListener act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();//close dialog
    }
}
