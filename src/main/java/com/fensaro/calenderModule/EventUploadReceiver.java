/*
 * Broadcast receiver tied to an event details screen, doing its work while it holds a wake lock.
 * It reads the "evetnt_upload" extra as JSON and reloads the screen's event when its "schedule_id"
 * equals the screen's "eventId" extra. After that it reloads the event again without any condition
 * and releases the lock.
 */
package com.fensaro.calenderModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.webserviceConstant.WakeLockHelper;

import org.json.JSONException;
import org.json.JSONObject;

class EventUploadReceiver extends BroadcastReceiver {
    final EventDetails details;

    EventUploadReceiver(EventDetails details) {
        super();
        this.details = details;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WakeLockHelper.acquireWakeLock(context);
        // The extra must be present and non-empty before it is parsed.
        if (intent != null && intent.getStringExtra("evetnt_upload") != null && !intent.getStringExtra("evetnt_upload").equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(intent.getStringExtra("evetnt_upload"));
                // optString gives "" for a missing schedule_id, and the comparison ignores case.
                if (jsonObject.optString("schedule_id").equalsIgnoreCase(details.getIntent().getStringExtra("eventId"))) {
                    details.loadEventDetail(details.getIntent().getStringExtra("eventId"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        details.loadEventDetail(details.getIntent().getStringExtra("eventId"));
        WakeLockHelper.releaseWakeLock();
    }
}
