/*
 * Merges synced attendance data into the activity's records by institute user id, then refreshes
 * the adapter and posts a progress dismissal to the recycler view's queue. Each record scans the
 * student list until its first matching entry; records with no match keep their current values.
 */
package com.fensaro.calenderModule;

import com.fensaro.model.AttendanceSyncData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AttendanceSyncRunnable implements Runnable {
    final AttendanceActivity activity;
    final List students;

    AttendanceSyncRunnable(AttendanceActivity activity, List list) {
        this.activity = activity;
        this.students = list;
    }

    // Copies leave history and today's status from the synced data onto the matching records
    @Override
    public void run() {
        for (int i = 0; i < activity.attendanceRecords.size(); i++) {
            int j = 0;
            while (j < students.size()) {
                if (activity.attendanceRecords.get(i).getInstituteUserId() == ((AttendanceSyncData.AudienceBean) this.students.get(j)).getInstitute_user_id()) {
                    if (((AttendanceSyncData.AudienceBean) this.students.get(j)).getLeave_history().length() > 0) {
                        // Splits on commas with optional surrounding whitespace, so "a , b,c"
                        // becomes [a, b, c]; an empty history leaves the earlier leave history in
                        // place.
                        activity.attendanceRecords.get(i).setLeaveHistory(new ArrayList<String>(Arrays.asList(((AttendanceSyncData.AudienceBean) this.students.get(j)).getLeave_history().split("\\s*,\\s*"))));
                    }
                    activity.attendanceRecords.get(i).setTodayAttendanceStatus(((AttendanceSyncData.AudienceBean) this.students.get(j)).getToday_attendance_status());
                    activity.attendanceRecords.get(i).setOnLeave(((AttendanceSyncData.AudienceBean) this.students.get(j)).getOn_leave());
                    break;
                } else {
                    j++;
                }
            }
        }
        if (activity.listAdapter != null) {
            activity.listAdapter.updateItems(activity.attendanceRecords);
        }
        // Posting to recyclerView runs the dismissal on the UI thread after the adapter update.
        activity.recyclerView.post(new DismissProgressRunnable(this));
    }
}
