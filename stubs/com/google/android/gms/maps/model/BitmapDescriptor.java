// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Play services maps): the image
// of a marker, by resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
