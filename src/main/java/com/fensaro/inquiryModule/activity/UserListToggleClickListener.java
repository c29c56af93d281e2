/*
 * Click handler that asks the dashboard to toggle the user list. It always passes
 * btToggleUserList, whichever view was clicked.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class UserListToggleClickListener    implements View.OnClickListener {
    final com.fensaro.inquiryModule.activity.InquiryDashboardActivity activity;

    UserListToggleClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleUserList(activity.btToggleUserList);
    }
}
