/*
 * Activity voucher-list listener that only writes one debug log line under the fragment's tag. The
 * model is ignored and no fragment state changes.
 */
package com.fensaro.expenseModule.fragment;

import android.util.Log;

import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.model.ExpenseAllVoucherListModel;

class ExpenseVoucherLogListener implements ExpenseVoucherListActivity.VoucherListListener
{
    final ExpenseVoucherSearchListFragment fragment;

    ExpenseVoucherLogListener(ExpenseVoucherSearchListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onVoucherListLoaded(ExpenseAllVoucherListModel model) {
        Log.d(ExpenseVoucherSearchListFragment.TAG, "OnExpenseFragmentSelected: ====");
    }
}
