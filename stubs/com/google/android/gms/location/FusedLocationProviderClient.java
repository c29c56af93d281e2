// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services
// location; Play services can't run here, and this machine has no position): there is no fix
// until a test sets one with setFixedLocation. Then getLastLocation answers it, and each
// requestLocationUpdates callback gets it on its looper at once and again every interval until
// removeLocationUpdates.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private static Location fixedLocation;
    private static final Map<LocationCallback, Delivery> deliveries = new IdentityHashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** Stand-in only (for tests): the position every client reports from now on; null for no fix. */
    public static void setFixedLocation(Location location) {
        synchronized (deliveries) {
            fixedLocation = location == null ? null : new Location(location);
            for (Delivery delivery : deliveries.values()) {
                delivery.restart();
            }
        }
    }

    /**
     * Answers a completed Task holding a copy of the fixed position, or null before one is set,
     * whereas the library reports the device's last known fix.
     */
    public Task<Location> getLastLocation() {
        synchronized (deliveries) {
            return Tasks.forResult(fixedLocation == null ? null : new Location(fixedLocation));
        }
    }

    /**
     * Only the request's interval is used, raised to at least 1 ms; its priority and fastest
     * interval are ignored, and the first update comes at once rather than from a real provider.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        synchronized (deliveries) {
            Delivery old = deliveries.remove(callback);
            if (old != null) {
                old.stop();
            }
            Delivery delivery = new Delivery(callback, new Handler(looper != null ? looper : Looper.getMainLooper()),
                    Math.max(request.getInterval(), 1L));
            deliveries.put(callback, delivery);
            delivery.restart();
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (deliveries) {
            Delivery delivery = deliveries.remove(callback);
            if (delivery != null) {
                delivery.stop();
            }
        }
        return Tasks.forResult(null);
    }

    private static final class Delivery implements Runnable {

        private final LocationCallback callback;
        private final Handler handler;
        private final long interval;

        Delivery(LocationCallback callback, Handler handler, long interval) {
            this.callback = callback;
            this.handler = handler;
            this.interval = interval;
        }

        void restart() {
            handler.removeCallbacks(this);
            if (fixedLocation != null) {
                handler.post(this);
            }
        }

        void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            Location location;
            synchronized (deliveries) {
                if (deliveries.get(callback) != this || fixedLocation == null) {
                    return;
                }
                location = new Location(fixedLocation);
            }
            location.setTime(System.currentTimeMillis());
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            handler.postDelayed(this, interval);
        }
    }
}
