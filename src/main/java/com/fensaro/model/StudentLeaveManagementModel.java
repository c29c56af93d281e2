/*
 * Carries the student leave list as read-only fields, apart from each entry's status, which can be
 * set later. The reply's status and msg wrap a list of DataBean entries, and sms_available is a
 * separate int beside them.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/student_leave/student_management_list, read by Gson: field names are the JSON keys. date is
 * "yyyy-MM-dd to yyyy-MM-dd"; status 0 pending, 1 approved, 2 rejected.
 */
public class StudentLeaveManagementModel {
    private int status;
    private String msg;
    /**
     * Kept as an int. A missing key leaves it at 0.
     */
    private int sms_available;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getSms_available() {
        return sms_available;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int leave_id;
        private int user_id;
        private String name;
        private String gr_no;
        private String classroom;
        /**
         * One string holding both ends of the leave. A caller that needs the two dates must split
         * it on " to ", so "2024-03-04 to 2024-03-06" gives "2024-03-04" and "2024-03-06".
         */
        private String date;
        private String created_at;
        /**
         * Read as sent and not worked out from date. Nothing here checks that the two agree.
         */
        private int days;
        private String reason;
        private String remark;
        private int status;

        public int getLeave_id() {
            return leave_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getGr_no() {
            return gr_no;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getDate() {
            return date;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getDays() {
            return days;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in the file, so an entry's status can move from 0 to 1 or 2 in place
         * without reading the list again.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
