/*
 * Installed by the fragment's setupViews as the swipe-to-refresh listener. It rewinds paging to
 * page 0 with loadMode 1 and reloads with the filters currently stored on the fragment.
 */
package com.fensaro.expenseModule.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ExpenseVoucherRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final ExpenseVoucherSearchListFragment fragment;

    ExpenseVoucherRefreshListener(ExpenseVoucherSearchListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        fragment.startRow = 0;
        fragment.isFirstPage = true;
        fragment.pageNumber = 0;
        fragment.loadMode = 1;
        fragment.loadVouchers(fragment.vendorId, fragment.companyId,
                fragment.paymentMode, fragment.fromDate,
                fragment.toDate, fragment.categoryId,
                fragment.institute);
    }
}
