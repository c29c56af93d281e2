/*
 * Holds a parsed remark timeline: a status, a message, and remarks with a category, creator, type,
 * title, an int id, and both a date string and a month string. Unlike the remark list reply, these
 * remarks carry no description and no users.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/user_remark/institute_remarks_timeline and /api/user_remark/user_remarks_timeline, read by Gson: field names are the JSON keys.
 */
public class RemarkTimeLineModel {
    private List<RemarksBean> remarks;
    private String msg;
    private int status;

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class RemarksBean {
        private String category;
        private String creator;
        private String date;
        private int id;
        /**
         * month is its own string next to date. Nothing here derives one from the other.
         */
        private String month;
        private String title;
        private String type;

        public String getCategory() {
            return category;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getMonth() {
            return month;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
