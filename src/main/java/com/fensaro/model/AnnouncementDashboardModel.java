/*
 * Carries the dashboard reply: a status code and a list of entries, each with a description, a
 * count and an audio name. Gson fills the private fields by reflection, so a key missing from the
 * JSON leaves its field null or 0.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/announcement/dashboard_announcement, read by Gson: field names are the JSON keys.
 */
public class AnnouncementDashboardModel {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String description;
        private String new_announcement_count;
        private String audio_name;

        public String getDescription() {
            return description;
        }

        public String getNew_announcement_count() {
            return new_announcement_count;
        }

        public String getAudio_name() {
            return audio_name;
        }
    }
}
