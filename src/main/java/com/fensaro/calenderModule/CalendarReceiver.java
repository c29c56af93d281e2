/*
 * Broadcast receiver bound to the calendar activity whose onReceive is empty, so any broadcast it
 * gets has no effect.
 */
package com.fensaro.calenderModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CalendarReceiver extends BroadcastReceiver {
	final CalendarActivity activity;

	CalendarReceiver(CalendarActivity calendarActivity) {
		activity = calendarActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

	}
}
