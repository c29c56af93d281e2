/*
 * Models the canteen list reply: a status, a message and id-name pairs.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/canteen_manage/canteen_list, read by Gson: field names are the JSON keys.
 */
public class CanteenListModel {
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
        /**
         * id is a String, so it compares with equals, not ==.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
