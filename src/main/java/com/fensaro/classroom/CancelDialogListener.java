/*
 * Dialog button handler that cancels the clicked dialog, so any cancel listener set on it runs
 * before the dialog closes.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EditClassRoomActivity activity;

    CancelDialogListener(EditClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
