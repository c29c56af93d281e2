/*
 * Click handler that opens the MyFollowupsActivity date picker for its from-date field,
 * fromDateEdit.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class MyFollowupsFirstClickListener implements View.OnClickListener {
    final MyFollowupsActivity activity;

    MyFollowupsFirstClickListener(MyFollowupsActivity myFollowupsActivity) {
        activity = myFollowupsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePicker(activity.fromDateEdit);
    }
}
