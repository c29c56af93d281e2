/*
 * Handles a long press on a calendar schedule that carries an edit key, asking for confirmation
 * before deleting it.
 */
package com.fensaro.calenderModule.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.school365.csi.R;

import org.json.JSONObject;

class ScheduleLongClickListener implements View.OnLongClickListener {

    final JSONObject item;
    final CalendarAdapter adapter;

    ScheduleLongClickListener(CalendarAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {

        if (item.has("edit")) {
            android.app.AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
            // Type 1 is named event, 2 note and 3 exam; any other value, including 4 or a missing
            // type, is named homework. The name is added to the dialog title and message.
            String type;
            if (item.optString("schedule_type").equalsIgnoreCase("1")) {
                type = "event";
            } else if (item.optString("schedule_type").equalsIgnoreCase("2")) {
                type = "note";
            } else if (item.optString("schedule_type").equalsIgnoreCase("3")) {
                type = "exam";
            } else {
                type = "homework";
            }
            builder.setTitle(adapter.activity.getString(R.string.deleteMaterialTitle) + type);
            builder.setMessage(adapter.activity.getString(R.string.deleteMaterialMessage) + type + "?");
            // Both the confirm and the cancel handler receive this listener, which gives them the
            // item and the adapter.
            builder.setPositiveButton(adapter.activity.getString(R.string.historyAttendanceDelete), new DeleteConfirmListener(this));
            builder.setNegativeButton(adapter.activity.getString(R.string.historyAttendanceCancel), new CancelClickListener(this));
            builder.create();
            builder.show();
        }
        // Always returns true, so the press counts as handled even when no dialog opens, and no
        // tap click follows it.
        return true;
    }

}
