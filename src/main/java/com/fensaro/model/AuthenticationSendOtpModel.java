package com.fensaro.model;

/**
 * Reply of /api/send_otp, read by Gson: field names are the JSON keys.
 */
public class AuthenticationSendOtpModel {
    private String msg;
    private int status;
    private int user_id;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }
}
