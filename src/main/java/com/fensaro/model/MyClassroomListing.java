/*
 * Holds the parsed class list: a status, a message and the classes under created_class. Each class
 * has ids, display text, a member count, a type and several flags. Gson matches fields to keys by
 * name, so each field name must stay equal to its JSON key.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/get_class_rooms as the guest dashboard's "my classes" reads it (Gson: field names are the JSON keys).
 */
public class MyClassroomListing {
    private int status;
    private String msg;
    private List<CreatedClassBean> created_class;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CreatedClassBean> getCreated_class() {
        return created_class;
    }

    public static class CreatedClassBean {
        private int class_id;
        /**
         * user_id is a string while class_id is an int, so compare each id with the matching type.
         */
        private String user_id;
        private String class_name;
        private String description;
        /**
         * Capitalised to match the key Create_By exactly. Gson's default naming takes the field
         * name as is, so renaming the field leaves the value null.
         */
        private String Create_By;
        private String profile_pic;
        private String city;
        private int members;
        private int type;
        /**
         * The flags don't share one type: is_admin and is_premium are booleans, can_store_mat is
         * an int, and is_default, can_test and can_post_topic are strings. Compare each flag the
         * way its type needs.
         */
        private boolean is_admin;
        private boolean is_premium;
        private String is_default;
        private String active_discussion;
        private int can_store_mat;
        private String can_test;
        private String can_post_topic;

        public int getClass_id() {
            return class_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_By() {
            return Create_By;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getCity() {
            return city;
        }

        public int getMembers() {
            return members;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public boolean isIs_premium() {
            return is_premium;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getActive_discussion() {
            return active_discussion;
        }

        public int getCan_store_mat() {
            return can_store_mat;
        }

        public String getCan_test() {
            return can_test;
        }

        public String getCan_post_topic() {
            return can_post_topic;
        }
    }
}
