package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): transport. The institute's routes with their vehicle and driver, each route's
 * waypoints in order, the route of a student with the student's pickup point and the point a parent chose to be
 * notified about, a vehicle's last reported position and the positions it logged on one day with the distance they
 * cover. These callers read status 1 as success.
 * Kinds: vehicles, transport_routes, route_waypoints, transport_students (a student's route, pickup_waypoint_id,
 * notify_waypoint_id), vehicle_positions (what a vehicle's GPS reported: vehicle_id, latitude, longitude, speed,
 * heading, tracking_time).
 */
final class TransportApi extends Api {
    TransportApi(Store store) {
        super(store);
    }

    @Override
    protected void register(Map<String, Handler> routes) {
        routes.put("/api/gps_routes", this::routes);
        routes.put("/api/gps_route_waypoints", this::waypoints);
        routes.put("/api/parent_track", this::studentRoute);
        routes.put("/api/gps_set_waypoint", this::setWaypoint);
        routes.put("/api/live_track", this::liveTrack);
        routes.put("/api/routes_replay", this::replay);
    }

    /** The institute's routes, each with its vehicle's number and name and its driver's number. */
    private Object routes(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject route : store.where("transport_routes", "institute_id", req.get("institute_id"))) {
            JsonObject vehicle = store.first("vehicles", "vehicle_id", Store.text(route, "vehicle_id"));
            JsonObject row = Store.copy(route);
            row.add("vehicle_no", vehicle.get("vehicle_no"));
            row.add("vehicle_name", vehicle.get("vehicle_name"));
            row.add("driver_number", vehicle.get("driver_mobile"));
            data.add(row);
        }
        if (data.size() == 0) return envelope(0, "No routes found");
        JsonObject answer = envelope(1, "Routes");
        answer.add("data", data);
        return answer;
    }

    /**
     * A route's waypoints in order. For a parent or a student (parent_id sent) the pickup point is the child's own;
     * for staff it is every point where a student of the route is picked up.
     */
    private Object waypoints(Req req) {
        String routeId = req.get("route_id");
        if (store.first("transport_routes", "route_id", routeId) == null) return envelope(0, "Route not found");
        JsonObject assignment = null;
        if (req.has("parent_id")) {
            JsonObject student = student(req.get("parent_id"));
            assignment = student == null ? null : assignment(student, routeId);
        }
        JsonObject data = new JsonObject();
        data.add("waypoints_list", waypointList(routeId, assignment));
        JsonObject answer = envelope(1, "Waypoints");
        answer.add("data", data);
        return answer;
    }

    /** The route of the student asked for (student_id, else the asking member or a parent's child). */
    private Object studentRoute(Req req) {
        JsonObject student = student(req.has("student_id") ? req.get("student_id") : req.get("institute_user_id"));
        JsonObject assignment = student == null ? null : assignment(student, null);
        if (assignment == null) return envelope(0, "No route is assigned to this student");
        JsonObject route = store.first("transport_routes", "route_id", Store.text(assignment, "route_id"));
        JsonObject vehicle = store.first("vehicles", "vehicle_id", Store.text(route, "vehicle_id"));
        JsonObject data = Store.copy(route);
        data.add("vehicle_number", vehicle.get("vehicle_no"));
        data.add("driver_name", vehicle.get("driver_name"));
        data.add("driver_mobile", vehicle.get("driver_mobile"));
        data.add("waypoints_list", waypointList(Store.text(route, "route_id"), assignment));
        JsonObject answer = envelope(1, "Route info");
        answer.add("data", data);
        return answer;
    }

    /** Keeps the waypoint a parent wants to be notified about for the child (sent by its user or member id). */
    private Object setWaypoint(Req req) {
        JsonObject student = student(req.get("institute_user_id"));
        JsonObject assignment = student == null ? null : assignment(student, req.get("route_id"));
        if (assignment == null) return envelope(0, "No route is assigned to this student");
        JsonObject waypoint = store.first("route_waypoints", "waypoint_id", req.get("waypoint_id"));
        if (waypoint == null || !Store.text(waypoint, "route_id").equals(req.get("route_id"))) {
            return envelope(0, "This point is not on the route");
        }
        assignment.add("notify_waypoint_id", waypoint.get("waypoint_id"));
        return envelope(1, "You will be notified when the vehicle reaches " + Store.text(waypoint, "waypoint_name"));
    }

    /** The last position the vehicle reported. */
    private Object liveTrack(Req req) {
        List<JsonObject> positions = positions(req.get("vehicle_id"), "");
        JsonObject answer = new JsonObject();
        if (positions.isEmpty()) {
            answer.addProperty("status", "0");
            answer.addProperty("message", "No position has been received from this vehicle yet");
            return answer;
        }
        JsonObject last = positions.get(positions.size() - 1);
        JsonObject data = new JsonObject();
        data.add("latitude", last.get("latitude"));
        data.add("longitude", last.get("longitude"));
        data.add("speed", last.get("speed"));
        data.add("track_date_time", last.get("tracking_time"));
        answer.addProperty("status", "1");
        answer.addProperty("message", "Live location");
        answer.add("data", data);
        return answer;
    }

    /** The positions the vehicle logged on from_date, in time order, and the kilometres between them. */
    private Object replay(Req req) {
        String date = req.get("from_date");
        if (date.isEmpty()) return messageEnvelope(0, "Please select a date");
        List<JsonObject> positions = positions(req.get("vehicle_id"), date);
        if (positions.isEmpty()) return messageEnvelope(0, "No tracking data found for " + date);
        double km = 0;
        for (int i = 1; i < positions.size(); i++) km += distanceKm(positions.get(i - 1), positions.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("distance", String.format(java.util.Locale.US, "%.2f", km));
        data.add("tracking_log", Store.array(positions));
        JsonObject answer = messageEnvelope(1, "Route replay");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject messageEnvelope(int status, String message) {
        JsonObject answer = envelope(status, message);
        answer.addProperty("message", message);
        return answer;
    }

    /** A student member from its institute user id or user id; a parent stands for the child. */
    private JsonObject student(String id) {
        JsonObject m = store.first("members", "institute_user_id", id);
        if (m == null) m = store.first("members", "user_id", id);
        if (m != null && "4".equals(Store.text(m, "role_id"))) {
            m = store.first("members", "institute_user_id", Store.text(m, "children_id"));
        }
        return m;
    }

    /** The student's transport record (on the given route, or any when routeId is null). */
    private JsonObject assignment(JsonObject student, String routeId) {
        for (JsonObject a : store.where("transport_students", "institute_user_id", Store.text(student, "institute_user_id"))) {
            if (routeId == null || Store.text(a, "route_id").equals(routeId)) return a;
        }
        return null;
    }

    /** The route's waypoints in order, with is_pickup_point and is_notify_waypoint_id for the student, if any. */
    private JsonArray waypointList(String routeId, JsonObject assignment) {
        List<JsonObject> points = store.where("route_waypoints", "route_id", routeId);
        points.sort(Comparator.comparingInt(w -> Integer.parseInt(Store.text(w, "sequence"))));
        List<JsonObject> riders = store.where("transport_students", "route_id", routeId);
        JsonArray out = new JsonArray();
        for (JsonObject w : points) {
            String id = Store.text(w, "waypoint_id");
            boolean pickup = assignment != null ? id.equals(Store.text(assignment, "pickup_waypoint_id"))
                    : riders.stream().anyMatch(a -> id.equals(Store.text(a, "pickup_waypoint_id")));
            JsonObject row = Store.copy(w);
            row.addProperty("is_pickup_point", pickup ? "1" : "0");
            row.addProperty("is_notify_waypoint_id",
                    assignment != null && id.equals(Store.text(assignment, "notify_waypoint_id")) ? "1" : "0");
            out.add(row);
        }
        return out;
    }

    /** A vehicle's positions whose time starts with the prefix, oldest first. */
    private List<JsonObject> positions(String vehicleId, String prefix) {
        List<JsonObject> out = store.find("vehicle_positions",
                p -> Store.text(p, "vehicle_id").equals(vehicleId) && Store.text(p, "tracking_time").startsWith(prefix));
        out.sort(Comparator.comparing(p -> Store.text(p, "tracking_time")));
        return out;
    }

    /** Great-circle distance between two positions. */
    private static double distanceKm(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
