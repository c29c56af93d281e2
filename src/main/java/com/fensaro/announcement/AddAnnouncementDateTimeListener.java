/*
 * Receives the instant chosen in a date-time picker, stores it on the add-announcement screen as
 * separate date and time strings, shows both in a text field and then opens the publish dialog.
 */
package com.fensaro.announcement;

import android.widget.EditText;

import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

class AddAnnouncementDateTimeListener implements OnDateSetListener {
    final EditText text;
    final AddAnnouncementActivity activity;

    AddAnnouncementDateTimeListener(AddAnnouncementActivity addAnnouncementActivity, EditText editText) {
        this.activity = addAnnouncementActivity ;
        this.text = editText;
    }

    @Override // com.jzxiang.pickerview.listener.OnDateSetListener
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog dialog, long millis) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            // Both strings are formatted from one Calendar with the screen's own formats, so they
            // describe the same instant.
            this.activity.publishDate = this.activity.dateFormat.format(calendar.getTime());
            this.activity.publishTime = this.activity.timeFormat.format(calendar.getTime());
            this.text.setText(this.activity.publishDate + " " + this.activity.publishTime);
            this.activity.showPublishDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
