/*
 * parse walks the routes, legs and steps of the JSON and hands each step's encoded polyline to
 * decodePolyline, which returns the step's points as lat/lng maps. Every value ends up as a string
 * in a map. Callers tell the two header entries from the points by their keys or positions, and
 * must parse the numbers back. A missing key anywhere throws JSONException out of parse.
 */
package com.fensaro.transportation.directions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Google Directions answer (routes[].legs[].steps[].polyline.points). Each route becomes
 * one list: its distance ("distance") first, its duration ("duration") second, then every point of
 * its steps ("lat", "lng") in order.
 */
public class DirectionsJsonParser {

    /**
     * Routes already read are lost when a later one throws; an answer with an empty routes array
     * gives an empty list.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            List<HashMap<String, String>> points = new ArrayList<>();
            // Stay empty when a route has no legs, so its list still starts with the two header
            // entries.
            String distance = "";
            String duration = "";
            for (int j = 0; j < jLegs.length(); j++) {
                JSONObject leg = jLegs.getJSONObject(j);
                // Overwritten for each leg, so a route of several legs keeps the last leg's texts,
                // while points gather from all legs.
                distance = leg.getJSONObject("distance").getString("text");
                duration = leg.getJSONObject("duration").getString("text");
                JSONArray jSteps = leg.getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    points.addAll(decodePolyline(polyline));
                }
            }
            HashMap<String, String> distanceEntry = new HashMap<>();
            distanceEntry.put("distance", distance);
            path.add(distanceEntry);
            HashMap<String, String> durationEntry = new HashMap<>();
            durationEntry.put("duration", duration);
            path.add(durationEntry);
            path.addAll(points);
            routes.add(path);
        }
        return routes;
    }

    /**
     * The encoded polyline format of the Directions answer: each coordinate is the difference to
     * the previous one in 1e-5 degrees, zigzag-signed and written in 5-bit groups from '?'.
     */
    private List<HashMap<String, String>> decodePolyline(String encoded) {
        List<HashMap<String, String>> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass reads one latitude difference and one longitude difference. lat and lng keep
        // the running sum across points, so only the first point's values are absolute. A string
        // cut short throws StringIndexOutOfBoundsException.
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int n = 0; n < 2; n++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    // Subtracting 63 undoes the offset from '?'. Bit 0x20 means another group
                    // follows, and the low five bits are added at shifts of 0, 5, 10 and so on.
                    // For example, 'A' is 65, giving 2 with no continuation.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Undoes the zigzag sign: an odd result is negative. A result of 3 gives ~1 = -2,
                // 4 gives 2, and the 2 above gives 1, which is 0.00001 degrees.
                value[n] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += value[0];
            lng += value[1];
            HashMap<String, String> point = new HashMap<>();
            // Divides back to degrees: a running sum of 3850000 gives 38.5.
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            points.add(point);
        }
        return points;
    }
}
