/*
 * Models the login reply: a status and message, the user's ids, name, picture and token, the
 * current institute's id, name and logo, and a list of institutes, each flagged as expired or not.
 * All ids are Strings here; only status and is_expired are ints.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/login, read by Gson: field names are the JSON keys.
 */
public class AuthenticationLoginDataModel {
    private String children_id;
    private String cityName;
    /**
     * Spelled as the JSON key must be; Gson matches names exactly, so correcting the spelling
     * would leave the field null.
     */
    private String countrie_id;
    /**
     * Upper-case ID is a separate key from every other id field; Gson matches it case-sensitively.
     */
    private String ID;
    private String institute_id;
    private String institute_logo;
    private String institute_name;
    private String institute_user_id;
    private List<InstitutesBean> institutes;
    private String msg;
    private String name;
    private String role_id;
    private int status;
    private String subrole_id;
    private String token;
    private String user_pic;

    public String getChildren_id() {
        return children_id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountrie_id() {
        return countrie_id;
    }

    public String getID() {
        return ID;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getInstitute_logo() {
        return institute_logo;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getRole_id() {
        return role_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubrole_id() {
        return subrole_id;
    }

    public String getToken() {
        return token;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public static class InstitutesBean {
        /**
         * institute_id is a String here, as at the top level, while the announcement models hold
         * it as an int, so ids need converting to compare.
         */
        private String institute_id;
        private String institute_name;
        private int is_expired;

        public String getInstitute_id() {
            return institute_id;
        }

        public String getInstitute_name() {
            return institute_name;
        }

        public int getIs_expired() {
            return is_expired;
        }
    }
}
