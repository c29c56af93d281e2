/*
 * Holds one student's route as read-only fields, apart from a single setter on each waypoint. The
 * reply's data gives the route, its vehicle and driver, origin and destination, and an ordered
 * list of waypoints.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/parent_track, read by Gson: field names are the JSON keys. The route of one
 * student, its vehicle and driver, and the route's waypoints with the student's pickup point and
 * the point to be notified about.
 */
public class VehicleRouteInfo {
    /**
     * status and message have no getters, so outside this class only data can be read.
     */
    private int status;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int route_id;
        private String route_name;
        private String route_no;
        private int vehicle_id;
        private String vehicle_number;
        private String driver_name;
        private String driver_mobile;
        private String origin_name;
        private String destination_name;
        /**
         * Kept in the order of the JSON array.
         */
        private List<WaypointsListBean> waypoints_list;

        public int getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getRoute_no() {
            return route_no;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public List<WaypointsListBean> getWaypoints_list() {
            return waypoints_list;
        }

        public static class WaypointsListBean {
            private String waypoint_id;
            private String waypoint_name;
            /**
             * A string flag rather than a boolean. It is compared as text, not read as true or
             * false.
             */
            private String is_pickup_point;
            /**
             * The only field with a setter, so a caller can change the waypoint to be notified
             * about on the parsed list without reading the reply again.
             */
            private String is_notify_waypoint_id;

            public String getWaypoint_id() {
                return waypoint_id;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public String getIs_pickup_point() {
                return is_pickup_point;
            }

            public String getIs_notify_waypoint_id() {
                return is_notify_waypoint_id;
            }

            /**
             * Writes only this object. Other waypoints keep their own values, so keeping a single
             * marked waypoint is up to the caller.
             */
            public void setIs_notify_waypoint_id(String is_notify_waypoint_id) {
                this.is_notify_waypoint_id = is_notify_waypoint_id;
            }
        }
    }
}
