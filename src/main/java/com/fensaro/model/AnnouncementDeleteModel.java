/*
 * Carries the result of deleting an announcement: a status, a message and a data block saying who
 * deleted it and when.
 */
package com.fensaro.model;

/**
 * Reply of /api/announcement/delete_announcement, read by Gson: field names are the JSON keys.
 */
public class AnnouncementDeleteModel {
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
        /**
         * Both values are Strings, the same type that the deleted_by and deleted_at setters of
         * AnnouncementListModel's InstituteDetailsBean take, so they can be copied across
         * unchanged.
         */
        private String deleted_by;
        private String deleted_at;

        public String getDeleted_by() {
            return deleted_by;
        }

        public String getDeleted_at() {
            return deleted_at;
        }
    }
}
