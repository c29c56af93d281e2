/*
 * Removes the selected user at the captured position from AdapterAddRemarkSelectedUserList's users
 * list and tells the RecyclerView which rows changed.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

class SelectedUserRemoveClickListener implements View.OnClickListener {

    final AdapterAddRemarkSelectedUserList adapter;
    final int position;

    SelectedUserRemoveClickListener(AdapterAddRemarkSelectedUserList adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // remove(int) drops the entry at position itself, never an earlier duplicate.
        adapter.users.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds every row from the removed index to the end so their captured positions shift
        // down; e.g. with five users and index 1 removed, the size is 4 and rows 1 to 3 are
        // rebound.
        adapter.notifyItemRangeChanged(position, adapter.users.size() - position);
    }
}
