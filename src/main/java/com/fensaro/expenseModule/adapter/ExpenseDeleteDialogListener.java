/*
 * Sits between an expense row's popup menu and the delete callback. A tap closes the popup, then
 * shows an AlertDialog whose title, message and button labels come from the adapter's context.
 * Delete is wired to ExpenseDeleteConfirmListener and Cancel to ExpenseDeleteCancelListener. Each
 * gets this object so it can read the adapter, voucher and position.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.model.ExpenseAllVoucherListModel;
import com.school365.csi.R;

// Shows a confirmation dialog before deleting — on confirm, fires the delete callback
class ExpenseDeleteDialogListener implements View.OnClickListener {

    final CustomExpenseVoucherListAdapter adapter;
    final ExpenseAllVoucherListModel.RowsBean voucher;
    /**
     * The adapter position at the time the popup was opened, passed as is to onDelete after
     * confirmation.
     */
    final int position;

    ExpenseDeleteDialogListener(CustomExpenseVoucherListAdapter adapter, ExpenseAllVoucherListModel.RowsBean voucher, int position) {
        this.adapter = adapter;
        this.voucher = voucher;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.popupWindow.dismiss();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        alertDialog.setTitle(adapter.context.getString(R.string.dlt_expense_voucher_title));
        alertDialog.setMessage(adapter.context.getString(R.string.dlt_expense_voucher_msg));
        // Only this button leads to a delete; closing the dialog any other way leaves the voucher
        // untouched.
        alertDialog.setPositiveButton(
                adapter.context.getString(R.string.historyAttendanceDelete),
                new ExpenseDeleteConfirmListener(this));
        alertDialog.setNegativeButton(adapter.context.getString(R.string.historyAttendanceCancel),
                new ExpenseDeleteCancelListener(this));
        // Showing Alert Message
        alertDialog.show();
    }
}
