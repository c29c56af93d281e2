/*
 * When a canteen is picked, records its index and id on the activity. It then fetches that
 * canteen's menu for the currently selected date, passing the date's two-digit month as well.
 */
package com.fensaro.canteenmodule.Activities;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CanteenSpinnerListener implements com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner.OnItemSelectedListener<String> {

    final CanteenMenuViewActivity activity;

    CanteenSpinnerListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner view, int position, long id, String item) {
        String currentMonth = "";
        String currentYear = "";

        // The toString check skips picks while the list is empty, which is when the spinner shows
        // only the no-canteen placeholder. position can index getData() because canteenNames was
        // filled in the same order.
        if (activity.canteenListModel.getData() != null
                && !activity.canteenListModel.getData().toString().equals("[]")) {
            activity.selectedCanteenIndex = position;
            activity.spCanteenName.setSelectedIndex(position);
            activity.canteenId = activity.canteenListModel.getData().get(position).getId();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // selectedDate must be in yyyy-MM-dd form; if parsing fails, the exception is only
                // printed and no menu request is sent.
                Date dt = sdf.parse(activity.selectedDate);
                String selectedDate = (String) DateFormat.format("dd", dt);
                currentMonth = (String) DateFormat.format("MM", dt);
                currentYear = (String) DateFormat.format("yyyy", dt);
                CanteenMenuViewActivity.callLoadCanteenMenu(
                        activity,
                        activity.canteenListModel.getData().get(position).getId(),
                        activity.selectedDate,
                        currentMonth
                );
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
