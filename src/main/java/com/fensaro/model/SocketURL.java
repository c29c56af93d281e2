package com.fensaro.model;

/**
 * Reply of /chooseServer, read by Gson: field names are the JSON keys.
 */
public class SocketURL {
    private String data;

    public String getData() {
        return data;
    }
}
