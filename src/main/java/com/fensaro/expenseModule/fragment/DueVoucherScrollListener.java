/*
 * Asks the due-voucher fragment for its next page when a scroll reaches the end of the list. It
 * also stores the first visible position in fragment.totalVouchers.
 */
package com.fensaro.expenseModule.fragment;

import androidx.recyclerview.widget.RecyclerView;

class DueVoucherScrollListener extends RecyclerView.OnScrollListener
{
    final DueVoucherSearchListFragment fragment;

    DueVoucherScrollListener(DueVoucherSearchListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = fragment.layoutManager.getChildCount();
        int totalItemCount = fragment.layoutManager.getItemCount();
        int firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

        // Fires when the last item is on screen: with 10 items, first visible 6 and 4 visible, 6 +
        // 4 >= 10. An empty list reports -1 and is skipped.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
                firstVisibleItemPosition >= 0)
        {
            fragment.loadNextPage();
        }

        fragment.totalVouchers = firstVisibleItemPosition;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
