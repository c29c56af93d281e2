/*
 * Handles the server's reply for the calendar's event list. A status of 0 stores the SMS balance,
 * the delivery report flag and the raw reply for that month in preferences, then applies the menu
 * settings and shows the events. Any other status shows the server's message. The paging counters
 * and the progress dialog are reset in every case, even when the reply is not valid JSON.
 */
package com.fensaro.calenderModule;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.Utils.AppUtils;

import app.storage.prefs.PrefsHelper;
import org.json.JSONException;
import org.json.JSONObject;

class CalendarResponseListener implements Response.Listener<String> {
    final CalendarActivity activity;

    CalendarResponseListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(this.activity.tag, "onResponse: >> " + response);
        try {
            JSONObject mainObject = new JSONObject(response);
            // Stored before the status check, so an error reply still overwrites pendingCount,
            // with 0 if the key is absent.
            this.activity.pendingCount = mainObject.optInt("total_events");
            if (mainObject.optInt("status") == 0) {
                PrefsHelper.put("remainingBalance", mainObject.optInt("remaining_sms"));
                PrefsHelper.put("can_see_report_on_summury", mainObject.optString("can_see_delivery"));
                // The key has the month appended, so each month's reply is cached on its own and a
                // later reply for the same month replaces it.
                PrefsHelper.put("calender_module" + mainObject.optString("month"), response.toString());
                // The puts above are only written out by this commit.
                PrefsHelper.commit();
                CalendarActivity.applyMenuSettings(this.activity, mainObject);
                CalendarActivity.showEvents(this.activity, mainObject.optJSONArray("data"));
            } else {
                AppUtils.showMessage(mainObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the page advances by 10 and loading clears even on a JSON
        // error, letting the next request start.
        this.activity.pageNumber = this.activity.pageNumber + 10;
        this.activity.loading = false;
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.hide();
        }
    }
}
