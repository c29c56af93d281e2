/*
 * Holds the parsed year list: a status and the years, each with an int id, a name, and an
 * is_active_year int flag.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/get_inquiry_year_list, read by Gson: field names are the JSON keys.
 */
public class InquiryYearsList {
    private List<InstituteYearsBean> institute_years;
    private int status;

    public List<InstituteYearsBean> getInstitute_years() {
        return institute_years;
    }

    public int getStatus() {
        return status;
    }

    public static class InstituteYearsBean {
        private int id;
        private int is_active_year;
        private String name;

        public int getId() {
            return id;
        }

        public int getIs_active_year() {
            return is_active_year;
        }

        /**
         * This is the only setter in the reply, so a caller can move the active flag after
         * parsing. The change lives only in this object and nothing here sends it anywhere.
         */
        public void setIs_active_year(int is_active_year) {
            this.is_active_year = is_active_year;
        }

        public String getName() {
            return name;
        }
    }
}
