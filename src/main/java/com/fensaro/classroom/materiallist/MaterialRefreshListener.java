/*
 * On swipe-to-refresh, calls reloadList(false) and then sets the category spinner back to its
 * first entry.
 */
package com.fensaro.classroom.materiallist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MaterialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MaterialListFragment owner;

    MaterialRefreshListener(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.reloadList(false);
        owner.categorySpinner.setSelection(0);
    }
}
