/*
 * Swipe-to-refresh handler that rewinds due-voucher paging to offset 0 and page 0 with requestType
 * 1. The fragment's reload then replaces the list instead of appending to it.
 */
package com.fensaro.expenseModule.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class DueVoucherRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final DueVoucherSearchListFragment fragment;

    DueVoucherRefreshListener(DueVoucherSearchListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        fragment.offset = 0;
        fragment.isFirstPage = true;
        fragment.pageNumber = 0;
        fragment.requestType = 1;
        fragment.reload();
    }
}
