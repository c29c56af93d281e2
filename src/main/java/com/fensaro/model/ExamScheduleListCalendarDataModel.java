/*
 * Holds the calendar's exam list reply: status and msg beside data, a list of DataBean rows, one
 * per scheduled exam with its subject, date, time and the names of the classes sitting it. Every
 * value is read only through getters, so the object does not change after parsing.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/examscheduler_new/calendar/exam_list, read by Gson: field names are the JSON keys.
 */
public class ExamScheduleListCalendarDataModel {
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

    /**
     * Every field here is a String, even exam_id and total_marks, so a caller wanting numbers must
     * parse them; a key missing from the reply leaves its field null.
     */
    public static class DataBean {
        private List<String> class_names;
        private String exam_date;
        private String exam_id;
        private String exam_name;
        private String exam_time;
        private String status;
        private String subject_name;
        private String total_marks;

        public List<String> getClass_names() {
            return class_names;
        }

        public String getExam_date() {
            return exam_date;
        }

        public String getExam_id() {
            return exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getStatus() {
            return status;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getTotal_marks() {
            return total_marks;
        }
    }
}
