/*
 * Registered with the activity in onCreateView. On each event it rewinds paging to page 0 with
 * loadMode 1 and reloads without filters. The stored filter fields stay as they are, so later page
 * loads still send them.
 */
package com.fensaro.expenseModule.fragment;

import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.model.ExpenseAllVoucherListModel;

class ExpenseVoucherResetListener implements ExpenseVoucherListActivity.VoucherListListener
{
    final ExpenseVoucherSearchListFragment fragment;

    ExpenseVoucherResetListener(ExpenseVoucherSearchListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onVoucherListLoaded(ExpenseAllVoucherListModel model) {
        fragment.startRow = 0;
        fragment.isFirstPage = true;
        fragment.pageNumber = 0;
        fragment.loadMode = 1;
        fragment.loadVouchers("","","","","","","");
    }
}
