package com.fensaro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /api/inquiry/inquiry_users_list, read by Gson: the staff an inquiry can be assigned to.
 */
public class InquiryUserList {
    private int status;
    private List<InquiryUsersBean> inquiry_users = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public List<InquiryUsersBean> getInquiry_users() {
        return inquiry_users;
    }

    public static class InquiryUsersBean {
        private int user_id;
        private String user_name;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
