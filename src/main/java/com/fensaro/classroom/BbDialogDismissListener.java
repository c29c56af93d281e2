/*
 * Alert-dialog button handler that closes the dialog whichever button was pressed and takes no
 * other action.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class BbDialogDismissListener implements DialogInterface.OnClickListener {
    final InstituteInfoClickListener owner;

    BbDialogDismissListener(InstituteInfoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
