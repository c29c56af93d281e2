/*
 * Endless-scroll listener for AnnouncementLikeViewDialog; each time the base EndlessScrollListener
 * asks for more, the page and item count are ignored and the dialog's onScrolledToEnd runs.
 */
package com.fensaro.announcement.Utils;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class BottomSheetScrollListener extends EndlessScrollListener {
    final AnnouncementLikeViewDialog dialog;

    BottomSheetScrollListener(AnnouncementLikeViewDialog announcementLikeViewDialog, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.dialog = announcementLikeViewDialog;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        dialog.onScrolledToEnd();
    }
}
