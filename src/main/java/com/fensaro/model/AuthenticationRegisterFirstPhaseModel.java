/*
 * Models the first registration step's reply: a status and message, a name, a separate
 * institute-code message and one int per form field, all filled by Gson.
 */
package com.fensaro.model;

/**
 * Reply of /api/register_phase1, read by Gson: field names are the JSON keys.
 */
public class AuthenticationRegisterFirstPhaseModel {
    /**
     * The field_ values are ints; a key missing from the JSON reads as 0, the same as an explicit
     * 0.
     */
    private int field_city;
    private int field_institute_code;
    private int field_parent_name;
    private int field_parent_number;
    private int field_password;
    private String i_code_message;
    private String msg;
    private String name;
    private int status;

    public int getField_city() {
        return field_city;
    }

    public int getField_institute_code() {
        return field_institute_code;
    }

    public int getField_parent_name() {
        return field_parent_name;
    }

    public int getField_parent_number() {
        return field_parent_number;
    }

    public int getField_password() {
        return field_password;
    }

    public String getI_code_message() {
        return i_code_message;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
