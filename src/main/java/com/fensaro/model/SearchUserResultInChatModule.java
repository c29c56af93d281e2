/*
 * Holds the chat user-search reply as private fields with getters only, so every value comes from
 * deserialization and nothing can be changed afterwards. The reply is a numeric status beside a
 * list of DataBean matches.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/chat/search_users, read by Gson: field names are the JSON keys.
 */
public class SearchUserResultInChatModule {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One matching user. It carries two separate int ids, institute_user_id and user_id, and a key
     * missing from the JSON leaves its int at 0, not null.
     */
    public static class DataBean {
        private String classroom;
        private int institute_user_id;
        private String mobile;
        private String name;
        private String profile_pic;
        private String role_name;
        private int user_id;

        public String getClassroom() {
            return classroom;
        }

        public int getInstitute_user_id() {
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

        public String getRole_name() {
            return role_name;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
