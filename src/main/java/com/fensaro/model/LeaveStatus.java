package com.fensaro.model;

/**
 * Reply of /api/attendance/setting, read by Gson: field names are the JSON keys.
 */
public class LeaveStatus {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int isAllow;
        private String holidayMsg;

        public int getIsAllow() {
            return isAllow;
        }

        public String getHolidayMsg() {
            return holidayMsg;
        }
    }
}
