/*
 * Drives paging while the template list scrolls. On each scroll event it reads the first visible
 * position, the visible child count and the total item count from the activity's layoutManager,
 * then decides whether to call loadNextPage.
 */
package com.fensaro.calenderModule.templetModule;

import androidx.recyclerview.widget.RecyclerView;

class TemplateScrollListener extends RecyclerView.OnScrollListener {
    final TemplateListingActivity activity;

    TemplateScrollListener(TemplateListingActivity templateListingActivity) {
        this.activity = templateListingActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int initialItem = activity.layoutManager.findFirstVisibleItemPosition();
        int visibleItem = activity.layoutManager.getChildCount();
        int totalItem = activity.layoutManager.getItemCount();

        // Load the next page once the end of the list is reached
        if (!activity.isRequesting && visibleItem + initialItem >= totalItem && initialItem >= 0) {
            activity.loadNextPage();
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
