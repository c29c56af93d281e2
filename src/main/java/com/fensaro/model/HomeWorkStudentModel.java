/*
 * Holds the homework users reply: the students of one homework with their contact numbers and a
 * per-student status, plus four summary counts. Gson fills every field by reflection from
 * same-named JSON keys.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/homework/homework_users, read by Gson: field names are the JSON keys.
 */
public class HomeWorkStudentModel {
    /**
     * The four counts arrive as Strings and stay that way. Parse them before any arithmetic, and
     * expect null when a key is missing.
     */
    private String completed;
    private List<DataBean> data;
    private String not_completed;
    private String partial;
    private String pending;

    public String getCompleted() {
        return completed;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getNot_completed() {
        return not_completed;
    }

    public String getPartial() {
        return partial;
    }

    public String getPending() {
        return pending;
    }

    public static class DataBean {
        /**
         * Unlike the other keys this one is camelCase, so the JSON key must be exactly
         * instituteUserId.
         */
        private String instituteUserId;
        private String name;
        private String parent2_phone;
        private String parent_phone;
        private String phone_no;
        private String profile_pic;
        private String roll_no;
        /**
         * The only settable field, so a list can change one student's status in place without
         * reloading the reply.
         */
        private int status;

        public String getInstituteUserId() {
            return instituteUserId;
        }

        public String getName() {
            return name;
        }

        public String getParent2_phone() {
            return parent2_phone;
        }

        public String getParent_phone() {
            return parent_phone;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getRoll_no() {
            return roll_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
