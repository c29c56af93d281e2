/*
 * Confirms deletion of a schedule chosen by long press. It removes the schedule's stored row from
 * the local calendar database and reloads the calendar screen. The item, the adapter's helpers and
 * the activity all come through the ScheduleLongClickListener that created it.
 */
package com.fensaro.calenderModule.adapter;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.fensaro.calenderModule.CalendarActivity;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ScheduleLongClickListener owner;

    DeleteConfirmListener(ScheduleLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Types 1, 2 and 4 are looked up in the event table by addevent_id; any other type, such
        // as 3, is looked up in marks by take_marks_time_stamp. Both compare against the item's
        // timestamp_key.
        if (!owner.item.optString("schedule_type").equalsIgnoreCase("1")
                && !owner.item.optString("schedule_type").equalsIgnoreCase("2")
                && !owner.item.optString("schedule_type").equalsIgnoreCase("4")) {
            // Every row is read and compared in Java, ignoring case, and only the first match is
            // deleted.
            Cursor cursor = owner.adapter.commonHelper.rawQuery(owner.adapter.calendarHelper, "SELECT * FROM marks");
            if (cursor != null && cursor.getCount() > 0) {
                for (int k = 0; k < cursor.getCount(); k++) {
                    cursor.moveToPosition(k);

                    if (owner.item.optString("timestamp_key").equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("take_marks_time_stamp")))) {
                        // sqlEscapeString quotes the stored value, so it is matched as a string
                        // literal. After the delete the activity rebuilds its views, then break
                        // stops the scan.
                        owner.adapter.commonHelper.execSQL(owner.adapter.calendarHelper, "Delete from marks WHERE take_marks_time_stamp=" + DatabaseUtils.sqlEscapeString(cursor.getString(cursor.getColumnIndexOrThrow("take_marks_time_stamp"))));
                        ((CalendarActivity) owner.adapter.activity).initViews();
                        break;
                    }

                }
            }
            // Also reached after break, so the cursor is closed whether or not a row matched.
            if (cursor != null) cursor.close();
        } else {
            Cursor cursor = owner.adapter.commonHelper.rawQuery(owner.adapter.calendarHelper, "SELECT * FROM event");
            if (cursor != null && cursor.getCount() > 0) {
                for (int k = 0; k < cursor.getCount(); k++) {
                    cursor.moveToPosition(k);
                    if (owner.item.optString("timestamp_key").equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")))) {
                        owner.adapter.commonHelper.execSQL(owner.adapter.calendarHelper, "Delete from event WHERE addevent_id=" + DatabaseUtils.sqlEscapeString(cursor.getString(cursor.getColumnIndexOrThrow("addevent_id"))));
                        ((CalendarActivity) owner.adapter.activity).initViews();
                        break;
                    }

                }
            }
            if (cursor != null) cursor.close();
        }
    }
}
