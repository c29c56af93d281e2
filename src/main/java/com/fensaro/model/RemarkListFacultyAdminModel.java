/*
 * Holds the parsed remark list: a status, a message and the remarks. Each remark has text fields,
 * an int id, and a nested list of users. Lists stay null when their keys are missing.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/user_remark/list_remarks, read by Gson: field names are the JSON keys.
 */
public class RemarkListFacultyAdminModel {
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
        private String description;
        private int id;
        private String title;
        private String type;
        /**
         * Null when a remark has no users key, so iterate only after a null check.
         */
        private List<UsersBean> users;

        public String getCategory() {
            return category;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private String classroom;
            private String name;
            private String profile_pic;
            /**
             * user_id is a string here, while a remark's id is an int. Convert one before
             * comparing it with the other.
             */
            private String user_id;

            public String getClassroom() {
                return classroom;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
