/*
 * Handles the edit entry of an expense row's popup. It closes the adapter's popup window and hands
 * the voucher and its position straight to the adapter listener's onEdit, with no confirmation
 * step.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;

import com.fensaro.model.ExpenseAllVoucherListModel;

// Popup menu option that passes the voucher straight to the listener's edit callback
class ExpenseEditClickListener implements View.OnClickListener {

    final CustomExpenseVoucherListAdapter adapter;
    final ExpenseAllVoucherListModel.RowsBean voucher;
    final int position;

    ExpenseEditClickListener(CustomExpenseVoucherListAdapter adapter, ExpenseAllVoucherListModel.RowsBean voucher, int position) {
        this.adapter = adapter;
        this.voucher = voucher;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback so the popup is not left open over whatever onEdit shows.
        adapter.popupWindow.dismiss();
        adapter.listener.onEdit(voucher, position);
    }
}
