/*
 * Handles the reply to the exam-marks request of TakeExamMarks, closing the progress dialog first
 * on every response. With status 0 it fills the total marks field from "info" and passes that
 * object to DatabaseUtils.storeExamData. It then reads the first ExamResultSummary in the default
 * Realm and copies each of its Member results into a new AttendanceRecord list on the activity.
 * From that list it builds a map of end-minute string to status and either creates the
 * TakeExamAdapter or refreshes the existing one; with no results an existing adapter is cleared.
 */
package com.fensaro.calenderModule.Exam;

import android.util.Log;
import android.view.View;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.AttendanceRecord;
import com.fensaro.common.utils.CommonUtils;

import app.attendance.model.Member;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ExamResultListener implements com.android.volley.Response.Listener<JSONObject> {

    final TakeExamMarks activity;

    ExamResultListener(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e(activity.logTag, "onResponse: response" + response);
        CommonUtils.dismissProgressDialog();
        // A null response or a non-zero status leaves the screen unchanged apart from the closed
        // dialog.
        if (response != null) {
            int status = response.optInt("status");
            if (status == 0) {
                JSONObject jsonObject = response.optJSONObject("info");
                activity.totalMarksEdit.setText(jsonObject.optString("total_mark"));
                DatabaseUtils databaseUtils = new DatabaseUtils();
                databaseUtils.storeExamData(jsonObject);
                // The reads run inside a transaction that is cancelled, not committed, at the end
                // of this branch, after which the Realm instance is closed; both steps sit on
                // every path through the status-0 branch.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // findFirst takes the first stored summary; its result list is queried with no
                // conditions, so every linked Member row comes back.
                ExamResultSummary resultSummary = realm.where(ExamResultSummary.class).findFirst();
                RealmResults results = resultSummary.getExamResults().where().findAll();
                if (results.size() > 0) {
                    // A fresh list replaces the activity's list on each response, so records from
                    // an earlier response are not kept.
                    activity.studentList = new ArrayList<>();
                    for (int j = 0; j < results.size(); j++) {
                        // Each Member getter is copied into the setter of the same name;
                        // getEndMinute later serves as the marks key and getSchedule as the value
                        // shown and sorted in the roll-number column.
                        AttendanceRecord record = new AttendanceRecord();
                        record.setNote(((Member) results.get(j)).getNote());
                        record.setSubjectName(((Member) results.get(j)).getSubjectName());
                        record.setStatus(((Member) results.get(j)).getStatus());
                        record.setStartMinute(((Member) results.get(j)).getStartMinute());
                        record.setReason(((Member) results.get(j)).getReason());
                        record.setTitle(((Member) results.get(j)).getTitle());
                        record.setStartHour(((Member) results.get(j)).getStartHour());
                        record.setClassName(((Member) results.get(j)).getClassName());
                        record.setTeacherName(((Member) results.get(j)).getTeacherName());
                        record.setTeacherId(((Member) results.get(j)).getTeacherId());
                        record.setRoom(((Member) results.get(j)).getRoom());
                        record.setClassId(((Member) results.get(j)).getClassId());
                        record.setSubjectId(((Member) results.get(j)).getSubjectId());
                        record.setSessionDate(((Member) results.get(j)).getSessionDate());
                        record.setEndHour(((Member) results.get(j)).getEndHour());
                        record.setNote(((Member) results.get(j)).getNote());
                        record.setEndMinute(((Member) results.get(j)).getEndMinute());
                        record.setColor(((Member) results.get(j)).getColor());
                        record.setPeriod(((Member) results.get(j)).getPeriod());
                        record.setSchedule(((Member) results.get(j)).getSchedule());
                        Log.e(activity.logTag, "getExamResult:RollNo: " + ((Member) results.get(j)).getSchedule());
                        activity.studentList.add(record);
                    }
                    if (activity.studentList != null
                            && activity.studentList.size() > 0) {
                        // Marks keyed by student id
                        Map<String, String> marksMap = new HashMap();
                        for (int i = 0; i < activity.studentList.size(); i++) {
                            // Example: a record with end minute 7 and status "42" gives the entry
                            // "7" to "42"; a later record with the same end minute overwrites it.
                            marksMap.put(activity.studentList.get(i).getEndMinute() + "", activity.studentList.get(i).getStatus());
                        }

                        // The first response creates the adapter and hides the search field; later
                        // ones hand the new list and map to updateStudents, so the same adapter
                        // stays attached.
                        if (activity.studentAdapter == null) {
                            activity.searchEdit.setVisibility(View.GONE);
                            activity.studentAdapter = new TakeExamAdapter(activity.studentList, activity, (HashMap) marksMap);
                            activity.recyclerView.setAdapter(activity.studentAdapter);
                        } else {
                            activity.studentAdapter.updateStudents(activity.studentList, (HashMap<String, String>) marksMap);
                        }
                    } else {
                        if (activity.studentAdapter != null) {
                            activity.searchEdit.setVisibility(View.GONE);
                            activity.studentAdapter.clearStudents();
                        }
                    }

                } else if (activity.studentAdapter != null) {
                    activity.searchEdit.setVisibility(View.GONE);
                    activity.studentAdapter.clearStudents();
                }
                realm.cancelTransaction();
                realm.close();
            }
        }
    }
}
