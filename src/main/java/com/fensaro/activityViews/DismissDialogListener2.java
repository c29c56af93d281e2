/*
 * Dialog button handler that only dismisses the dialog it belongs to; the activity passed in is
 * stored but onClick never reads it.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final InstituteCodeRedeemActivity activity;

    DismissDialogListener2(InstituteCodeRedeemActivity InstituteCodeRedeemActivity) {
        this.activity = InstituteCodeRedeemActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
