package com.fensaro.voiceMessage.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Applies the picked publish date: publishDate is sent as yyyy-MM-dd, and the field shows
 * "dd MM yyyy", the form showDatePicker reads back.
 */
class PublishDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SendVoiceMessageActivity activity;

    PublishDateSetListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        activity.publishDate = activity.dateFormat.format(calendar.getTime());
        activity.edtSmsPublishDate.setText(new SimpleDateFormat("dd MM yyyy", Locale.US).format(calendar.getTime()));
    }
}
