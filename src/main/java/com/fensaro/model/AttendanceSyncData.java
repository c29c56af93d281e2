package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/calendar/attendance_audience, read by Gson: for each student of the class, the
 * status of the day's attendance already taken ("p", "a", "l" or empty), whether an approved leave
 * covers the day ("1") and the statuses of the last attendances, comma separated.
 */
public class AttendanceSyncData {
    private int status;
    private String msg;
    private List<AudienceBean> audience;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AudienceBean> getAudience() {
        return audience;
    }

    public static class AudienceBean {
        private int institute_user_id;
        private String leave_history;
        private String on_leave;
        private String today_attendance_status;

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getLeave_history() {
            return leave_history;
        }

        public String getOn_leave() {
            return on_leave;
        }

        public String getToday_attendance_status() {
            return today_attendance_status;
        }
    }
}
