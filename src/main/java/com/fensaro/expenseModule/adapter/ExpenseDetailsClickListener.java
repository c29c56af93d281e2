/*
 * Opens ExpenseListDetailsActivity for one expense voucher. It copies sixteen of the voucher's
 * fields into Intent extras under fixed string keys, then starts the activity from the adapter's
 * context.
 */
package com.fensaro.expenseModule.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.expenseModule.activity.ExpenseListDetailsActivity;
import com.fensaro.model.ExpenseAllVoucherListModel;

// Click listener for the details option — opens ExpenseListDetailsActivity with all voucher fields
class ExpenseDetailsClickListener implements View.OnClickListener {

    final CustomExpenseVoucherListAdapter adapter;
    /**
     * The row bean captured when the menu was built. Its getters are called at click time, so the
     * extras hold the values the bean has at the moment of the tap.
     */
    final ExpenseAllVoucherListModel.RowsBean voucher;

    ExpenseDetailsClickListener(CustomExpenseVoucherListAdapter adapter, ExpenseAllVoucherListModel.RowsBean voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is used both to build the Intent and to start the activity.
        Intent intent = new Intent(adapter.context, ExpenseListDetailsActivity.class);
        // These key strings are the only link to the details screen. Renaming a key here without
        // renaming it where it is read would stop that field from arriving.
        intent.putExtra("title", voucher.getTitle());
        intent.putExtra("receipt_no", voucher.getReceipt_no());
        intent.putExtra("company", voucher.getCompany());
        intent.putExtra("vendor", voucher.getVendor());
        intent.putExtra("category", voucher.getCategory());
        intent.putExtra("subcategory", voucher.getSubcategory());
        intent.putExtra("date", voucher.getDate());
        intent.putExtra("institute", voucher.getInstitute());
        intent.putExtra("description", voucher.getDescription());
        intent.putExtra("amount", voucher.getAmount());
        intent.putExtra("payment_type", voucher.getPayment_type());
        intent.putExtra("cheque_date", voucher.getCheque_date());
        intent.putExtra("cheque_no", voucher.getCheque_no());
        intent.putExtra("center", voucher.getCenter());
        intent.putExtra("payment_mode", voucher.getPayment_mode());
        intent.putExtra("account", voucher.getAccount());
        // Started without a request code, so no result comes back to the list.
        adapter.context.startActivity(intent);
    }
}
