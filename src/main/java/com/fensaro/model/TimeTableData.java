package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/timetable/get_classwise_data and /api/timetable/get_facultywise_data, read by Gson: field names are the JSON keys.
 */
public class TimeTableData {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /** One period of the day: its time and what is taught then (one entry, or several for a split class). */
    public static class DataBean {
        private String time;
        private List<TimetableListBean> timetable_list;

        public String getTime() {
            return time;
        }

        public List<TimetableListBean> getTimetable_list() {
            return timetable_list;
        }

        /** The subject, who it is given by (class-wise) or to (faculty-wise), and the period's status. */
        public static class TimetableListBean {
            private String subject;
            private String given_by;
            private String status;

            public String getSubject() {
                return subject;
            }

            public String getGiven_by() {
                return given_by;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
