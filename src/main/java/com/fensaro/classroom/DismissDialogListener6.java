/*
 * Dialog button handler that only dismisses the dialog. It keeps its owner reference but never
 * reads it.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissDialogListener6 implements android.content.DialogInterface.OnClickListener {
    final PublicInfoClickListener owner;

    DismissDialogListener6(PublicInfoClickListener publicInfoClickListener) {
        owner = publicInfoClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
