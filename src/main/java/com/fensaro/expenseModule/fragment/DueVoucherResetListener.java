/*
 * On the activity's voucher-list-loaded event, resets the due-voucher fragment to its first page
 * with requestType 1 so that its reload replaces the list. The model it is passed is ignored.
 */
package com.fensaro.expenseModule.fragment;

import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.model.ExpenseAllVoucherListModel;

class DueVoucherResetListener implements ExpenseVoucherListActivity.VoucherListListener
{
    final DueVoucherSearchListFragment fragment;

    DueVoucherResetListener(DueVoucherSearchListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onVoucherListLoaded(ExpenseAllVoucherListModel model){
        fragment.offset = 0;
        fragment.isFirstPage = true;
        fragment.pageNumber = 0;
        fragment.requestType = 1;
        fragment.reload();
    }
}
