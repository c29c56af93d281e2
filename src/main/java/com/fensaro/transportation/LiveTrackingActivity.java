/*
 * Shows a vehicle's live position on a Google map together with its route and the user's own
 * location. onCreate runs initViews only once both location permissions are held; otherwise
 * onRequestPermissionsResult runs it after they are granted. initViews prepares location services
 * and the views, then requests the map. onMapReady starts two independent loads: the route
 * waypoints, which become markers and per-segment Directions requests drawn as polylines, and the
 * first live-position fetch. The Handler created in onResume and dropped in onPause gates the
 * 3-second refresh, and the user's own location updates run over the same span.
 */
package com.fensaro.transportation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.RouteWayPoints;
import com.fensaro.model.VehicleLiveTracking;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.transportation.directions.DirectionsJsonParser;
import com.fensaro.transportation.directions.DurationCalculator;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.school365.csi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
/**
 * The follow-bus and GPS icons both route their taps through onClick, and the map arrives through
 * onMapReady.
 */
public class LiveTrackingActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {
    static final String TAG = LiveTrackingActivity.class.getSimpleName();
    /**
     * Matched in onActivityResult when the location-settings dialog returns.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Matched in onRequestPermissionsResult for the coarse and fine location request.
     */
    private static final int REQUEST_LOCATION = 200;
    /**
     * Static, so it outlives a single instance; initGoogleApi disconnects any earlier client
     * before building a new one.
     */
    private static GoogleApiClient googleApiClient;
    /**
     * Set only in initViews, so onResume treats null as "setup has not run yet" and skips location
     * updates.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Null until onMapReady; onResume skips the poll while it is null.
     */
    GoogleMap mMap;
    /**
     * Created on the first tracking update; later updates animate this same marker instead of
     * adding another.
     */
    Marker busMarker;
    private ImageView gpsImage;
    private TextView etaText;
    private ImageView followBusImage;
    private TextView lastUpdatedText;
    private TextView vehicleNumberText;
    private SupportMapFragment mapFragment;
    private Toolbar toolbar;
    /**
     * Peek height 0, so the sheet is hidden until a tracking update expands it; waypoint failures
     * collapse it again.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private TextView speedText;
    private Location lastLocation;
    private LocationCallback locationCallback;
    private Marker userMarker;
    /**
     * Non-null only between onResume and onPause; scheduleRefresh does nothing while it is null.
     */
    private Handler handler;
    boolean followBus = true;
    LatLng firstLatLng = null;
    LatLng lastLatLng = null;
    private LatLng userLatLng = null;
    /**
     * With busLatLng, holds the last two bus positions; on the first update both are the same
     * point.
     */
    LatLng previousBusLatLng = null;
    LatLng busLatLng = null;
    private RouteWayPoints.DataBean routeData;
    private ArrayList<RouteWayPoints.DataBean.WaypointsListBean> waypointsList = new ArrayList<>();
    /**
     * One duration string per finished Directions segment, in the order the segments complete.
     */
    private ArrayList<String> etaList = new ArrayList<>();
    private String routeId = "";
    private String vehicleId = "";
    /**
     * drawRoutes leaves this at the last waypoint index before any segment result arrives.
     */
    private int currentWayPointIndex = 0;
    private String vehicleNumber;
    private ProgressDialog progressDialog10 = null;
    Switch switchButtonShowWayPoints;
    private String driverNumber = "";
    /**
     * rotateMarker starts a new rotation only while this is false.
     */
    boolean isRotating = false;
    /**
     * Parallel to waypointLatLngs: index i in both lists refers to the same waypoint.
     */
    private ArrayList<Marker> waypointMarkers = new ArrayList<>();
    private ArrayList<LatLng> waypointLatLngs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tracking);
        // Must run before initViews, which attaches a listener to switchButtonShowWayPoints, the
        // field this binding fills.
        ButterKnife.bind(this);
        // Without both permissions the setup waits for onRequestPermissionsResult, which calls
        // initViews after a grant.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            initViews();
        }
    }

    private void initGoogleApi() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        // Built on the application context so the static client does not keep this activity
        // reachable.
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(getApplicationContext());
        apiClientBuilder.addApi(LocationServices.API);
        googleApiClient = apiClientBuilder.build();
        googleApiClient.connect();
    }

    private void initViews() {
        // The client must exist before checkLocationSettings, two lines below, passes it to the
        // settings API.
        initGoogleApi();
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        checkLocationSettings();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.Live_Traccing));
        }
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // Peek height 0 together with the collapsed state hides the sheet until the first tracking
        // update.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new LiveTrackingSheetCallback(this));

        routeId = getIntent().getStringExtra("routeId");
        if (routeId == null) {
            finish();
        }
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        // Both extras are optional and keep their "" default when absent; vehicleId is still sent
        // to the tracking API and used in the saved-location key.
        if (getIntent().getStringExtra("driverNumber") != null) {
            driverNumber = getIntent().getStringExtra("driverNumber");
        }
        if (getIntent().getStringExtra("vehicleId") != null) {
            vehicleId = getIntent().getStringExtra("vehicleId");
        }
        this.followBusImage = findViewById(R.id.imgFollowBus);
        this.gpsImage = findViewById(R.id.imgGPSIcon);
        this.gpsImage.setOnClickListener(this);
        this.followBusImage.setOnClickListener(this);
        this.speedText = findViewById(R.id.txtSpeed);
        this.etaText = findViewById(R.id.txtETA);
        this.lastUpdatedText = findViewById(R.id.txtLastUpdatedOn);
        this.vehicleNumberText = findViewById(R.id.txtVehicleNumber);
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Loading starts in onMapReady, because the markers, polylines and bus marker all need the
        // map.
        this.mapFragment.getMapAsync(this);
        switchButtonShowWayPoints.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleWayPoints(isChecked));
    }

    private void requestLocationPermission() {
        // Coarse comes first and fine second; onRequestPermissionsResult reads the results at
        // indexes 0 and 1 in that order.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }

    private void addWayPointMarkers() {
        // routeData is set only by a successful fetchWayPoints, so turning the switch on before
        // that response draws nothing.
        if (routeData == null) return;
        // Drawn once; the fetch that runs again after the settings dialog finds them in place.
        if (!waypointMarkers.isEmpty()) return;
        waypointsList.addAll(routeData.getWaypoints_list());
        for (int i = 0; i < waypointsList.size(); i++) {
            // Coordinates arrive as strings; Double.parseDouble throws NumberFormatException on
            // text that is not a number.
            LatLng latLng = new LatLng(Double.parseDouble(waypointsList.get(i).getWaypoint_lat()),
                    Double.parseDouble(waypointsList.get(i).getWaypoint_long()));
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .title(getString(R.string.wayPointName));

            // The first waypoint gets the start icon, the last gets the stop icon, and those
            // between get the pickup icon when the flag is "1" (any case). For 4 waypoints: 0
            // start, 3 stop, 1 and 2 pickup or plain. A single waypoint only gets the start icon.
            if (i == 0) {
                markerOptions.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_start_waypoint)).snippet(waypointsList.get(i).getWaypoint_name());
            } else if (i == waypointsList.size() - 1) {
                markerOptions.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_stop_waypoint)).snippet(waypointsList.get(i).getWaypoint_name());
            } else {
                if (waypointsList.get(i).getIs_pickup_point().equalsIgnoreCase("1")) {
                    markerOptions.icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_pick_up_waypoint)).snippet(waypointsList.get(i).getWaypoint_name());
                } else {
                    markerOptions.icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_waypoints)).snippet(waypointsList.get(i).getWaypoint_name());
                }
            }

            markerOptions.visible(true);
            Marker marker = mMap.addMarker(markerOptions);
            waypointMarkers.add(marker);
            waypointLatLngs.add(latLng);
        }
        // Runs after the loop because drawRoutes reads the filled waypointLatLngs.
        drawRoutes();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setIndoorEnabled(true);
        // The waypoint request and the first live-position fetch run side by side; neither waits
        // for the other.
        fetchWayPoints();
        checkNetworkAndLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without permission initViews has not run, so fusedLocationClient is still null.
        if (hasLocationPermission()) {
            fetchLastLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void fetchLastLocation() {
        // The listener is tied to this activity, so the library drops it once the activity stops.
        fusedLocationClient.getLastLocation().addOnCompleteListener(this, task -> {
            // A successful task can still yield null when the device has no cached fix.
            if (task.isSuccessful() && task.getResult() != null) {
                lastLocation = task.getResult();
                Log.i(TAG, "onComplete: lastLocation >> " + lastLocation);
            } else {
                Log.w(TAG, "getLastLocation:exception", task.getException());
            }
        });
    }

    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a fix about every 10 s while accepting them as often as every 2 s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest);
        // Removes the earlier callback first, so repeated calls from onResume and onActivityResult
        // keep only one registration.
        if (locationCallback != null) {
            stopLocationUpdates();
        }
        locationCallback = new LiveTrackingLocationCallback(LiveTrackingActivity.this);
        // Looper.myLooper() is the main looper here, because both callers run on the UI thread, so
        // the callbacks arrive there too.
        LocationServices.getFusedLocationProviderClient(activity).requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @SuppressLint("MissingPermission")
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.call));
        builder.setMessage(getString(R.string.callDescription));
        builder.setPositiveButton(getString(R.string.call), (dialog, which) -> {
            // ACTION_CALL places the call at once rather than opening the dialer, so the
            // confirmation dialog is the only prompt. Without CALL_PHONE (refused on the first-run
            // permission screen) the dialer opens instead.
            Intent intent = new Intent(ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
            // With no driverNumber extra this becomes "tel:" with no number after it.
            intent.setData(Uri.parse("tel:" + driverNumber));
            startActivity(intent);
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void checkLocationSettings() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a 30 s interval and a 5 s fastest interval.
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // Asks for the settings dialog to be shown every time resolution is needed.
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(result -> {
            final Status status = result.getStatus();
            // Only RESOLUTION_REQUIRED is acted on; every other status leaves the screen as it is.
            if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // The user's choice comes back through onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void stopLocationUpdates() {
        // Both callers check that locationCallback is non-null first.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    private void checkNetworkAndLoad() {
        if (CommonUtil.isConnected(activity)) {
            fetchLiveTrackingData();
        }
    }

    private void fetchLiveTrackingData() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        // The request is queued asynchronously, and its result goes to the callback object built
        // around this activity.
        ApiHelper.getApiInterface().getLiveTrackingData(vehicleId + "").enqueue(new LiveTrackingRetrofitCallback(this));
    }


    private boolean hasLocationPermission() {
        int coarseResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        // Both permissions must be granted; holding only coarse counts as not permitted.
        return coarseResult == PackageManager.PERMISSION_GRANTED
                && fineResult == PackageManager.PERMISSION_GRANTED;
    }

    final void scheduleRefresh() {
        // Null between onPause and onResume, so a response that arrives while paused schedules
        // nothing.
        if (handler == null) return;
        // One fetch pending at most, so a poll answered after a pause does not start a second loop
        // beside the one onResume starts.
        handler.removeCallbacksAndMessages(null);
        // The next live-position fetch runs 3 s after this call.
        handler.postDelayed(() -> checkNetworkAndLoad(), 3 * 1000);
    }

    private void drawRoutes() {
        // Issues one Directions request per consecutive pair of waypoints. With A, B, C the
        // requests are A→B, B→C and C→C, because the last waypoint is paired with itself; N
        // waypoints give N requests.
        for (int i = 0; i < waypointLatLngs.size(); i++) {
            // The loop finishes on the UI thread before any task result is delivered, so every
            // onPostExecute sees the last index here.
            currentWayPointIndex = i;
            String url;
            if (i == waypointLatLngs.size() - 1) {
                url = getDirectionsUrl(waypointLatLngs.get(i), waypointLatLngs.get(i));
            } else {
                url = getDirectionsUrl(waypointLatLngs.get(i), waypointLatLngs.get(i + 1));
            }
            // Each URL gets its own fetch task, and each fetch task starts its own parse task when
            // it finishes.
            new FetchRouteTask().execute(url);
        }
    }

    private class FetchRouteTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                // On failure data stays "", and downloadUrl itself also returns "" on its own
                // errors.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so parsing is handed to a second background
            // task.
            ParseRouteTask parseResult = new ParseRouteTask();
            parseResult.execute(result);
        }
    }

    private class ParseRouteTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJsonParser parser = new DirectionsJsonParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            String distance = "";
            String duration = "";
            // A failed or empty route adds no polyline and no entry to etaList.
            if (result == null || result.size() < 1) {
                return;
            }
            // lineOptions, distance and duration are replaced for each route, so only the last
            // route's line and duration remain after the loop.
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();
                List<HashMap<String, String>> path = result.get(i);
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    // Each path holds a distance entry, then a duration entry, then the points. [
                    // {distance}, {duration}, {lat,lng}, {lat,lng} ] yields 2 points.
                    if (j == 0) {
                        distance = point.get("distance");
                        continue;
                    } else if (j == 1) {
                        duration = point.get("duration");
                        continue;
                    }
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }
                lineOptions.addAll(points);
                lineOptions.width(5);
                lineOptions.color(Color.BLUE);

            }
            // Adds one entry per segment that parsed, whatever order the segments finish in.
            etaList.add(duration);

            /*get total eta*/
            if (currentWayPointIndex == waypointLatLngs.size() - 1) {
                String totalTime = DurationCalculator.computeTotalDuration(etaList);
                Log.i(TAG, "getDirection: totalTime >> " + totalTime);
                etaText.setText("ETA : " + totalTime);
            }
            etaText.setVisibility(View.GONE);
            Log.i(TAG, "onPostExecute: Distance:" + distance + ", Duration:" + duration);
            // Runs on the UI thread, which the map object requires.
            mMap.addPolyline(lineOptions);
        }
    }

    private String downloadUrl(String strUrl) throws IOException {
        // Any error while opening or reading is caught here and yields ""; the declared
        // IOException can only come from close in the finally block.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            // readLine drops line breaks, so the body is returned as one joined string.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            // The stream is closed and the connection released on both success and failure.
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Unchecking only hides markers on the map; the polylines stay.
     */
    private void toggleWayPoints(boolean isChecked) {
        // Adds the markers only when none are drawn yet.
        if (isChecked) {
            addWayPointMarkers();
        }
        // Applies the switch state to every marker, including any that addWayPointMarkers has just
        // created.
        for (Marker marker : waypointMarkers) {
            marker.setVisible(isChecked);
        }
    }

    // Entry points for the helper classes of this screen.
    static void onVehicleLocationEvent(LiveTrackingActivity activity, VehicleLiveTracking.DataBean trackingData) {
        activity.updateBusLocation(trackingData);
    }

    static void rotateBusMarker(LiveTrackingActivity activity, Marker marker, float toRotation) {
        activity.rotateMarker(marker, toRotation);
    }

    private void updateBusLocation(VehicleLiveTracking.DataBean trackingData) {
        // A null update returns before scheduleRefresh, so it does not schedule another poll from
        // here.
        if (trackingData == null) return;
        LatLng latLng = new LatLng(Double.parseDouble(trackingData.getLatitude()), Double.parseDouble(trackingData.getLongitude()));
        // On the first update busLatLng is null, so previous and current both become this point.
        if (busLatLng == null) {
            busLatLng = latLng;
        }
        previousBusLatLng = busLatLng;
        busLatLng = latLng;
        // Stored under "LiveLocation_" plus vehicleId, which becomes just "LiveLocation_" when the
        // vehicleId extra was absent.
        saveLastLocation(latLng);

        // Expands the sheet on every update, revealing it after the peek-0 hide.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        vehicleNumberText.setText(vehicleNumber);
        lastUpdatedText.setText(String.format("%s %s", getString(R.string.lastUpdatedOn), trackingData.getTrack_date_time()));
        speedText.setText(getString(R.string.speed) + " " + trackingData.getSpeed() + " KMPH");
        // The first fix adds the marker and zooms to level 17; later fixes animate the existing
        // marker.
        if (busMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_marker));
            busMarker = mMap.addMarker(markerOptions);

            CameraUpdate location = CameraUpdateFactory.newLatLngZoom(latLng, 17);
            mMap.animateCamera(location);

        } else {
            final Handler newHandler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            // Each update gets its own Handler and start time, and the animator is given the new
            // tracking data.
            newHandler.post(new MarkerAnimator(this, start, interpolator, trackingData, newHandler));
        }
        // The next poll is counted from this call, not from the end of the marker animation.
        scheduleRefresh();
    }

    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            // Rotation starts from the marker's current angle and moves toward toRotation at
            // constant speed.
            final float startRotation = marker.getRotation();
            final LinearInterpolator interpolator = new LinearInterpolator();
            handler.post(new MarkerRotator(this, start, interpolator, toRotation, startRotation, handler));
        }
    }

    public void updateUserLocation(Location location) {
        this.userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        Log.i(TAG, "onLocationChanged: latLng >> " + userLatLng);
        MarkerOptions userLocationMarker = new MarkerOptions()
                .position(userLatLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_user_location)).title("You're here!");
        // The marker is removed and added again rather than moved, so each fix replaces it.
        if (userMarker == null) {
            userMarker = mMap.addMarker(userLocationMarker);
        } else {
            userMarker.remove();
            userMarker = mMap.addMarker(userLocationMarker);
        }

    }

    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        String sensor = "sensor=false";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        // Output format
        String output = "json";
        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        return url;
    }

    private void fetchWayPoints() {
        // Not cancellable, so the screen stays blocked until the success or error callback
        // dismisses it.
        progressDialog10 = new ProgressDialog(activity);
        progressDialog10.setCancelable(false);
        progressDialog10.setMessage(getString(R.string.loading));
        progressDialog10.show();
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("route_id", "" + routeId);
        jsonParams.put("institute_id", AppUtils.UserSession.getInstituteId());
        // parent_id is sent only for parent or student sessions.
        if (AppUtils.UserSession.isParent() || AppUtils.UserSession.isStudent()) {
            jsonParams.put("parent_id", AppUtils.UserSession.getParentId());
        }
        AppUtils.logRequest(TAG, "https://transport-api.example/api/gps_route_waypoints", jsonParams);

        Request<JSONObject> getAllCoursesRequest = new DebugJsonRequest(Request.Method.POST, "https://transport-api.example/api/gps_route_waypoints", jsonParams, response -> {
            Log.i(TAG, "onResponse: >> " + response.toString());
            if (progressDialog10 != null) {
                progressDialog10.dismiss();
            }
            // Only status 1 counts as success; any other value collapses the sheet and draws no
            // route.
            if (response.optInt("status") == 1) {
                // Maps the whole response onto RouteWayPoints and keeps only its data section.
                routeData = new Gson().fromJson(response.toString(), RouteWayPoints.class).getData();
                addWayPointMarkers();
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }, error -> {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            Log.i(TAG, "onErrorResponse: " + String.valueOf(error));
            if (progressDialog10 != null) {
                progressDialog10.dismiss();
            }
        });

        // Volley grows the timeout by timeout × multiplier on each retry, so with 1f it doubles:
        // 300000 ms, then 600000, then 1200000. Across three attempts the dialog can stay up for
        // about 35 minutes.
        getAllCoursesRequest.setRetryPolicy(
                new DefaultRetryPolicy(5 * 60 * 1000,
                        /*it will be in miliseconds*/
                        2,
                        /*retries*/
                        1f));
        // The tag groups this request in the shared application queue.
        MyApplication.getInstance().addToRequestQueue(getAllCoursesRequest, "callWebServiceWayPoints");
    }

    private void saveLastLocation(LatLng busLocation) {
        // The value is the text form of the LatLng, not separate numbers.
        PrefsHelper.put("LiveLocation_" + vehicleId, busLocation.toString());
        PrefsHelper.commit();
    }

    private void showAlertDialog(String message, DialogInterface.OnClickListener okListener,
                                 DialogInterface.OnClickListener cancelListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_live_tracking, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes the screen; the call item opens the confirmation dialog and then falls
        // through to super.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_call) {
            showCallDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgFollowBus:
                // Flips the follow flag and swaps the icon to match.
                if (followBus) {
                    followBus = false;
                    followBusImage.setImageResource(R.mipmap.ic_unfollow_bus_track);
                } else {
                    followBus = true;
                    followBusImage.setImageResource(R.mipmap.ic_follow_bus_track);
                }
                break;
            case R.id.imgGPSIcon:
                // The user's position is known only after the first location update, so tapping
                // earlier does nothing.
                if (userLatLng != null) {
                    CameraUpdate location = CameraUpdateFactory.newLatLngZoom(userLatLng, 17);
                    mMap.animateCamera(location);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending poll and nulls the handler, so scheduleRefresh stays inert until
        // onResume.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (locationCallback != null) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh handler on each resume lets scheduleRefresh run again.
        handler = new Handler();
        // Before the map is ready the first poll comes from onMapReady instead.
        if (mMap != null) {
            checkNetworkAndLoad();
        }
        // Null when initViews has not run because permission is still pending.
        if (fusedLocationClient != null) {
            startLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_LOCATION
                && grantResults.length > 0) {
            // Index 0 is coarse and index 1 is fine, matching the order in
            // requestLocationPermission.
            boolean locationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean fineLocationPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // Runs the setup that onCreate skipped while permission was missing.
            if (locationPermission && fineLocationPermission) {
                initViews();
            } else {
                // On denial, OK opens this app's system settings page and closes the screen, and
                // Cancel just closes it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showAlertDialog(getResources().getString(R.string.use_this_feature), (dialog, which)
                            -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.school365.csi", null);
                            intent.setData(uri);
                            // Settings opens in its own task because this activity finishes right
                            // after.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }, ((dialog, which) -> finish()));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                // Accepting rebuilds the screen through initViews, which requests the map again so
                // onMapReady reloads the data, and then starts location updates.
                case Activity.RESULT_OK:
                    initViews();
                    startLocationUpdates();
                    break;
                // Declining the settings change closes the screen.
                case Activity.RESULT_CANCELED:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
