/*
 * Uploads calendar data that was saved while offline, in two stages. The constructor starts a
 * private Volley queue, may show a progress dialog, and then reads Realm at once. Attendance rows
 * go out on the application-wide queue. Each event and exam row gets its own EventSyncTask or
 * ExamSyncTask, which posts on the private queue and blocks on the shared future field. When the
 * outer task is executed, doInBackground posts each row of the SQLite event and marks tables in
 * turn, waiting on that same future for every answer. onPostExecute closes the dialog and stops
 * the private queue and its delivery thread.
 */
package com.fensaro.calenderModule.utill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.attendance.model.AttendanceSubmitObj;
import app.storage.prefs.PrefsHelper;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.Event.EventModel;
import com.fensaro.calenderModule.Exam.ExamRecord;
import com.fensaro.classroom.utill.AppConfig;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters passed to execute are ignored. The result is always the string "Executed", and it
 * only serves to reach onPostExecute.
 */
public class CalendarSyncTask extends AsyncTask<Object, Void, String> {
    /**
     * Created in doInBackground, so it is null until the background stage starts.
     */
    CalendarHelper dbHelper;
    /**
     * Reused by both SQLite loops: first for the event table, then for the marks table.
     */
    Cursor cursor;
    Context context;
    /**
     * Decides whether the constructor shows the blocking progress dialog.
     */
    Boolean showProgress = false;
    ProgressDialog progressDialog;
    /**
     * Set when either SQLite loop throws. That loop stops at the failing row, and the next table
     * is still tried.
     */
    Boolean hasFailed = false;
    RequestQueue requestQueue;
    /**
     * One thread hands every response of the private queue over in order. It is shut down in
     * onPostExecute.
     */
    ExecutorService deliveryExecutor = Executors.newSingleThreadExecutor();
    /**
     * Replaced right before each request and read right after it by whichever task sent the
     * request. Correct results depend on no two requests being in flight at once, which holds
     * while these AsyncTasks run one after another through plain execute().
     */
    RequestFuture<JSONObject> future;
    CommonUtils queryHelper = new CommonUtils();
    String logTag = "SyncProcess";
    /**
     * Live results from the default Realm instance, read once in syncPendingData.
     */
    RealmResults<AttendanceSubmitObj> attendanceRows;

    /**
     * Does the whole Realm part of the sync here, on the caller's thread. Only the SQLite part
     * waits for execute. With showProgress true, the caller must be on the main thread, because a
     * dialog is shown.
     */
    public CalendarSyncTask(Context context, Boolean showProgress) {
        this.showProgress = showProgress;
        this.context = context;
        // The sub-tasks wait for each answer on their own thread (future.get()), so the answers are
        // handed over on the queue's thread rather than posted to the main thread.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 4,
                new ExecutorDelivery(deliveryExecutor));
        // The queue has to be started before any sub-task adds to it. Otherwise future.get() in
        // the sub-tasks would never return.
        requestQueue.start();
        if (this.showProgress) {
            // Indeterminate and not cancelable, so the dialog stays up until onPostExecute
            // dismisses it.
            progressDialog = ProgressDialog.show(context, context.getString(R.string.syncTitle), context.getString(R.string.syncMessage), true, false);
        }
        // Runs before the caller can call execute, so the event and exam sub-tasks are queued
        // ahead of this task's own doInBackground.
        syncPendingData();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    // Sends the attendance, events and exams that are still stored offline in Realm
    private void syncPendingData() {
        final Realm realmObj = Realm.getDefaultInstance();
        Map<String, String> params;
        // Each attendance row is sent as its own request, and no row waits for another.
        attendanceRows = realmObj.where(AttendanceSubmitObj.class).findAll();
        if (attendanceRows != null && attendanceRows.size() > 0) {
            for (int i = 0; i < attendanceRows.size(); i++) {
                params = new HashMap<String, String>();
                params.put("attendance_date", attendanceRows.get(i).getAttendanceDate());
                params.put("class_id", attendanceRows.get(i).getClassId());
                params.put("send_sms_non", attendanceRows.get(i).getSendSmsNon());
                params.put("send_sms_parent", attendanceRows.get(i).getSendSmsParent());
                params.put("send_sms_parent_2", attendanceRows.get(i).getSendSmsParent2());
                params.put("send_sms", attendanceRows.get(i).getSendSms());
                params.put("timestamp_key", attendanceRows.get(i).getTimestampKey());
                params.put("user_id", attendanceRows.get(i).getUserId());
                params.put("i_id", attendanceRows.get(i).getInstituteId());
                params.put("department_id", attendanceRows.get(i).getDepartmentId());
                params.put("faculty_id", attendanceRows.get(i).getFacultyId());
                params.put("data", attendanceRows.get(i).getData());
                params.put("caption", attendanceRows.get(i).getCaption());
                params.put("standard_id", attendanceRows.get(i).getStandardId());
                params.put("subject_id", attendanceRows.get(i).getSubjectId());

                JSONArray jArray = null;

                try {
                    // The attachments column holds a JSON array of objects with a "file_path" key.
                    // Each entry becomes one File. An entry without that key gives optString's
                    // empty string, and so a File with an empty path.
                    jArray = new JSONArray(attendanceRows.get(i).getAttachments());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                File[] jsaRes = new File[jArray.length()];
                for (int j = 0; j < jArray.length(); j++) {
                    String filePath = jArray.optJSONObject(j).optString("file_path");
                    jsaRes[j] = new File(filePath);
                }
                // The timestamp key goes to the success listener, so the answer can be matched to
                // this row.
                uploadAttendance(attendanceRows.get(i).getTimestampKey(), params, jsaRes);
            }
        }
        RealmResults<EventModel> eventRows = realmObj.where(EventModel.class).findAll();
        if (eventRows != null && eventRows.size() > 0) {
            for (int i = 0; i < eventRows.size(); i++) {
                params = new HashMap<String, String>();
                EventModel eventItem = eventRows.get(i);

                // All-day rows are sent as targets with target_*, due_date and due_time keys.
                // Other rows are sent as calendar events with their own key set.
                if (eventItem.isAllDay()) {
                    params.put("institute_id", eventItem.getSection());
                    params.put("institute_user_id", eventItem.getStartTime());
                    params.put("user_id", eventItem.getGroupId());

                    // A row that is already synced is an update and is identified only by
                    // target_id. Otherwise the year, department, classroom, audience and notify
                    // fields needed to create it are added.
                    if (eventItem.isSynced()) {
                        params.put("target_id", eventItem.getTitle());
                    } else {
                        params.put("year_id", eventItem.getTeacherName());
                        params.put("department_id", eventItem.getRoom());
                        params.put("classroom_id", eventItem.getRemarks());

                        // The deleted flag picks the key name only. The same owner value goes out
                        // as subject_ids2 when the flag is set, and as subject_ids otherwise.
                        if (eventItem.isDeleted()) {
                            params.put("subject_ids2", eventItem.getOwner());
                        } else {
                            params.put("subject_ids", eventItem.getOwner());
                        }
                        params.put("audience_id", eventItem.getData());
                        params.put("faculty_id", eventItem.getSelectedLabel());
                        params.put("notify_duration", eventItem.getUpdatedAt());
                    }

                    params.put("target_name", eventItem.getColor());
                    params.put("target_desc", eventItem.getDate());
                    params.put("due_date", eventItem.getStatus());
                    params.put("due_time", eventItem.getRawData());
                    params.put("send_sms_student", eventItem.getImagePath());
                } else {
                    // For events, each optional field is added only when it is non-null and
                    // non-empty. The server then sees a missing key rather than an empty value.
                    params.put("user_id", eventItem.getGroupId());
                    params.put("title", eventItem.getColor());
                    if (eventItem.getDate() != null && !eventItem.getDate().equalsIgnoreCase("")) {
                        params.put("description", eventItem.getDate());
                    }
                    if (eventItem.getStatus() != null && !eventItem.getStatus().equalsIgnoreCase("")) {
                        params.put("schedule_date", eventItem.getStatus());
                    }
                    if (eventItem.getRawData() != null && !eventItem.getRawData().equalsIgnoreCase("")) {
                        params.put("start_time", eventRows.get(i).getRawData());
                    }
                    params.put("send_sms", eventItem.getImagePath());
                    params.put("send_sms_none", eventItem.getSource());

                    if (eventItem.getReminder() != null && !eventItem.getReminder().equalsIgnoreCase("")) {
                        params.put("e_lat", eventItem.getReminder());
                    }
                    if (eventItem.getRepeatRule() != null && !eventItem.getRepeatRule().equalsIgnoreCase("")) {
                        params.put("e_long", eventItem.getRepeatRule());
                    }
                    if (eventItem.getTimeZone() != null && !eventItem.getTimeZone().equalsIgnoreCase("")) {
                        params.put("address", eventItem.getTimeZone());
                    }
                    if (eventItem.getNote() != null && !eventItem.getNote().equalsIgnoreCase("")) {
                        params.put("display_address", eventItem.getNote());
                    }
                    if (eventItem.getDescription() != null && !eventItem.getDescription().equalsIgnoreCase("")) {
                        params.put("web_url", eventItem.getDescription());
                    }

                    // A synced event is an update, identified by schedule_id, with del_attachments
                    // listing what to drop. An unsynced one gets the creation fields instead.
                    if (eventItem.isSynced()) {
                        params.put("schedule_id", eventItem.getExamCode());
                        params.put("del_attachments", eventItem.getEndTime());
                    } else {
                        params.put("schedule_type", eventItem.getSubject());
                        params.put("class_id", eventItem.getRemarks());
                        params.put("notify_at", eventItem.getUpdatedAt());

                        params.put("timestamp_key", eventItem.getStandard());
                        params.put("i_id", eventItem.getSection());
                        params.put("year_id", eventItem.getTeacherName());
                        params.put("department_ids", eventItem.getRoom());
                        // Unlike the other optional fields, data is always sent: as "" when empty
                        // or null.
                        if (eventItem.getData() != null && !eventItem.getData().equalsIgnoreCase("")) {
                            params.put("data", eventItem.getData());
                        } else {
                            params.put("data", "");
                        }
                        // is_published is sent whenever the value is non-null, even when it is
                        // empty.
                        if (eventItem.getLink() != null) {
                            params.put("is_published", eventItem.getLink());
                        }
                        if (eventItem.getPublishTimestamp() != null && !eventItem.getPublishTimestamp().equalsIgnoreCase("")) {
                            params.put("publish_timestamp", eventItem.getPublishTimestamp());
                        }
                        if (eventItem.getOwner() != null && !eventItem.getOwner().equalsIgnoreCase("")) {
                            if (eventItem.isDeleted()) {
                                params.put("subject_ids2", eventItem.getOwner());
                            } else {
                                params.put("subject_ids", eventItem.getOwner());
                            }
                        }
                    }
                }


                Log.e("@@@@@@@@@@", "eventParams" + params);
                // The priority column carries the attachment JSON, in the same shape as the
                // attendance one. When it is non-empty, the event goes out as a multipart request.
                if (eventItem.getPriority() != null && !eventItem.getPriority().equalsIgnoreCase("")) {
                    File[] jsaResEvent = null;
                    try {

                        JSONArray jArrayEvent = new JSONArray(eventItem.getPriority());

                        jsaResEvent = new File[jArrayEvent.length()];
                        for (int j = 0; j < jArrayEvent.length(); j++) {
                            String filePath = jArrayEvent.optJSONObject(j).optString("file_path");
                            jsaResEvent[j] = new File(filePath);
                        }

                        // The task starts inside the try. If the attachment JSON fails to parse,
                        // no request is made for this event and its Realm row stays for the next
                        // sync.
                        new EventSyncTask(eventRows.get(i).getStandard(), jsaResEvent, true, eventItem.isSynced(), eventItem.isAllDay()).execute(params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without attachments the sub-task sends a plain POST with the form fields.
                    new EventSyncTask(eventRows.get(i).getStandard(), null, false, eventItem.isSynced(), eventItem.isAllDay()).execute(params);
                }
            }
        }
        RealmResults<ExamRecord> examRows = realmObj.where(ExamRecord.class).findAll();
        if (examRows != null && examRows.size() > 0) {
            for (int i = 0; i < examRows.size(); i++) {
                params = new HashMap<String, String>();
                ExamRecord examItem = examRows.get(i);

                // An active exam is an edit. Only exam_id identifies it, and ExamSyncTask gets
                // isEdit true. An inactive one carries all the fields needed to add it.
                if (examItem.isActive()) {
                    params.put("exam_id", examItem.getClassSection());
                } else {
                    if (examItem.getPassingMarks() != null && !examItem.getPassingMarks().equalsIgnoreCase("")) {
                        params.put("subject_id", examItem.getPassingMarks());
                    }
                    params.put("year_id", examItem.getExamCode());
                    params.put("faculty_id", examItem.getRemarks());
                    params.put("exam_time", examItem.getInstructions());
                    params.put("exam_date", examItem.getExamDate());
                    params.put("class_id", examItem.getStartTime());
                    params.put("department_id", examItem.getEndTime());
                    params.put("timestamp_key", examItem.getCreatorName());
                }

                params.put("exam_name", examItem.getSubjectName());
                params.put("send_sms", examItem.getDuration());
                params.put("send_sms_parent", examItem.getTeacherName());
                params.put("send_sms_non", examItem.getExamId());
                params.put("user_id", examItem.getStatus());
                params.put("i_id", examItem.getVenue());
                params.put("data", examItem.getGrade());
                params.put("total_marks", examItem.getExamName());
                if (examItem.isPublished()) {
                    // The empty-string concatenation turns the number into text, for example 3
                    // into "3".
                    params.put("declare_exam_id", examItem.getTotalMarks() + "");
                }
                // The creator-name value is the key ExamSyncTask deletes by on success. On the add
                // path, it is the same value sent as timestamp_key.
                new ExamSyncTask(examRows.get(i).getCreatorName(), examItem.isActive()).execute(params);
            }
        }
    }

    @Override
    protected String doInBackground(Object... params) {
        dbHelper = new CalendarHelper(context);
        // Events and notes saved in the local SQLite table
        try {
            // Each row is posted and its answer awaited before the next row is read. A slow server
            // therefore holds up the whole table.
            String selectQuery = "SELECT * FROM event";
            cursor = queryHelper.rawQuery(dbHelper, selectQuery);
            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    Map<String, String> eventMap = new HashMap<String, String>();
                    eventMap.put("user_id", cursor.getString(cursor.getColumnIndexOrThrow("addevent_userid")));
                    eventMap.put("api_key", "123");
                    eventMap.put("schedule_type", cursor.getString(cursor.getColumnIndexOrThrow("schdual_type")));
                    eventMap.put("schedule_date", cursor.getString(cursor.getColumnIndexOrThrow("addevent_date_id")));
                    eventMap.put("title", cursor.getString(cursor.getColumnIndexOrThrow("addevent_tital")));
                    eventMap.put("description", cursor.getString(cursor.getColumnIndexOrThrow("addevent_description")));
                    eventMap.put("start_time", cursor.getString(cursor.getColumnIndexOrThrow("addevent_startdate_id")));
                    eventMap.put("send_sms", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms")));
                    eventMap.put("send_sms_non", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms_non")));
                    // Type "5" adds the web_url field. Type "1" adds end_time and, only when the
                    // latitude is non-empty, latitude, longitude and address together.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("schdual_type")).equalsIgnoreCase("5")) {
                        eventMap.put("web_url", cursor.getString(cursor.getColumnIndexOrThrow("add_event_advertise_url")));
                    }
                    eventMap.put("send_sms_non", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms_non")));
                    if (cursor.getString(cursor.getColumnIndexOrThrow("schdual_type")).equalsIgnoreCase("1")) {
                        eventMap.put("end_time", cursor.getString(cursor.getColumnIndexOrThrow("addevent_enddate_id")));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_latitute")))) {
                            eventMap.put("e_lat", cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_latitute")));
                            eventMap.put("e_long", cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_longitute")));
                            eventMap.put("address", cursor.getString(cursor.getColumnIndexOrThrow("address")));
                        }
                    }
                    eventMap.put("timestamp_key", cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")));
                    // notify_at is left out when the notification id is empty. A null value there
                    // throws instead, which ends the loop through the catch below.
                    if (!cursor.getString(cursor.getColumnIndexOrThrow("addevent_notification_id")).equalsIgnoreCase("")) {
                        eventMap.put("notify_at", cursor.getString(cursor.getColumnIndexOrThrow("addevent_notification_id")));
                    }
                    // The flag is trimmed and compared ignoring case, so " TRUE " also counts. The
                    // same test picks the publishing endpoint just below.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("isPublishLater")).trim().equalsIgnoreCase("true")) {
                        eventMap.put("published_at", cursor.getString(cursor.getColumnIndexOrThrow("later_publish_time")));
                    }

                    String apiUrl;
                    if (cursor.getString(cursor.getColumnIndexOrThrow("isPublishLater")).trim().equalsIgnoreCase("true")) {
                        apiUrl = AppConfig.CALENDAR_PATH + "create_event_notes_with_publish.php";
                    } else {
                        apiUrl = AppConfig.CALENDAR_PATH + "create_event_notes.php";
                    }

                    eventMap.put("class_id", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_class_id")));
                    eventMap.put("data", cursor.getString(cursor.getColumnIndexOrThrow("data")));
                    eventMap.put("total_sms", cursor.getString(cursor.getColumnIndexOrThrow("total_sms")));
                    // Each row needs a fresh future, because a RequestFuture completes only once.
                    future = RequestFuture.newFuture();
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("attechment")))) {
                        List<String> fileNames = new ArrayList<>();
                        JSONArray jArray = new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("attechment")));
                        File[] jsaRes = new File[jArray.length()];
                        for (int j = 0; j < jArray.length(); j++) {
                            String filePath = jArray.optJSONObject(j).optString("file_path");
                            jsaRes[j] = new File(filePath);
                        }
                        for (File file : jsaRes) {
                            fileNames.add(file.getName());
                        }
                        // The list's toString gives "[a.jpg, b.pdf]". Removing the brackets sends
                        // "a.jpg, b.pdf".
                        eventMap.put("file_name_list", fileNames.toString().replace("[", "").replace("]", ""));
                        eventMap.put("types", cursor.getString(cursor.getColumnIndexOrThrow("att_type")));
                        // The future is both the success and the error listener, so a failed
                        // request turns into an exception from future.get().
                        MultipartRequest jsArrayRequest = new MultipartRequest(apiUrl, future, future, jsaRes, eventMap, "attachment[]");
                        // 100-second timeout with no retries; the backoff multiplier has no effect
                        // when the retry count is 0.
                        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(jsArrayRequest);
                    } else {
                        DebugJsonRequest request = new DebugJsonRequest(com.android.volley.Request.Method.POST, apiUrl, eventMap, future,
                                future);
                        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(request);
                    }


                    // Blocks this background thread. A network or server error throws
                    // ExecutionException, which skips every remaining event row.
                    JSONObject jsonObject = future.get();
                    if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                        CommonUtil.showNotification(context, jsonObject.optString("msg"), jsonObject.optString("schedule_id"), "10", jsonObject.optString("schedule_type"));

                        // Delays the broadcast, and with it the next row, by 5 seconds for each
                        // successful row.
                        Thread.sleep(5000);
                        Intent intent = new Intent();
                        intent.setAction("evetnt_upload");
                        intent.putExtra("evetnt_upload", jsonObject.toString());
                        context.sendBroadcast(intent);

                    } else {
                        // The title follows schedule_type: "1" Event, "2" Note, "4" Homework. Any
                        // other value keeps it null.
                        String notificationTitle = null;
                        if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
                            notificationTitle = "Event";
                        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
                            notificationTitle = "Note";
                        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("4")) {
                            notificationTitle = "Homework";
                        }
                        CommonUtil.showRetryNotification(context, notificationTitle + " posting failed. Click to retry.", "10", jsonObject.toString());
                    }
                    // The cursor advances only after the answer for the current row is handled.
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            hasFailed = true;
            e.printStackTrace();
        }

        try {
            cursor = queryHelper.rawQuery(dbHelper, "SELECT * FROM marks");
            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    Map<String, String> papaers = new HashMap<String, String>();
                    papaers.put("api_key", "123");
                    papaers.put("data", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_data")));
                    papaers.put("timestamp_key", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_id")));
                    papaers.put("send_sms", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_sms_student")));
                    papaers.put("send_sms_parent", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_parent")));
                    papaers.put("send_sms_non", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_sms_non")));

                    String apiURL;
                    // The add/edit column picks the endpoint: "1" edits existing marks, and any
                    // other value adds them.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_add_edit")).equalsIgnoreCase("1")) {
                        apiURL = AppConfig.CALENDAR_PATH + "edit_marks.php";
                    } else {
                        apiURL = AppConfig.CALENDAR_PATH + "add_exam_details.php";
                    }

                    future = RequestFuture.newFuture();
                    DebugJsonRequest request = new DebugJsonRequest(com.android.volley.Request.Method.POST, apiURL, papaers, future,
                            future);
                    request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(request);
                    JSONObject jsonObject = future.get();
                    if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                        CommonUtil.showNotification(context, jsonObject.optString("msg"), jsonObject.optString("exam_id"), "11", "");
                        // Only rows the server accepted are deleted, so failed ones are sent again
                        // next time. Quotes in the id are doubled for the SQL literal, for example
                        // a'b becomes 'a''b'.
                        queryHelper.executeSql(dbHelper, "Delete from marks WHERE exam_marks_id='" + String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_id"))).replace("'", "''") + "'");
                    } else {
                        CommonUtil.showRetryNotification(context, "Exam result posting failed. Click to retry.", "10", jsonObject.toString());
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            hasFailed = true;
            e.printStackTrace();
        }
        // The same value is returned whether or not any row failed.
        return "Executed";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The sub-tasks started in the constructor ran before doInBackground on the same serial
        // executor, so every request of this task's own queue has been answered: its threads end.
        requestQueue.stop();
        deliveryExecutor.shutdown();
    }


    /**
     * Uses the application-wide queue and its own listeners instead of the shared future. The
     * caller's thread therefore never waits for attendance, and no other request is held up by it.
     */
    private void uploadAttendance(String timestampKey, Map<String, String> params, File[] jsaRes) {
        AppUtils.logRequest("syncAttendance", "https://edu-portal.example/api/calendar/takeattendance2", params);

        MultipartRequest jsArrayRequest = new MultipartRequest("https://edu-portal.example/api/calendar/takeattendance2", new AttendanceSyncSuccessListener(CalendarSyncTask.this, timestampKey),
                new AttendanceSyncErrorListener(CalendarSyncTask.this), jsaRes, params, "attendancefile[]");
        Log.e(logTag, "c: " + params);
        // 300-second timeout with 2 retries. With Volley's default multiplier of 1, the timeout
        // doubles on each retry: 300 s, then 600 s, then 1200 s.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsArrayRequest, "syncAttendance");
    }


    /**
     * Sends one Realm event row. The request is made and awaited on a background thread, and the
     * answer is handled on the main thread.
     */
    private class EventSyncTask extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject> {

        private String timestampKey;
        private File[] files;
        private boolean isUpdate, hasAttachments, isTarget;

        /**
         * isUpdate comes from the row's synced flag and isTarget from its all-day flag.
         * hasAttachments picks the multipart form, which uses files.
         */
        public EventSyncTask(String timestampKey, File[] files, boolean hasAttachments, boolean isUpdate, boolean isTarget) {
            this.timestampKey = timestampKey;
            this.hasAttachments = hasAttachments;
            this.isUpdate = isUpdate;
            this.files = files;
            this.isTarget = isTarget;
        }

        @Override
        protected JSONObject doInBackground(Map<String, String>... params) {

            future = RequestFuture.newFuture();
            // Two flags choose among four endpoints: target update, target add, event update and
            // event create.
            String url = isTarget ? isUpdate ? "https://edu-portal.example/api/target/update_target" : "https://edu-portal.example/api/target/add_target" :
                    isUpdate ? "https://edu-portal.example/api/calendar/update_event" : "https://edu-portal.example/api/calendar/create_event_notes";
            Log.d(logTag, "doInBackground: syncEvent == url == " + url);
            if (hasAttachments) {
                MultipartRequest jsArrayRequest = new MultipartRequest(url, future, future, files,
                        params[0], "attachment[]");
                jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(jsArrayRequest);
            } else {
                DebugJsonRequest request = new DebugJsonRequest(com.android.volley.Request.Method.POST, url, params[0], future,
                        future);
                request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
            try {
                // Returns null when the wait is interrupted or the request fails. onPostExecute
                // then does nothing, and the Realm row stays.
                return future.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(final JSONObject jsonObject) {
            Log.e(logTag, "Event Response: " + jsonObject);
            if (jsonObject != null) {
                if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                    // The balance reported by the server is stored. optInt writes 0 when
                    // remaining_sms is missing.
                    PrefsHelper.putInt("remainingBalance", jsonObject.optInt("remaining_sms"));
                    PrefsHelper.apply();
                    if (isTarget) {
                        // Targets use the fixed type "21" in the notification, while events pass
                        // the server's schedule_type.
                        CommonUtil.showNotification(context, jsonObject.optString("msg"), "" + jsonObject.optInt("schedule_id"), "10", "21");
                    } else {
                        CommonUtil.showNotification(context, jsonObject.optString("msg"), "" + jsonObject.optInt("schedule_id"), "10", jsonObject.optString("schedule_type"));
                    }
                    DatabaseUtils databaseUtils = new DatabaseUtils();
                    // The local row is removed as soon as the server accepts it, before the
                    // delayed toast and broadcast run.
                    databaseUtils.deleteEventsByTimestamp(timestampKey);
                    // This runs on the main thread, so the toast and the broadcast are posted 5 s
                    // later instead of the thread sleeping for them.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction("evetnt_upload");
                            intent.putExtra("evetnt_upload", jsonObject.toString());
                            context.sendBroadcast(intent);
                        }
                    }, 5000);

                } else {
                    // Starts as empty rather than null, so an unknown type gives the message "
                    // posting failed. Click to retry."
                    String notificationTitle = "";
                    if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
                        notificationTitle = "Event";
                    } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
                        notificationTitle = "Note";
                    } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("4")) {
                        notificationTitle = "Homework";
                    }
                    CommonUtil.showRetryNotification(context, notificationTitle + " posting failed. Click to retry.", "10", jsonObject.toString());
                }
            }
            super.onPostExecute(jsonObject);
        }
    }


    /**
     * Sends one Realm exam row in the same way EventSyncTask does. Exams always go as a plain
     * POST, never multipart.
     */
    private class ExamSyncTask extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject> {

        /**
         * The key passed to deleteExamsByTimestamp once the server accepts the exam.
         */
        private String examId;
        private boolean isEdit;

        public ExamSyncTask(String examId, boolean isEdit) {
            this.examId = examId;
            this.isEdit = isEdit;
        }

        @Override
        protected JSONObject doInBackground(Map<String, String>... params) {

            future = RequestFuture.newFuture();
            // The edit flag picks the edit-marks endpoint; otherwise the add-exam endpoint is
            // used.
            String url = isEdit ? "https://edu-portal.example/api/examscheduler/edit_marks" : "https://edu-portal.example/api/examscheduler/add_exam";
            Log.d(logTag, "doInBackground: SyncExams == url == " + url);

            DebugJsonRequest request = new DebugJsonRequest(com.android.volley.Request.Method.POST, url, params[0], future,
                    future);
            Log.e("SyncProcess", "SyncExams: Request " + url + " params" + params[0]);
            request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            try {
                return future.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            Log.i(logTag, "onPostExecute: jsonObject >> " + jsonObject);

            // A null answer means the request itself failed. It takes the retry branch below
            // together with non-zero statuses.
            if (jsonObject != null && jsonObject.optString("status").equalsIgnoreCase("0")) {
                PrefsHelper.putInt("remainingBalance", jsonObject.optInt("remaining_sms"));
                PrefsHelper.apply();
                String scheduleType = "";
                // Exam notifications pass an empty schedule type and "11" where events pass "10".
                CommonUtil.showNotification(context, jsonObject.optString("msg"), jsonObject.optString("exam_id"), "11", scheduleType);
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();

                DatabaseUtils databaseUtils = new DatabaseUtils();
                databaseUtils.deleteExamsByTimestamp(examId);

            } else {
                String notificationTitle = "";

                // The retry payload is the server's JSON, or an empty string when the request
                // produced no answer.
                CommonUtil.showRetryNotification(context, "Exam result posting failed. Click to retry.", "10", jsonObject != null ? jsonObject.toString() : notificationTitle);
            }
        }
    }
}
