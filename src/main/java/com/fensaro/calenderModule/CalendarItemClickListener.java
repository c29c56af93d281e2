/*
 * Item action callback for the calendar list that only logs the click under the activity's tag;
 * position, id, view and resource are not read.
 */
package com.fensaro.calenderModule;

import android.util.Log;
import android.view.View;

import app.core.inquiry.listener.InquiryActionListener;

class CalendarItemClickListener implements InquiryActionListener {
	final CalendarActivity activity;
	CalendarItemClickListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionClick(int position, String id, View view, int resId) {
		Log.i(activity.tag, "ItemClick: called ###");
	}
}
