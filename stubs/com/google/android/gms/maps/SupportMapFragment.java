// Stand-in for com.google.android.gms.maps.SupportMapFragment (Play services maps; Google Maps
// can't be had here): an AndroidX fragment whose view is an empty map area; getMapAsync hands its
// GoogleMap (see there) to the callback on the main thread.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private FrameLayout mapView;
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            mapView = new FrameLayout(inflater.getContext());
            mapView.setBackgroundColor(Color.rgb(229, 227, 223));
        }
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) {
                if (mapView == null) {
                    mapView = new FrameLayout(requireContext());
                }
                map = new GoogleMap(mapView);
            }
            callback.onMapReady(map);
        });
    }
}
