package com.fensaro.model;

/**
 * Reply of /api/user_by_qr, read by Gson: field names are the JSON keys. data is the user whose
 * unique code was scanned.
 */
public class SearchUserUsingQrModel {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String user_id;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }
    }
}
