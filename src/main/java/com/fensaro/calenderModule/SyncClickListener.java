/*
 * Click handler that starts an institute switch for the calendar screen, using the stored start
 * and end dates; LoginSuccessHandler receives the result and completes the switch.
 */
package com.fensaro.calenderModule;

import android.view.View;

class SyncClickListener implements View.OnClickListener {
    final CalendarActivity activity;
    final String startDate;
    final String endDate;

    SyncClickListener(CalendarActivity activity, String startDate, String endDate) {
        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void onClick(View view) {
        (new LoginSuccessHandler(this)).switchInstitute(this.activity, this.startDate, this.endDate,
                null, null);
    }
}
