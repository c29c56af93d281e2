/*
 * Handles a failed calendar request by clearing the activity's loading flag, showing the
 * errorMessage string as a toast and hiding the progress dialog when it is showing.
 */
package com.fensaro.calenderModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class CalendarErrorListener implements Response.ErrorListener {
	final CalendarActivity activity;
	CalendarErrorListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loading = false;
		AppUtils.showToast(activity.getString(R.string.errorMessage));
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.hide();
		}
	}
}
