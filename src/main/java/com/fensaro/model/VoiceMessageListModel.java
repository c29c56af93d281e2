/*
 * Holds the active voice-call template listing after Gson fills it: a status code, a message and a
 * list of DataBean templates. After parsing, each template's name, path and folder can be replaced
 * through its setters, but its id can only be read.
 */
package com.fensaro.model;

/**
 * Reply of /api/calendar/voice_call_active_templates_listing, read by Gson: field names are the JSON keys.
 */
public class VoiceMessageListModel {
    private int status;
    private String msg;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here; it is null when the reply has no
     * data key.
     */
    private java.util.ArrayList<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public java.util.ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String announcement_name;
        private String announcement_path;
        private String folderPath;
        /**
         * Has no setter, so only parsing sets it.
         */
        private String id;

        public String getAnnouncement_name() {
            return announcement_name;
        }

        public void setAnnouncement_name(String announcement_name) {
            this.announcement_name = announcement_name;
        }

        public String getAnnouncement_path() {
            return announcement_path;
        }

        public void setAnnouncement_path(String announcement_path) {
            this.announcement_path = announcement_path;
        }

        public String getFolderPath() {
            return folderPath;
        }

        public void setFolderPath(String folderPath) {
            this.folderPath = folderPath;
        }

        public String getId() {
            return id;
        }
    }
}
