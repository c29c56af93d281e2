package com.fensaro.model;

/**
 * Reply of several backend calls, read by Gson: field names are the JSON keys.
 */
public class GenericAPIResponseForCreateMsg {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
