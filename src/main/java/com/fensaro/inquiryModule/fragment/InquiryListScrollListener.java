package com.fensaro.inquiryModule.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the list for its next page once the last row has scrolled into view.
 */
class InquiryListScrollListener extends RecyclerView.OnScrollListener {
    final InquiryListFragment fragment;

    InquiryListScrollListener(InquiryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0 && fragment.layoutManager.findLastVisibleItemPosition() >= fragment.inquiryAdapter.getItemCount() - 1) {
            fragment.loadMore();
        }
    }
}
