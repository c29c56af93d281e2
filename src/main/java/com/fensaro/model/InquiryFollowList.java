/*
 * Holds the follow-up list reply: a top-level status and one bean per follow-up with its date,
 * notes and the student's name and mobile number. Gson fills every field by reflection from
 * same-named JSON keys.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/show_followup_list, read by Gson: field names are the JSON keys.
 */
public class InquiryFollowList {
    private List<FollowupListBean> followup_list;
    private int status;

    public List<FollowupListBean> getFollowup_list() {
        return followup_list;
    }

    public int getStatus() {
        return status;
    }

    public static class FollowupListBean {
        private String followup_date_time;
        private int followup_flag;
        private String notes;
        private int notes_followup_id;
        /**
         * A String here, while the reply's own status is an int; the two are separate keys at
         * different levels.
         */
        private String status;
        private String student_mobile_no;
        private String student_name;

        public String getFollowup_date_time() {
            return followup_date_time;
        }

        public int getFollowup_flag() {
            return followup_flag;
        }

        /**
         * The only setter; it lets one follow-up's flag change in place without reloading the
         * list.
         */
        public void setFollowup_flag(int followup_flag) {
            this.followup_flag = followup_flag;
        }

        public String getNotes() {
            return notes;
        }

        public int getNotes_followup_id() {
            return notes_followup_id;
        }

        public String getStatus() {
            return status;
        }

        public String getStudent_mobile_no() {
            return student_mobile_no;
        }

        public String getStudent_name() {
            return student_name;
        }
    }
}
