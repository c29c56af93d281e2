/*
 * Endless-scroll hook for the files list. When the base EndlessScrollListener decides that more
 * items are needed, it calls reloadFiles without passing on the page number or item count.
 */
package com.fensaro.materialStoreModule.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.EndlessScrollListener;

class FilesScrollChangeListener extends EndlessScrollListener {
    final MaterialFilesListActivity activity;

    FilesScrollChangeListener(MaterialFilesListActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {

        activity.reloadFiles();
    }
}
