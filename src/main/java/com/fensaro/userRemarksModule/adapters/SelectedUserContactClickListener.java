/*
 * When a row is tapped, opens the profile of the selected user at the captured position in
 * AdapterAddRemarkSelectedUserList, passing the user id as a String and the name to
 * AppUtils.openUserProfile.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class SelectedUserContactClickListener implements View.OnClickListener {

    final AdapterAddRemarkSelectedUserList adapter;
    final int position;

    SelectedUserContactClickListener(AdapterAddRemarkSelectedUserList adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // users is indexed at tap time, so the position must still be in range for the list then.
        AppUtils.openUserProfile(String.valueOf(adapter.users.get(position).getUser_id()), adapter.users.get(position).getName());

    }
}
