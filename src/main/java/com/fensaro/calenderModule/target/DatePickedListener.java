/*
 * Receives the moment chosen in the picker as epoch milliseconds, formats it with the activity's
 * display format and writes it into the due-date field. The value is dropped unless the due-date
 * dialog is showing and the field exists.
 */
package com.fensaro.calenderModule.target;

import java.util.Calendar;

class DatePickedListener implements com.jzxiang.pickerview.listener.OnDateSetListener {
    final TargetAudienceActivity activity;

    DatePickedListener(TargetAudienceActivity targetAudienceActivity) {
        this.activity = targetAudienceActivity;
    }

    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog dialog, long millis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        if (this.activity.dueDateDialog != null && this.activity.dueDateDialog.isShowing() && this.activity.dueDateInput != null) {
            this.activity.dueDateInput.setText(this.activity.displayDateTimeFormat.format(instance.getTime()));
        }
    }
}
