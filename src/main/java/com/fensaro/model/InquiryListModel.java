/*
 * Holds the parsed inquiry list reply: top-level fields, a block of per-stage counts, and the list
 * of inquiry rows. Gson sets the private fields by reflection, so each getter only hands back what
 * was parsed: null for an absent object or string, and 0 for an absent int. Each InquiryBean row
 * can cross a Parcel by being turned into one JSON string with Gson and parsed back on the other
 * side.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply of /api/inquiry/inquiry_list_new, read by Gson: field names are the JSON keys.
 */
public class InquiryListModel {
    private String add_inquiry_link;
    /**
     * Read as an int. A reply without this key leaves it 0, which a caller can't tell apart from a
     * real 0.
     */
    private int can_create;
    /**
     * Null when the reply has no counts object, so check it before reading any count.
     */
    private CountsBean counts;
    /**
     * Null rather than empty when the key is missing, so callers must check before iterating.
     */
    private List<InquiryBean> inquiry;
    private String msg;
    private int status;

    public String getAdd_inquiry_link() {
        return add_inquiry_link;
    }

    public int getCan_create() {
        return can_create;
    }

    public CountsBean getCounts() {
        return counts;
    }

    public List<InquiryBean> getInquiry() {
        return inquiry;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every count is kept as text, so a caller must parse it before doing arithmetic. A count
     * missing from the reply is null, not 0.
     */
    public static class CountsBean {
        private String admission;
        private String confirmadmission;
        private String confirmation;
        private String inquiry_followup;
        private String interested;
        private String pending;
        private String rejected;

        public String getAdmission() {
            return admission;
        }

        public String getConfirmadmission() {
            return confirmadmission;
        }

        public String getConfirmation() {
            return confirmation;
        }

        public String getInquiry_followup() {
            return inquiry_followup;
        }

        public String getInterested() {
            return interested;
        }

        public String getPending() {
            return pending;
        }

        public String getRejected() {
            return rejected;
        }
    }

    /** One inquiry row; handed to the SMS screen as a Parcelable, parcelled as its JSON. */
    public static class InquiryBean implements Parcelable {
        public static final Creator<InquiryBean> CREATOR = new Creator<InquiryBean>() {
            @Override
            public InquiryBean createFromParcel(Parcel in) {
                // Rebuilds a row by reading the single string that writeToParcel wrote and parsing
                // it with Gson. This one read must match that one write.
                return new Gson().fromJson(in.readString(), InquiryBean.class);
            }

            @Override
            public InquiryBean[] newArray(int size) {
                return new InquiryBean[size];
            }
        };

        /**
         * Permission values are ints as the server sends them. An absent key reads as 0.
         */
        private int can_assign;
        private int can_delete;
        private int can_edit;
        private String created_at;
        private String created_by_name;
        private int inquiry_id;
        private int inquiry_type;
        private String inquiry_type_name;
        private String parent_mobile_no;
        private String parent_name;
        private String random_number;
        private String student_mobile_no;
        private String student_name;

        public int getCan_assign() {
            return can_assign;
        }

        public int getCan_delete() {
            return can_delete;
        }

        public int getCan_edit() {
            return can_edit;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        public int getInquiry_id() {
            return inquiry_id;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public String getInquiry_type_name() {
            return inquiry_type_name;
        }

        public String getParent_mobile_no() {
            return parent_mobile_no;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getRandom_number() {
            return random_number;
        }

        public String getStudent_mobile_no() {
            return student_mobile_no;
        }

        public String getStudent_name() {
            return student_name;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries only one string and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Gson serializes each non-static, non-transient field, so a field added to this class
            // travels through the parcel with no change here. CREATOR is static and is left out.
            // For example, a row with inquiry_id 12 and a null student_name becomes JSON with the
            // null name omitted, and comes back with inquiry_id 12 and the name still null.
            dest.writeString(new Gson().toJson(this));
        }
    }
}
