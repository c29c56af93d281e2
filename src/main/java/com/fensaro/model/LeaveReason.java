/*
 * Holds the parsed leave reasons: a status, an hrms_id int next to the list, and the reasons, each
 * an int id with its name. The list stays null when its key is missing.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/faculty_leave/leave_reason, read by Gson: field names are the JSON keys.
 */
public class LeaveReason {
    private List<DataBean> data;
    private int hrms_id;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getHrms_id() {
        return hrms_id;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int id;
        private String reason_name;

        public int getId() {
            return id;
        }

        public String getReason_name() {
            return reason_name;
        }
    }
}
