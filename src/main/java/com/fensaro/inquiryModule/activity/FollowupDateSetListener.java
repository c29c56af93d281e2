/*
 * Handles a date picked for MyFollowupsActivity's follow-up range: it writes the date into the
 * activity's shared calendar, then fills the tapped EditText with the display format and tags the
 * from or to field with the ISO format.
 */
package com.fensaro.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.school365.csi.R;
import java.util.Calendar;

class FollowupDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MyFollowupsActivity activity;
    final EditText editText;

    FollowupDateSetListener(MyFollowupsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The shared calendar is set first because every format call below reads its time; month
        // arrives zero-based, which is why the plain tag adds 1 to it.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // A new from date clears the to field's text, while the to field's ISO tag is left as it
        // was.
        if (editText.getId() == R.id.etFollowUpFromDate) {
            editText.setTag(year + "-" + (month + 1) + "-" + dayOfMonth);

            // Set formatted date display
            editText.setText(activity.dateFormat.format(activity.calendar.getTime()));

            // Store API format date
            editText.setTag(R.drawable.ic_user, activity.dateFormat.format(activity.calendar.getTime()));
            activity.fromDateEdit.setTag(activity.isoDateFormat.format(activity.calendar.getTime()));

            // Clear the "To Date" field
            activity.toDateEdit.setText("");
            return;
        }

        // Handle the "To Date" selection
        String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;

        editText.setText(activity.dateFormat.format(activity.calendar.getTime()));
        editText.setTag(R.drawable.ic_user, activity.dateFormat.format(activity.calendar.getTime()));
        activity.toDateEdit.setTag(activity.isoDateFormat.format(activity.calendar.getTime()));
    }
}
