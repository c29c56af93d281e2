/*
 * Holds the parsed waypoints of a route: a data block with the waypoint list in array order. Each
 * waypoint has a name, lat and long text, and a pickup flag. This reply class has no status field,
 * so any success check has to rely on data.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/gps_route_waypoints, read by Gson: field names are the JSON keys.
 */
public class RouteWayPoints {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WaypointsListBean> waypoints_list;

        public List<WaypointsListBean> getWaypoints_list() {
            return waypoints_list;
        }

        public static class WaypointsListBean {
            /**
             * All four values are strings. Parse waypoint_lat and waypoint_long before any numeric
             * use, and compare is_pickup_point as text.
             */
            private String is_pickup_point;
            private String waypoint_lat;
            private String waypoint_long;
            private String waypoint_name;

            public String getIs_pickup_point() {
                return is_pickup_point;
            }

            public String getWaypoint_lat() {
                return waypoint_lat;
            }

            public String getWaypoint_long() {
                return waypoint_long;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }
        }
    }
}
