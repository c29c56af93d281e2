/*
 * Alert-dialog button handler on the member detail screen that closes the dialog for any button
 * and does nothing more.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class MemberDialogDismissListener implements DialogInterface.OnClickListener {
    final MemberDetailActivity activity;

    MemberDialogDismissListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
