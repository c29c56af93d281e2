package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/sent_sms_list, read by Gson: field names are the JSON keys.
 */
public class BulkSmsListModel {
    private List<String> data;
    private int status;

    public List<String> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
