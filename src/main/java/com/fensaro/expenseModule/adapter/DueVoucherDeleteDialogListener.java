/*
 * Turns a tap on the delete entry of a due-voucher row's popup into a confirmation step. It closes
 * the popup and builds an AlertDialog from the adapter's context and string resources. It then
 * passes itself to both button listeners so they can reach the adapter, voucher and position.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.model.ExpenseAllDueVoucherListModel;
import com.school365.csi.R;

// Click listener for the delete option in the popup menu — shows a confirmation dialog
class DueVoucherDeleteDialogListener implements View.OnClickListener {

    final CustomDueVoucherListAdapter adapter;
    final ExpenseAllDueVoucherListModel.RowsBean voucher;
    /**
     * The row index captured when the menu was built; it is forwarded unchanged to onDelete.
     */
    final int position;

    DueVoucherDeleteDialogListener(CustomDueVoucherListAdapter adapter, ExpenseAllDueVoucherListModel.RowsBean voucher, int position) {
        this.adapter = adapter;
        this.voucher = voucher;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed first so it is gone before the dialog is shown.
        adapter.popupWindow.dismiss();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        alertDialog.setTitle(adapter.context.getString(R.string.dlt_due_voucher_title));
        alertDialog.setMessage(adapter.context.getString(R.string.dlt_due_voucher_msg));
        alertDialog.setPositiveButton(adapter.context.getString(R.string.historyAttendanceDelete), new DueVoucherDeleteConfirmListener(this));
        alertDialog.setNegativeButton(adapter.context.getString(R.string.historyAttendanceCancel), new DialogDismissListener(this));
        alertDialog.show();
    }
}
