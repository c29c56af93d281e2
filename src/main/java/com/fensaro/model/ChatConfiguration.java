package com.fensaro.model;

/**
 * Reply of /api/chat/config, read by Gson: field names are the JSON keys.
 */
public class ChatConfiguration {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String db_id;
        private String app_identifier_id;

        public String getDb_id() {
            return db_id;
        }

        public String getApp_identifier_id() {
            return app_identifier_id;
        }
    }
}
