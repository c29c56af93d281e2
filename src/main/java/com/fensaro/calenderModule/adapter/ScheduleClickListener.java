/*
 * Opens the screen for a tapped calendar schedule: a details screen for most types, or exam
 * results for type 3, chosen by the stored role.
 */
package com.fensaro.calenderModule.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.EventDetails;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.fensaro.examSchedulerRevised.activity.ExamResultStudentActivity;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class ScheduleClickListener implements View.OnClickListener {

    final JSONObject item;
    final CalendarAdapter adapter;

    ScheduleClickListener(CalendarAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Items with an edit key do nothing on tap; ScheduleLongClickListener offers their delete
        // dialog on long press.
        if (!item.has("edit")) {
            // Details open with request code 100, so their result comes back to adapter.activity;
            // compare carries the schedule type as an int.
            if (!item.optString("schedule_type").equalsIgnoreCase("3"))
                adapter.activity.startActivityForResult(new Intent(adapter.activity, EventDetails.class)
                        .putExtra("eventId", item.optString("schedule_id")).putExtra("check", true)
                        .putExtra("compare",item.optInt("schedule_type")), 100);
            else {
                CommonUtil.logEvent("Result Analysis");
                // roles 3 and 4 get the student result screen
                if (!PrefsHelper.get("role", "0").equalsIgnoreCase("3") &&
                !PrefsHelper.get("role", "0").equalsIgnoreCase("4")) {
                    adapter.activity.startActivity(new Intent(adapter.activity, ExamResultAdminActivity.class)
                            .putExtra("examId", item.optString("exam_id"))
                            .putExtra("check", true)
                            .putExtra("schedule_id", item.optString("schedule_id")));

                }else {
                    adapter.activity.startActivity(new Intent(adapter.activity, ExamResultStudentActivity.class)
                            .putExtra("examId", item.optString("exam_id"))
                            .putExtra("schedule_id", item.optString("schedule_id")));
                }

            }

        }
    }

}
