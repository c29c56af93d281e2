/*
 * Click handler that opens the MyFollowupsActivity date picker for its to-date field, toDateEdit.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class MyFollowupsSecondClickListener implements View.OnClickListener {
    final MyFollowupsActivity activity;

    MyFollowupsSecondClickListener(MyFollowupsActivity myFollowupsActivity) {
        activity = myFollowupsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePicker(activity.toDateEdit);
    }
}
