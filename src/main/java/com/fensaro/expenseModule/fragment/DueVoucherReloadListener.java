/*
 * On the activity's voucher-list-loaded event, rewinds due-voucher paging to offset 0 and page 0
 * with requestType 1 and calls reload. The model it receives is not read.
 */
package com.fensaro.expenseModule.fragment;

import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.model.ExpenseAllVoucherListModel;

class DueVoucherReloadListener implements ExpenseVoucherListActivity.VoucherListListener
{
    final DueVoucherSearchListFragment fragment;

    DueVoucherReloadListener(DueVoucherSearchListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onVoucherListLoaded(ExpenseAllVoucherListModel model) {
        fragment.offset = 0;
        fragment.isFirstPage = true;
        fragment.pageNumber = 0;
        fragment.requestType = 1;
        fragment.reload();
    }
}
