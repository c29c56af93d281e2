package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/sent_sms_list, read by Gson: field names are the JSON keys.
 */
public class BulkSmsListModel {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /** One bulk SMS sent to inquirers: its text and when it was sent or is due. */
    public static class DataBean {
        private String message;
        private String created_at;

        public String getMessage() {
            return message;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
