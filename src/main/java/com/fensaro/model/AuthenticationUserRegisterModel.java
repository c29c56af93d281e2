/*
 * Models the registration reply: a status and message plus the new user's name, role, ids and
 * institute details, filled by Gson.
 */
package com.fensaro.model;

/**
 * Reply of /api/user_registration, read by Gson: field names are the JSON keys.
 */
public class AuthenticationUserRegisterModel {
    /**
     * Every id here is a String, unlike the int ids of the announcement models.
     */
    private String institute_id;
    private String institute_logo;
    private String institute_name;
    private String institute_user_id;
    private String msg;
    private String name;
    private String role_id;
    private int status;
    private String stud_id;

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

    public String getStud_id() {
        return stud_id;
    }
}
