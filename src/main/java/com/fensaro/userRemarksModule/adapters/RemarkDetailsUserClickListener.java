/*
 * When a row is tapped, opens the profile of the user at the captured position in
 * AdapterRemarkDetailsSelectedUserFacultyAdminList, passing the user id as a String and the name
 * to AppUtils.openUserProfile.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class RemarkDetailsUserClickListener implements View.OnClickListener {

    final int position;
    final AdapterRemarkDetailsSelectedUserFacultyAdminList adapter;

    RemarkDetailsUserClickListener(AdapterRemarkDetailsSelectedUserFacultyAdminList adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // users is indexed at tap time, so the position must still be in range for the list then.
        AppUtils.openUserProfile(String.valueOf(adapter.users.get(position).getUser_id()), adapter.users.get(position).getName());
    }
}
