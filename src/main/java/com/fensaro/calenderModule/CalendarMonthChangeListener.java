/*
 * Reloads calendar events when the user moves the calendar to another month. The new month and
 * year are written into the activity and the class filter goes back to its first entry. Events
 * then come from the server when online, or from that month's cached JSON when offline.
 */
package com.fensaro.calenderModule;

import android.widget.Toast;

import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.storage.prefs.PrefsHelper;
import org.json.JSONArray;
import org.json.JSONObject;

class CalendarMonthChangeListener implements OnMonthChangedListener {
	final CalendarActivity activity;

	CalendarMonthChangeListener(CalendarActivity calendarActivity) {
		activity = calendarActivity;
	}

	@Override
	public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
		// Padded to two digits, so 3 becomes "03"; this string is also part of the cache key
		// below.
		activity.selectedMonth = String.format("%02d", Integer.valueOf(calendarDay.getMonth()));
		activity.selectedYear = String.valueOf(calendarDay.getYear());
		activity.classSpinner.setSelection(0);
		if (NetworkUtil.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "Month Data Loading..", Toast.LENGTH_SHORT).show();
		}
		activity.calendarHelper = calendarDay;
		// A separate connectivity check from the one guarding the toast decides between the
		// network and the cache.
		if (CommonUtils.checkNetworkConnectivity(activity)) {
			activity.pageNumber = 0;
			activity.firstLoad = true;

			// pageNumber 0 with firstLoad true and the final true argument marks a fresh load of
			// the month, not another page.
			activity.fetchCalendarData(activity.selectedMonth, activity.selectedYear, activity.pageSize, activity.pageNumber, true);
			return;
		}
		try {
			// The key is "calender_module" plus the two-digit month only. On a hit, shown dates
			// and the static event array are cleared before the cached "data" array is shown; with
			// no entry an empty array is shown.
			if (PrefsHelper.contains("calender_module" + activity.selectedMonth)) {
				JSONObject cached = new JSONObject(PrefsHelper.get("calender_module" + activity.selectedMonth, ""));
				activity.pageNumber = 0;
				activity.shownDates.clear();
				CalendarActivity.eventArray = new JSONArray();
				CalendarActivity.showEvents(activity, cached.optJSONArray("data"));
				return;
			}
			CalendarActivity.showEvents(activity, new JSONArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
