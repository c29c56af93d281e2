package com.fensaro.calenderModule.utill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.Utils.NotificationHelper;
import com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reminds of a holiday or event when its alarm (set by AlarmScheduler from the push payload) goes
 * off: a notification with the payload's title and message that opens the academic planner.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject data;
        try {
            data = new JSONObject(intent.getStringExtra("data"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            return;
        }
        Intent planner = new Intent(context, HolidayCalenderActivity.class);
        new NotificationHelper(context).showNotification(data.optString("title"), data.optString("message"), "", planner);
    }
}
