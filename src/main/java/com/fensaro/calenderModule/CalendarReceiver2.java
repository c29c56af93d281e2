/*
 * Broadcast receiver that reloads the calendar from the first page for the activity's selected
 * month and year, holding a wake lock around the call.
 */
package com.fensaro.calenderModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.webserviceConstant.WakeLockHelper;

class CalendarReceiver2 extends BroadcastReceiver {
    final CalendarActivity activity;

    CalendarReceiver2(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WakeLockHelper.acquireWakeLock(context);
        // Resetting pageNumber to 0 and firstLoad to false before loadEvents makes the reload
        // start over from page 0.
        activity.pageNumber = 0;
        activity.firstLoad = false;
        activity.loadEvents(activity.selectedMonth, activity.selectedYear,
                activity.pageSize, activity.pageNumber, true);
        WakeLockHelper.releaseWakeLock();
    }

}
