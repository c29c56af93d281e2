/*
 * Opens the remarks timeline for the profile being shown, passing the profile's user object under
 * "UserBean" and a remark type of 2 under "REMEMARKTYPE".
 */
package com.fensaro.userDirectoryModule.activity;

import android.content.Intent;
import android.view.View;

import com.fensaro.userRemarksModule.RemarkTimeLineActivity;

class RemarkTimelineClickListener implements View.OnClickListener {
    final UserProfileActivity userProfileActivity;

    RemarkTimelineClickListener(UserProfileActivity userProfileActivity) {
        this.userProfileActivity = userProfileActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.userProfileActivity.activity, RemarkTimeLineActivity.class);
        intent.putExtra("REMEMARKTYPE", 2);
        intent.putExtra("UserBean", this.userProfileActivity.userProfile.getUser());
        this.userProfileActivity.startActivity(intent);
    }
}
