/*
 * Menu click handler that closes the adapter's popup and asks for confirmation before a record is
 * acted on. The confirm button hands control to ConfirmDeleteListener along with this handler,
 * which carries the record. The cancel button only closes the dialog.
 */
package com.fensaro.calenderModule.adapter;

import android.view.View;

import com.fensaro.model.AttendanceHistoryModel;
import com.school365.csi.R;

class DeleteClickListener implements View.OnClickListener {
    
    final AttendanceHistoryAdapter adapter;
    final AttendanceHistoryModel model;
    
    DeleteClickListener(AttendanceHistoryAdapter adapter, AttendanceHistoryModel model) {
        this.adapter = adapter;
        this.model = model;
    }
    
    @Override
    public void onClick(View v) {
        // The popup is dismissed first so it does not stay over the confirmation dialog.
        adapter.popupWindow.dismiss();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter.activity);
        builder.setTitle(adapter.activity.getString(R.string.historyAttendanceDeleteTitle));
        builder.setMessage(adapter.activity.getString(R.string.historyAttenfanceDeleteDialog));
        builder.setPositiveButton(adapter.activity.getString(R.string.historyAttendanceDelete), new ConfirmDeleteListener(this));
        builder.setNegativeButton(adapter.activity.getString(R.string.historyAttendanceCancel), new DismissDialogListener(this));
        builder.show();

    }
}
