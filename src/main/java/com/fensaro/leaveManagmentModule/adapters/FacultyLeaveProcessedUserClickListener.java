/*
 * Shows the user dialog for the tapped processed row, passing the row's user id as a string and
 * its name, both read from adapter.items at tap time.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class FacultyLeaveProcessedUserClickListener implements View.OnClickListener {
    final FacultyLeaveProcessedAdapter adapter;
    final int position;

    FacultyLeaveProcessedUserClickListener(FacultyLeaveProcessedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showUserDialog(String.valueOf(adapter.items.get(position).getUser_id()), adapter.items.get(position).getName());
    }
}
