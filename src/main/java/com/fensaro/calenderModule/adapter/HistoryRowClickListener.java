/*
 * Row click handler that returns a chosen history record to the calling screen. It serializes the
 * record's document array to JSON and packs the record's fields, with the class name and ID, into
 * an Intent. It then saves the department ID and the JSON to preferences, sets RESULT_OK and
 * finishes the activity.
 */
package com.fensaro.calenderModule.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fensaro.calenderModule.AttendanceActivity;

import app.storage.prefs.PrefsHelper;
import java.util.ArrayList;

class HistoryRowClickListener implements View.OnClickListener {
    
    final AttendanceHistoryAdapter adapter;
    /**
     * Position captured at bind time; it indexes adapter.attendanceList when the click arrives.
     */
    final int position;
    final TextView classNameView;
    
    HistoryRowClickListener(AttendanceHistoryAdapter adapter, int position, TextView classNameView) {
        this.adapter = adapter;
        this.position = position;
        this.classNameView = classNameView;
    }
    
    @Override
    public void onClick(View v) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        // The document array is copied into a plain ArrayList before Gson turns it into a JSON
        // string.
        ArrayList defItemList = new ArrayList<>();
        defItemList.addAll(adapter.attendanceList.get(position).getDocument_array());
        String json = parser.toJson(defItemList);

        // The class ID comes from the class name view's tag, so that tag must be set; toString on
        // a null tag throws.
        Intent intent = new Intent(adapter.activity, AttendanceActivity.class)
                .putExtra("class_name", classNameView.getText().toString())
                .putExtra("class_id", classNameView.getTag().toString())
                .putExtra("date", adapter.attendanceList.get(position).getReal_time())
                .putExtra("check", true)
                .putExtra("subject_name", adapter.attendanceList.get(position).getSubject_name())
                .putExtra("subject_id", adapter.attendanceList.get(position).getSubject_id())
                .putExtra("creator", adapter.attendanceList.get(position).getCreated_by())
                .putExtra("creator_id", adapter.attendanceList.get(position).getCreated_id())
                .putExtra("standard_id", adapter.attendanceList.get(position).getStandard_id())
                .putExtra("standard_name", adapter.attendanceList.get(position).getStandard_name())
                .putExtra("timestamp_key", adapter.attendanceList.get(position).getTimestamp_key())
                .putExtra("caption", adapter.attendanceList.get(position).getCaption())
                .putExtra("departmentName", adapter.attendanceList.get(position).getDepartmentName())
                .putExtra("departmentId", adapter.attendanceList.get(position).getDepartment_id())
                .putExtra("isStandardAvailable", adapter.editable)
                .putExtra("documentData", json);
        // The department ID and json are also written through PrefsHelper under fixed keys before the
        // result is set.
        PrefsHelper.put("departmentIDAttendance", String.valueOf(adapter.attendanceList.get(position).getDepartment_id()));
        PrefsHelper.put("documentData", json);
        PrefsHelper.commit();
        // setResult runs before finish so the intent reaches the caller when this activity closes.
        adapter.activity.setResult(Activity.RESULT_OK, intent);
        adapter.activity.finish();
    }
}
