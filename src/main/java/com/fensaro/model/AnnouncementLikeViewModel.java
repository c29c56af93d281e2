/*
 * Reads the list of users who liked an announcement, each with a name, picture, role and
 * date-time, all as Strings. Gson fills the nested beans; data or users_list stays null when its
 * key is missing, so callers check before iterating.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/announcement/get_like_users, read by Gson: field names are the JSON keys.
 */
public class AnnouncementLikeViewModel {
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
        private List<UsersListBean> users_list;

        public List<UsersListBean> getUsers_list() {
            return users_list;
        }

        public static class UsersListBean {
            private String date_time;
            private String name;
            private String profile_pic;
            private String role;

            public String getDate_time() {
                return date_time;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getRole() {
                return role;
            }
        }
    }
}
