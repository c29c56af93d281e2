/*
 * Holds one live position of a vehicle as read-only fields. The reply carries message, a status
 * read as text, and a DataBean with coordinates, speed and time, all stored as strings.
 */
package com.fensaro.model;

/**
 * Reply of /api/live_track, read by Gson: field names are the JSON keys.
 */
public class VehicleLiveTracking {
    private DataBean data;
    private String message;
    /**
     * A String, unlike the int status of the other replies, so test it with equals rather than a
     * number.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Coordinates arrive as text and must be parsed before they go on a map: "23.02" gives
         * 23.02 through Double.parseDouble. An empty or null value makes that throw.
         */
        private String latitude;
        private String longitude;
        private String speed;
        private String track_date_time;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getSpeed() {
            return speed;
        }

        public String getTrack_date_time() {
            return track_date_time;
        }
    }
}
