/*
 * Date callback for one date-type input field on the create-inquiry screen. It writes the picked
 * date to the TextView and to the field's data.
 */
package com.fensaro.inquiryModule.activity;

import android.widget.TextView;

import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.TimePickerDialog;

import java.util.Calendar;

class InquiryFieldDateListener implements OnDateSetListener {

    final CreateNewInquiryActivity activity;
    final TextView textView;
    final int position;

    InquiryFieldDateListener(CreateNewInquiryActivity activity, TextView textView, int position) {
        this.activity = activity;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onDateSet(TimePickerDialog dialog, long selectedDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The picker reports epoch milliseconds. These are formatted with the activity's
            // dateFormat, and the result is set as both the view's tag and its visible text.
            calendar.setTimeInMillis(selectedDate);
            textView.setTag(activity.dateFormat.format(calendar.getTime()));
            textView.setText(activity.dateFormat.format(calendar.getTime()));
            // The data is read back from the TextView, so it equals the formatted string. Any
            // exception here, such as an out-of-range position, is only printed, which leaves the
            // text set but the data unchanged.
            activity.inputFields.get(position).setData(textView.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
