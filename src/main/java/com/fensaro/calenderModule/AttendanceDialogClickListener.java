/*
 * Closes the attendance screen from a dialog button: any button press finishes the activity, then
 * cancels and dismisses the dialog.
 */
package com.fensaro.calenderModule;

import android.content.DialogInterface;

class AttendanceDialogClickListener implements DialogInterface.OnClickListener {
	final AttendanceActivity activity;

	AttendanceDialogClickListener(AttendanceActivity attendanceActivity) {
		activity = attendanceActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
		dialogInterface.cancel();
		dialogInterface.dismiss();
	}
}
