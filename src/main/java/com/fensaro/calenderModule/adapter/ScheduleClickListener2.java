/*
 * Opens the detail screen for an event block tapped in DatePageAdapter, chosen by the event's
 * schedule_type. Any type other than "3" opens EventDetails with the schedule id and the numeric
 * type. Type "3" opens an exam result screen, picked by the stored role: "3" or "4" go to the
 * student screen, and anything else, including the default "0", goes to the admin screen.
 */
package com.fensaro.calenderModule.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.EventDetails;
import com.fensaro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.fensaro.examSchedulerRevised.activity.ExamResultStudentActivity;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class ScheduleClickListener2 implements View.OnClickListener {
    final DatePageAdapter outer;
    final JSONObject item;

    ScheduleClickListener2(DatePageAdapter adapter, JSONObject event) {
        outer = adapter;
        item = event;
    }

    @Override
    public void onClick(View v) {
        if (!item.optString("schedule_type").equalsIgnoreCase("3")) {
            // "compare" carries schedule_type as an int, and optInt gives 0 when the value is
            // missing or not numeric.
            outer.activity.startActivity(new Intent(outer.activity, EventDetails.class).putExtra("eventId", item.optString("schedule_id")).putExtra("check", true).putExtra("compare", item.optInt("schedule_type")));
        } else {
            // PrefsHelper.get is called with a default of "0", which is the value used when no
            // role is stored.
            if (PrefsHelper.get("role", "0").equalsIgnoreCase("3")
                    || PrefsHelper.get("role", "0").equalsIgnoreCase("4")) {
                outer.activity.startActivity(new Intent(outer.activity, ExamResultStudentActivity.class).putExtra("examId", item.optString("exam_id")).putExtra("schedule_id", item.optString("schedule_id")));
            } else {
                outer.activity.startActivity(new Intent(outer.activity, ExamResultAdminActivity.class).putExtra("examId", item.optString("exam_id")).putExtra("schedule_id", item.optString("schedule_id")));
            }
        }
    }
}
