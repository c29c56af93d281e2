/*
 * Holds the parsed institute profile: a status and one info block. The block holds contact text,
 * three lists of strings, a remarks count and a pair of coordinates. Lists and strings stay null
 * when their keys are missing.
 */
package com.fensaro.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of /api/institute_details_2, read by Gson: field names are the JSON keys.
 */
public class InstituteProfileModel {
    private InfoBean info;
    private int status;

    public InfoBean getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public static class InfoBean {
        private String address;
        private String institute_name;
        private String web_url;
        private String about;
        private String phone;
        private String email;
        private List<String> infrastructure;
        private List<String> achivement;
        private List<String> downloads;
        private String institute_logo;
        /**
         * Kept as text even though it holds a count, so parse it before doing arithmetic.
         */
        private String remarks_count;
        /**
         * Both lat and long are strings, so a caller must parse them and handle null or text that
         * isn't a number.
         */
        private String lat;
        /**
         * long is a Java keyword, so the field is named longX and this annotation maps it to the
         * JSON key long. Without the annotation, longX would stay null.
         */
        @SerializedName("long")
        private String longX;

        public String getAddress() {
            return address;
        }

        public String getInstitute_name() {
            return institute_name;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getAbout() {
            return about;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public List<String> getInfrastructure() {
            return infrastructure;
        }

        public List<String> getAchivement() {
            return achivement;
        }

        public List<String> getDownloads() {
            return downloads;
        }

        public String getInstitute_logo() {
            return institute_logo;
        }

        public String getRemarks_count() {
            return remarks_count;
        }

        public String getLat() {
            return lat;
        }

        public String getLongX() {
            return longX;
        }
    }
}
