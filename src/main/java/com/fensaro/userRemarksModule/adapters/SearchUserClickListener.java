/*
 * Hands the tapped search result, taken from the adapter's dataList at the captured position, to
 * the adapter's selectListener.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

class SearchUserClickListener implements View.OnClickListener {

    final int position;
    final AdapterSearchAddRemarksUserslist adapter;

    SearchUserClickListener(AdapterSearchAddRemarksUserslist adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time; while it is null, taps are ignored.
        if (adapter.selectListener == null) return;
        adapter.selectListener.onUserSelected(adapter.dataList.get(position));
    }
}
