/*
 * Shows the user dialog for the tapped pending student row, passing the user id as a string and
 * the row's name, both read from adapter.items at tap time.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.userDirectoryModule.activity.UserProfileActivity;

class LeavePendingUserClickListener implements View.OnClickListener {
    final LeavePendingListAdapter adapter;
    final int position;

    LeavePendingUserClickListener(LeavePendingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showUserDialog("" + adapter.items.get(position).getUser_id(), adapter.items.get(position).getName());
        Intent profileIntent = new Intent(adapter.activity, UserProfileActivity.class);
    }
}
