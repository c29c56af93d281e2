/*
 * Handles the calendar plus button: it logs an analytics event and toggles the floating action
 * menu open or closed with animation.
 */
package com.fensaro.calenderModule;

import android.view.View;

import com.fensaro.classroom.utill.CommonUtil;

class CalendarPlusClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    CalendarPlusClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.logEvent("Calendar Plus Button");
        this.activity.actionMenu.toggle(true);
    }
}
