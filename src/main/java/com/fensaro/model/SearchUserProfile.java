/*
 * Holds the parsed user search reply: a status, a message and the matching users. Each user row is
 * Serializable, so it can be passed whole. A row can be built by Gson or by hand through its
 * five-argument constructor.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/search_users_2, read by Gson: field names are the JSON keys.
 */
public class SearchUserProfile {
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

    /**
     * Java serialization writes every field. With no serialVersionUID declared, adding or removing
     * a field changes the computed one, so a row serialized before such a change fails to read
     * back after it.
     */
    public static class DataBean implements java.io.Serializable {
        private String classroom;
        private String gr_no;
        private String institute_user_id;
        private String mobile;
        private String name;
        private String profile_pic;
        private int role_id;
        private String role_name;
        private String unique_id;
        private String user_id;

        /**
         * Gson uses a no-argument constructor when one exists, and this one leaves every field at
         * its default.
         */
        public DataBean() {
        }

        /**
         * Sets only these five fields. gr_no, mobile, role_name and unique_id stay null, and
         * role_id stays 0.
         */
        public DataBean(String user_id, String institute_user_id, String name, String profile_pic, String classroom) {
            this.user_id = user_id;
            this.institute_user_id = institute_user_id;
            this.name = name;
            this.profile_pic = profile_pic;
            this.classroom = classroom;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getGr_no() {
            return gr_no;
        }

        public String getInstitute_user_id() {
            return institute_user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
