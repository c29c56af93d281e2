package com.fensaro.calenderModule.utill;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The calendar's local SQLite store: "event" holds events and notes saved while offline and
 * "marks" exam marks saved while offline; CalendarSyncTask sends their rows and the calendar list
 * deletes them. The columns are the names those readers use.
 */
public class CalendarHelper extends SQLiteOpenHelper {

    public CalendarHelper(Context context) {
        super(context, "calendar.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE event (addevent_id TEXT PRIMARY KEY, addevent_userid TEXT, schdual_type TEXT,"
                + " addevent_date_id TEXT, addevent_tital TEXT, addevent_description TEXT, addevent_startdate_id TEXT,"
                + " addevent_enddate_id TEXT, addevenet_send_sms TEXT, addevenet_send_sms_non TEXT,"
                + " add_event_advertise_url TEXT, addevent_location_latitute TEXT, addevent_location_longitute TEXT,"
                + " address TEXT, addevent_notification_id TEXT, isPublishLater TEXT, later_publish_time TEXT,"
                + " addevenet_class_id TEXT, data TEXT, total_sms TEXT, attechment TEXT, att_type TEXT)");
        db.execSQL("CREATE TABLE marks (exam_marks_id TEXT PRIMARY KEY, take_marks_time_stamp TEXT, exam_marks_data TEXT,"
                + " exam_marks_sms_student TEXT, exam_marks_parent TEXT, exam_marks_sms_non TEXT, exam_marks_add_edit TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
