package com.fensaro.model;

/**
 * Reply of /api/announcement/like_announcement, read by Gson: field names are the JSON keys.
 */
public class AnnouncementLikeStatusModel {
    private String likes;
    private int status;

    public String getLikes() {
        return likes;
    }

    public int getStatus() {
        return status;
    }
}
