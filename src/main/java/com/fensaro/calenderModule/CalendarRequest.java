/*
 * Volley string request for calendar events. Its form parameters combine the month, year, limit
 * and offset passed in with user, institute and academic-year ids read from PrefsHelper.
 */
package com.fensaro.calenderModule;

import android.util.Log;

import app.storage.prefs.PrefsHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CalendarRequest extends StringRequest {
	final CalendarActivity activity;
	final String month;
	final String year;
	final int limit;
	final int offset;

	CalendarRequest(CalendarActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String month, String year, int limit, int offset) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.month = month;
		this.year = year;
		this.limit = limit;
		this.offset = offset;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Adds no headers beyond the base request's.
		return super.getHeaders();
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<>();
		// Missing string prefs become empty strings; limit and offset are sent as decimal text, so
		// limit 20 and offset 40 become "20" and "40".
		params.put("user_id", PrefsHelper.get("user112", ""));
		params.put("month", this.month);
		params.put("year", this.year);
		params.put("limit", limit + "");
		params.put("offset", offset + "");
		params.put("i_id", PrefsHelper.get("institute_id", ""));
		// selected_year_id is read as an int with default 0, so an unset year is sent as "0".
		params.put("year_id", "" + PrefsHelper.get("selected_year_id", 0));
		// Logs every parameter at error level under the activity's tag.
		Log.e(activity.tag, "params" + params);
		return params;
	}
}
