/*
 * Receives the date picked in a picker dialog and writes it into the text view given at
 * construction, so the same class can serve any date field of AddWalletMoneyActivity.
 */
package com.fensaro.walletModule.activity;

import android.widget.TextView;

import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickerCallback implements OnDateSetListener {
    final AddWalletMoneyActivity activity;
    final TextView textView;
    DatePickerCallback(AddWalletMoneyActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onDateSet(TimePickerDialog datePickerDialog, long timeInMillis) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeInMillis);
            // The pattern renders a four-digit year, two-digit month and two-digit day joined by
            // dashes, using the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String datetime = sdf.format(c.getTime());
            textView.setText(datetime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
