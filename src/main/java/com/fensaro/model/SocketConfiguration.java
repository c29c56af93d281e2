package com.fensaro.model;

/**
 * The chat server's address inside the (decrypted) /chooseServer reply, read by Gson: field names
 * are the JSON keys.
 */
public class SocketConfiguration {
    private String proto;
    private String host;
    private String port;

    public String getProto() {
        return proto;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }
}
