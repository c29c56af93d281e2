package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/routes_replay, read by Gson: field names are the JSON keys. The positions one
 * vehicle logged on one day and the distance they cover.
 */
public class VehicleRoutePlaybackDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String distance;
        private List<TrackingLogBean> tracking_log;

        public String getDistance() {
            return distance;
        }

        public List<TrackingLogBean> getTracking_log() {
            return tracking_log;
        }

        public static class TrackingLogBean {
            private String latitude;
            private String longitude;
            private int speed;
            private float heading;
            private String tracking_time;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getSpeed() {
                return speed;
            }

            public float getHeading() {
                return heading;
            }

            public String getTracking_time() {
                return tracking_time;
            }
        }
    }
}
