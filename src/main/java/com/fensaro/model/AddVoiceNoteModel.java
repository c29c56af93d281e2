package com.fensaro.model;

/**
 * Reply of /api/calendar/create_voice_call_template, read by Gson: field names are the JSON keys.
 */
public class AddVoiceNoteModel {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
