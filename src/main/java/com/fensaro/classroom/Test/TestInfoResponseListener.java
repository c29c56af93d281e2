/*
 * Handles the dashboard's test-list reply. For status 1, it compares the server time with the
 * device clock. A large skew opens the date-time popup; otherwise the reply is cached under "test"
 * plus the class id and passed to displayTests. It then shows either the list or the no-data text
 * depending on the info array. Any other status shows the no-data view if the fragment is still
 * attached.
 */
package com.fensaro.classroom.Test;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class TestInfoResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final TestDashboardFragment fragment;

    TestInfoResponseListener(TestDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.fragment.progressBar.setVisibility(View.GONE);
        if (response.optInt("status") == 1) {
            this.fragment.noDataView.setVisibility(View.GONE);
            Date testDate = null;
            String dateValue = response.optString("server_date_time");
            // Parsed with the month-day-year, 24-hour pattern in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

            try {
                testDate = format.parse(dateValue);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            // Device clock more than five minutes off the server's time
            if (testDate != null && Math.abs(testDate.getTime() - System.currentTimeMillis()) > 300000L) {
                this.fragment.showDateTimePopup();
            } else {
                // The class id defaults to "17" when none is stored.
                PrefsHelper.put("test" + PrefsHelper.get("class_id", "17"), response.toString());
                PrefsHelper.commit();
                this.fragment.displayTests(response);
            }

            // These checks run on both branches above, including when the popup was shown. A
            // missing or empty info array selects the no-data text.
            if (response.optJSONArray("info") == null) {
                this.fragment.listView.setVisibility(View.GONE);
                this.fragment.noDataTextView.setVisibility(View.VISIBLE);
            } else if (response.optJSONArray("info").length() == 0) {
                this.fragment.listView.setVisibility(View.GONE);
                this.fragment.noDataTextView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.listView.setVisibility(View.VISIBLE);
                this.fragment.noDataTextView.setVisibility(View.GONE);
            }
        } else if (this.fragment.isAdded() && !this.fragment.isRemoving()) {
            this.fragment.noDataView.setVisibility(View.VISIBLE);
        }

    }
}
