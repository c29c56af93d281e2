package com.fensaro.model;

/**
 * Reply of /api/calendar/send_voice_call and /api/calendar/delete_voice_call_template, read by Gson: field names are the JSON keys.
 */
public class SendVoiceMessage {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
