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

    public static class DataBean {
    }
}
