/*
 * Handles the member list reply for AttendanceActivity. On status 0 it turns each "info" entry
 * into an AttendanceRecord appended to activity.attendanceList. It then opens a Realm transaction
 * only to read the first SectionItemRecord's children and cancels it afterwards, so nothing is
 * written. When that child list is non-empty, it rewrites each record's schedule, refills
 * classNames with member ids and names, and creates, refills or clears the list adapter. The
 * progress dialog is closed for every status.
 */
package com.fensaro.calenderModule;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.adapter.AttendanceListAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import app.attendance.model.Department2;
import app.attendance.model.Member;
import app.attendance.model.SectionItemRecord;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AttendanceListListener implements com.android.volley.Response.Listener<JSONObject>
{
    final AttendanceActivity activity;

    AttendanceListListener(AttendanceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(JSONObject response)
    {
        AttendanceRecord record;
        JSONObject item;
        Log.i(this.activity.logTag, "onResponse: >> " + response);
        int i = response.optInt("status");
        if (i == 0) {
            // getString and getInt throw JSONException on a missing key. The catch stops the loop
            // at that entry, keeps the records added so far, and carries on with the Realm step.
            try {
                JSONArray info = response.getJSONArray("info");
                for(int j = 0; j < info.length(); j++) {
                    item = info.getJSONObject(j);
                    Log.e(activity.logTag, "status: " + item.getString("status"));
                    record = new AttendanceRecord();
                    // Each JSON value is kept in the setter beside it, whatever that setter is
                    // called. For example, role_no goes into setSchedule and is read back below
                    // through getSchedule, and status goes into setPeriod.
                    record.setNote(item.getString("city_name"));
                    record.setStartHour(item.getInt("role_id"));
                    record.setEndHour(item.getInt("subrole_id"));
                    record.setStartMinute(item.getInt("id"));
                    record.setEndMinute(item.getInt("institute_user_id"));
                    record.setTitle(item.getString("name"));
                    record.setSubjectName(item.getString("mobile"));
                    record.setSubjectId(item.getString("profile_pic"));
                    record.setTeacherName(item.getString("parent1_number"));
                    record.setTeacherId(item.getString("parent2_number"));
                    record.setRoom(item.getString("parent1_id"));
                    record.setClassId(item.getString("role_name"));
                    record.setNote(item.getString("city_name"));
                    record.setReason(item.getString("email"));
                    record.setPeriod(item.getInt("status"));
                    Log.e(activity.logTag, "getStatus: " +item.getInt("status"));
                    record.setSchedule(item.getString("role_no"));
                    activity.attendanceList.add(record);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            new DatabaseUtils().deleteInstitutes(response.toString());
            // The instance from getDefaultInstance is closed at the end of this branch. The
            // transaction begun here is cancelled rather than committed, so any change made
            // through it is discarded.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmQuery query = realm.where(Department2.class);
            query.equalTo("id", (Integer) activity.classSpinner.getTag());
            ((Department2) query.findFirst()).getChildren().where().equalTo("classrooms.class_id", (Integer) activity.departmentSpinner.getTag());
            // Expects at least one SectionItemRecord to exist; its children are cast to Member
            // when classNames is filled below.
            RealmList children = realm.where(SectionItemRecord.class).findFirst().getChildren();
            children.where().findAll();


            // All of the list and adapter work runs only when the section has children; otherwise
            // attendanceList keeps its raw schedules and the adapter is left as it was.
            if (children.size() > 0) {
                for (i = 0; i < activity.attendanceList.size(); i++) {
                    // An empty schedule becomes "000". Any other value is replaced by the name
                    // resolveSubjectName returns for it, and kept as it is when that call returns
                    // null.
                    String schedule = activity.attendanceList.get(i).getSchedule();
                    if(schedule.equalsIgnoreCase(""))
                        schedule = "000";
                    else {
                        String subject = activity.resolveSubjectName(schedule);
                        if(subject!=null)
                            schedule = subject;
                    }
                    activity.attendanceList.get(i).setSchedule(schedule);
                }

                activity.titleView.setText(activity.getString(R.string.name));

                activity.titleView.setTag(1);
                // classNames is emptied and rebuilt each time, keyed by the member id as text; for
                // example, id 7 gives the key "7".
                activity.classNames.clear();
                for (i = 0; i < children.size(); i++) {

                    activity.classNames.put(((Member) children.get(i)).getId() + "", ((Member) children.get(i)).getName() + "");
                }

                // The adapter is built once and sorted with sortBy(0); later replies only call
                // setItems. An empty list clears an existing adapter, but if no adapter exists yet
                // the loading view stays visible.
                if ((activity.attendanceList != null) && (activity.attendanceList.size() > 0))
                    if (activity.adapter == null) {
                        activity.loadingView.setVisibility(View.GONE);
                        activity.adapter = new AttendanceListAdapter(activity.attendanceList, activity, activity.classNames, (Integer) activity.departmentSpinner.getTag());
                        activity.listView.setAdapter(activity.adapter);
                        activity.adapter.sortBy(0);
                    } else {
                        activity.loadingView.setVisibility(View.GONE);
                        activity.adapter.setItems(activity.attendanceList, (Integer) activity.departmentSpinner.getTag());
                    }
                else {
                    if (activity.adapter != null) {
                        activity.loadingView.setVisibility(View.GONE);
                        activity.adapter.clearItems();
                    }
                }
            }
            realm.cancelTransaction();
            realm.close();
        }
        // Runs for every status, including replies whose parsing stopped early.
        CommonUtils.dismissProgressDialog();

    }
}
