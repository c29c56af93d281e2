package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/inquiry_createdby_user, read by Gson: field names are the JSON keys.
 */
public class InquiryUserModel {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
