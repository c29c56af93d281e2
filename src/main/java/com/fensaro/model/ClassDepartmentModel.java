package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/timetable/get_classrooms, /api/timetable/get_departments and /api/timetable/get_faculties, read by Gson: field names are the JSON keys.
 */
public class ClassDepartmentModel {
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
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
