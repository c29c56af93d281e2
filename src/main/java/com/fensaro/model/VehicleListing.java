package com.fensaro.model;

/**
 * A vehicle the route playback screen offers to pick: its id and number.
 */
public class VehicleListing {

    public static class DataBean {
        private int id;
        private String vehicle_no;

        public int getId() {
            return id;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }
    }
}
