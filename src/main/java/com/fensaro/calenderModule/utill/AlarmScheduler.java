package com.fensaro.calenderModule.utill;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * Sets a one-time alarm that hands the given intent, carrying the JSON payload under "data", to
 * its receiver at the given time. The id keeps one alarm per entry: a new call with the same id
 * replaces the earlier alarm.
 */
public class AlarmScheduler {

    public static void scheduleAlarm(Context context, Intent intent, int id, JSONObject data, Calendar time) {
        intent.putExtra("data", data.toString());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
    }
}
