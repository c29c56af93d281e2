/*
 * Holds one inquiry's profile reply: who created it and who it is assigned to, the student and
 * parent numbers, and two lists of name, type and value fields. The whole object crosses screens
 * as a Parcelable. Instead of writing fields one by one, writeToParcel turns it into a JSON string
 * with Gson, and CREATOR parses that string back. Because of this, the nested beans need no
 * Parcelable code of their own.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply of /api/inquiry/view_inquiry_profile, read by Gson: field names are the JSON keys. Handed
 * to the SMS and all-fields screens as a Parcelable, parcelled as its JSON.
 */
public class InquiryDetails implements Parcelable {
    private DataBean data;
    private String msg;
    private int status;

    /**
     * createFromParcel expects exactly one string, the JSON that writeToParcel wrote. Gson
     * rebuilds the nested lists from it, so fields added later travel with no change here.
     */
    public static final Creator<InquiryDetails> CREATOR = new Creator<InquiryDetails>() {
        @Override
        public InquiryDetails createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), InquiryDetails.class);
        }

        @Override
        public InquiryDetails[] newArray(int size) {
            return new InquiryDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields by default, so CREATOR is not written into the JSON; a new Gson
        // is built on every call.
        dest.writeString(new Gson().toJson(this));
    }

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
        private String assigned_to;
        private String created_at;
        private String created_by_name;
        private List<InquiryDetailBean> inquiry_detail;
        private int inquiry_type;
        private String student_name;
        private String student_number;
        private List<AllFieldsBean> all_fields;
        private String parent_number;
        private String random_number;

        public String getAssigned_to() {
            return assigned_to;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        public List<InquiryDetailBean> getInquiry_detail() {
            return inquiry_detail;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_number() {
            return student_number;
        }

        public List<AllFieldsBean> getAll_fields() {
            return all_fields;
        }

        public String getParent_number() {
            return parent_number;
        }

        public String getRandom_number() {
            return random_number;
        }

        /**
         * AllFieldsBean and InquiryDetailBean have the same three fields but are separate types,
         * so a list of one cannot be passed where the other is expected.
         */
        public static class AllFieldsBean {
            private String field_name;
            private int field_type;
            private String field_value;

            public String getField_name() {
                return field_name;
            }

            public int getField_type() {
                return field_type;
            }

            public String getField_value() {
                return field_value;
            }
        }

        public static class InquiryDetailBean {
            private String field_name;
            private int field_type;
            private String field_value;

            public String getField_name() {
                return field_name;
            }

            public int getField_type() {
                return field_type;
            }

            public String getField_value() {
                return field_value;
            }
        }
    }
}
