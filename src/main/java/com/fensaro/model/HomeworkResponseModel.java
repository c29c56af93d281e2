package com.fensaro.model;

/**
 * Reply of /api/homework/homework_status and /api/homework/change_homework_status, read by Gson: field names are the JSON keys.
 */
public class HomeworkResponseModel {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
