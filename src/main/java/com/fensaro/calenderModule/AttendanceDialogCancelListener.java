/*
 * Dialog button handler that cancels the clicked dialog, which runs any cancel listener, and then
 * dismisses it.
 */
package com.fensaro.calenderModule;

import android.content.DialogInterface;

class AttendanceDialogCancelListener implements DialogInterface.OnClickListener {
    final AttendanceActivity activity;

    AttendanceDialogCancelListener(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
