/*
 * Gson fills these fields directly and nothing here writes them, so each getter returns just what
 * the reply held: null for an absent string or list, and 0 for an absent number. The outer object
 * only wraps the list, and each DataBean pairs one route with its origin, destination, vehicle and
 * driver number.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/gps_routes, read by Gson: field names are the JSON keys. The institute's routes,
 * each with its vehicle and driver.
 */
public class VehicleRouteListing {
    /**
     * Stays null when the reply has no data key, so a caller must check for null before looping
     * over getData().
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int route_id;
        private String route_name;
        private String origin_name;
        private String destination_name;
        /**
         * An absent vehicle id reads as 0, the same as a real id of 0.
         */
        private int vehicle_id;
        private String vehicle_name;
        private String vehicle_no;
        private String driver_number;

        public int getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public String getDriver_number() {
            return driver_number;
        }
    }
}
