/*
 * Runs after a successful create. It may post a local notification, then restores the submit
 * controls and closes the create screen.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HolidayEventCreateModel;

class HolidayCreatedDelayTask implements Runnable {
    HolidayCreatedDelayTask(HolidayCreateCallback owner, HolidayEventCreateModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void run() {
        // The notification is shown only when the user session has notifications on. It carries an
        // intent for HolidayCalenderActivity, the server message, and the title typed into
        // edtHolidayTitle.
        if (AppUtils.UserSession.isNotificationEnabled()) {
            Intent intent = new Intent(this.owner.activity.getApplicationContext(), HolidayCalenderActivity.class);
            HolidayCalenderCreateActivity activity = this.owner.activity;
            String message = this.model.getMsg();
            String title = this.owner.activity.edtHolidayTitle.getEditText().getText().toString();
            activity.showNotification(activity.getApplicationContext(), message, title, "", intent);
        }

        this.owner.activity.btnSubmit.setVisibility(View.VISIBLE);
        this.owner.activity.progressbarSubmit.setVisibility(View.GONE);
        this.owner.activity.finish();
    }

    final HolidayCreateCallback owner;
    final HolidayEventCreateModel model;
}
