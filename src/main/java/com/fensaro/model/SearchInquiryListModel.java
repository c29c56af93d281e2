/*
 * Holds the parsed inquiry search reply: a status and a data block that wraps the matches, so
 * callers go through getData().getInquiry_detail(). Each match has an int id, an inquiry_no
 * string, student and parent mobile numbers, a name and a profile picture text.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/inquiry_master_search, read by Gson: field names are the JSON keys.
 */
public class SearchInquiryListModel {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<InquiryDetailBean> inquiry_detail;

        public List<InquiryDetailBean> getInquiry_detail() {
            return inquiry_detail;
        }

        public static class InquiryDetailBean {
            private int id;
            /**
             * inquiry_no is text kept apart from the int id, so use id wherever an int key is
             * needed.
             */
            private String inquiry_no;
            private String parent_mobile_no;
            private String profile_pic;
            private String student_mobile_no;
            private String student_name;

            public int getId() {
                return id;
            }

            public String getInquiry_no() {
                return inquiry_no;
            }

            public String getParent_mobile_no() {
                return parent_mobile_no;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getStudent_mobile_no() {
                return student_mobile_no;
            }

            public String getStudent_name() {
                return student_name;
            }
        }
    }
}
