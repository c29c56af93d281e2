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
        // remove(Object) drops the first entry equal to the one at position, which may be an
        // earlier duplicate.
        adapter.users.remove(adapter.users.get(position));
        adapter.notifyItemChanged(position);
    }
}
