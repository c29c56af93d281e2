package com.fensaro.model;

/**
 * Reply of /api/holiday/create-update-holiday, read by Gson: field names are the JSON keys.
 */
public class HolidayEventCreateModel {
    private String holiday_ids;
    private String msg;
    private int success;

    public String getHoliday_ids() {
        return holiday_ids;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }
}
