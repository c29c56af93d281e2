package com.fensaro.model;

/**
 * Reply of several backend calls, read by Gson: field names are the JSON keys.
 */
public class GenericAPIResponse {
    private String msg;
    private int status;

    public GenericAPIResponse() {
    }

    public GenericAPIResponse(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
