/*
 * Holds the parsed lectures of a date: a status, a message and a list of time slots. Each slot has
 * its time text and the timetable entries in that slot.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/lessonplanning/get_datewise_lectures, read by Gson: field names are the JSON keys.
 */
public class LessonPlanLecturesModel {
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

    public static class DataBean {
        private String time;
        private List<TimetableListBean> timetable_list;

        public String getTime() {
            return time;
        }

        public List<TimetableListBean> getTimetable_list() {
            return timetable_list;
        }

        public static class TimetableListBean {
            /**
             * This status is a string, unlike the int status of the whole reply, so compare it as
             * text. An entry without it reads null.
             */
            private String status;
            private String subject;

            public String getStatus() {
                return status;
            }

            public String getSubject() {
                return subject;
            }
        }
    }
}
