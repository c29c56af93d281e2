/*
 * Volley success callback for the attendance sync request. A response whose "status" is "0" counts
 * as accepted: it shows a notification, deletes the local calendar entries matched by the request
 * tag, stores the remaining SMS count and, five seconds later, broadcasts the full response and
 * shows its message. Any other status, or a null response, raises a retry notification instead.
 */
package com.fensaro.calenderModule.utill;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.utill.CommonUtil;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Objects;

import app.storage.prefs.PrefsHelper;
class AttendanceSyncSuccessListener implements Response.Listener<JSONObject> {

    final String requestTag;
    final CalendarSyncTask syncer;

    AttendanceSyncSuccessListener(CalendarSyncTask syncer, String requestTag) {
        this.syncer = syncer;
        this.requestTag = requestTag;
    }

    @Override
    public void onResponse(final JSONObject response) {
        Log.i(syncer.logTag, "syncAttendance : onResponse: " + response);
        Log.e("SyncProcess", "onPostExecute: " + response);

        // optString gives no match when "status" is missing, so such a response takes the retry
        // branch.
        if (response != null && response.optString("status").equalsIgnoreCase("0")) {
            CommonUtil.showNotification(syncer.context, response.optString("msg"), "", "12", "");
            DatabaseUtils databaseUtils = new DatabaseUtils();
            // The request tag is passed as the timestamp key, so only entries matched by it are
            // removed.
            databaseUtils.deleteCalendarEntriesByTimestamp(requestTag);
            // optInt yields 0 when "remaining_sms" is absent, and that 0 is what gets stored.
            PrefsHelper.put("remainingBalance", response.optInt("remaining_sms"));
            PrefsHelper.commit();
            // The answer arrives on the main thread, so the broadcast and the toast are posted 5 s
            // later instead of the thread sleeping for them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent localIntent = new Intent();
                    localIntent.setAction("12");
                    localIntent.putExtra("12", response.toString());
                    syncer.context.sendBroadcast(localIntent);

                    Toast.makeText(syncer.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }, 5 * 1000);
        } else {
            // Objects.toString turns a null response into an empty string, so the notification
            // always gets a non-null payload.
            CommonUtil.showRetryNotification(syncer.context, "Attendance update failed. Click to retry.", "10",
                    Objects.toString(response, ""));
        }
    }
}
