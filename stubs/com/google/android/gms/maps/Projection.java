// Stand-in for com.google.android.gms.maps.Projection (Play services maps): converts between
// points of the map view and positions, in the Web Mercator projection of the camera's target and
// zoom (256 px tiles, scaled by the screen density).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    private double worldSize() {
        return 256.0 * density * Math.pow(2.0, camera.zoom);
    }

    private static double toX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double toY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double x = toX(camera.target.longitude) + (point.x - width / 2.0) / size;
        double y = toY(camera.target.latitude) + (point.y - height / 2.0) / size;
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }
}
