/*
 * Holds the faculty leave list reply: status, msg and sms_available beside a list of DataBean
 * leave requests. Each request is read through getters except is_approve and sms_availableD, whose
 * setters let a row's state and SMS count change after parsing. Sandwich details sit in their own
 * nested bean.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/faculty_leave/faculty_management_list2, read by Gson: field names are the JSON keys. date is
 * "yyyy-MM-dd to yyyy-MM-dd"; is_approve 0 pending, 1 approved, 2 rejected, 3 cancelled. sms_availableD is kept on
 * each row by the pending list.
 */
public class FacultyLeaveManagementModel {
    private int status;
    private String msg;
    /**
     * Arrives once for the whole list, not per row; a row holds its own count only after
     * setSms_availableD is called.
     */
    private int sms_available;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getSms_available() {
        return sms_available;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String random_no;
        private int user_id;
        private String name;
        private String mobile;
        private String date;
        private String created_at;
        /**
         * days is a float, so fractional lengths such as 1.5 parse, and a missing key reads 0.0.
         */
        private float days;
        private String leave_group;
        private String type;
        private String partial_leave;
        private String reason;
        private String leave_reason_selected;
        private String remark;
        private String attachment;
        /**
         * Null when the reply lacks the key, so check it before calling getSandwitch_applied.
         */
        private SandwitchLeaveDetailsBean sandwitch_leave_details;
        private String updated_by;
        private String approved_date;
        /**
         * A missing key reads 0, the same as pending.
         */
        private int is_approve;
        private int sms_availableD;

        public String getRandom_no() {
            return random_no;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDate() {
            return date;
        }

        public String getCreated_at() {
            return created_at;
        }

        public float getDays() {
            return days;
        }

        public String getLeave_group() {
            return leave_group;
        }

        public String getType() {
            return type;
        }

        public String getPartial_leave() {
            return partial_leave;
        }

        public String getReason() {
            return reason;
        }

        public String getLeave_reason_selected() {
            return leave_reason_selected;
        }

        public String getRemark() {
            return remark;
        }

        public String getAttachment() {
            return attachment;
        }

        public SandwitchLeaveDetailsBean getSandwitch_leave_details() {
            return sandwitch_leave_details;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public String getApproved_date() {
            return approved_date;
        }

        public int getIs_approve() {
            return is_approve;
        }

        /**
         * Lets a row's state move after parsing, e.g. from 0 pending to 1 approved or 2 rejected;
         * the value is not checked against the four codes.
         */
        public void setIs_approve(int is_approve) {
            this.is_approve = is_approve;
        }

        public int getSms_availableD() {
            return sms_availableD;
        }

        public void setSms_availableD(int sms_availableD) {
            this.sms_availableD = sms_availableD;
        }
    }

    /** Whether the sandwich rule added days to a leave (1) or not (0). */
    public static class SandwitchLeaveDetailsBean {
        /**
         * An absent key leaves 0, so a missing flag reads as no added days.
         */
        private int sandwitch_applied;

        public int getSandwitch_applied() {
            return sandwitch_applied;
        }
    }
}
