/*
 * Shows the user dialog for the tapped pending row, passing the row's user id converted with
 * String.valueOf and the row's name, both read from the live list at tap time.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class FacultyLeavePendingUserClickListener implements View.OnClickListener {
    final FacultyLeavePendingListAdapter adapter;
    final int position;

    FacultyLeavePendingUserClickListener(FacultyLeavePendingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showUserDialog(String.valueOf(adapter.leaveList.get(position).getUser_id()), adapter.leaveList.get(position).getName());
    }
}
