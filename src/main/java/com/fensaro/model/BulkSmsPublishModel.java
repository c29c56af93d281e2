package com.fensaro.model;

/**
 * Reply of /api/inquiry/send_bulk_inquiry_sms, read by Gson: field names are the JSON keys.
 */
public class BulkSmsPublishModel {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
