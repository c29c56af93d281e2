/*
 * Mirrors a checkbox into AddAnnouncementActivity.sendSms as an int on every change: 1 while
 * checked, 0 when unchecked.
 */
package com.fensaro.announcement;

import android.widget.CompoundButton;

class SendSmsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AddAnnouncementActivity activity;

    SendSmsCheckedListener(AddAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) activity.sendSms = 1;
        else activity.sendSms = 0;
    }
}
