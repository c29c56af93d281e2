/*
 * When the due-date field is tapped, parses its text with the activity's display format and opens
 * the date picker at that moment; text that fails to parse only prints a stack trace.
 */
package com.fensaro.calenderModule.target;

import android.view.View;

import java.text.ParseException;

class DateFieldClickListener implements View.OnClickListener {
    final TargetAudienceActivity activity;

    DateFieldClickListener(TargetAudienceActivity targetAudienceActivity) {
        this.activity = targetAudienceActivity;
    }

    public void onClick(View view) {
        try {
            this.activity.showDatePicker(this.activity.displayDateTimeFormat.parse(this.activity.dueDateInput.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
