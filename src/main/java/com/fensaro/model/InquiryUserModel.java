package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/inquiry_createdby_user, read by Gson: field names are the JSON keys.
 */
public class InquiryUserModel {
    private List<String> data;
    private int status;

    public List<String> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
