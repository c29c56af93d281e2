/*
 * Holds the parsed notes reply: a status and a list of note entries. Each entry has its text, a
 * profile name, and two date-times kept as strings. The list stays null when its key is absent.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/notes_detail, read by Gson: field names are the JSON keys.
 */
public class InquiryNotesListing {
    private List<InquiryNotesBean> inquiry_notes;
    private int status;

    public List<InquiryNotesBean> getInquiry_notes() {
        return inquiry_notes;
    }

    public int getStatus() {
        return status;
    }

    public static class InquiryNotesBean {
        /**
         * Dates stay as the server's strings. Any parsing or formatting is left to the caller.
         */
        private String created_at;
        private String followup_date_time;
        private String notes;
        private String profile_name;

        public String getCreated_at() {
            return created_at;
        }

        public String getFollowup_date_time() {
            return followup_date_time;
        }

        public String getNotes() {
            return notes;
        }

        public String getProfile_name() {
            return profile_name;
        }
    }
}
