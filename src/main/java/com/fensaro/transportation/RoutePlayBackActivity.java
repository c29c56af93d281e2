/*
 * Replays a vehicle's recorded trip on a Google map and marks its planned route and the device's
 * own location. Once both location permissions are granted, initViews wires up the bottom sheet,
 * the controls and the map, and requests the route's waypoints; their markers and the Directions
 * API segments between them are drawn when both the map and the waypoint data exist. The search
 * button posts the vehicle id and the chosen date, refills trackingLogs from the reply and draws
 * the trace as a polyline. Play schedules a RoutePlayBackTimerTask on playbackTimer at
 * playbackIntervalMs, and the playback speed can change only while no timer exists.
 * showPlaybackPoint and updateSeekBarProgress move the bus marker and the seek bar from
 * playbackIndex and trackingLogs.
 */
package com.fensaro.transportation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.RouteWayPoints;
import com.fensaro.model.VehicleListing;
import com.fensaro.model.VehicleRoutePlaybackDetails;
import com.fensaro.transportation.directions.DirectionsJsonParser;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RoutePlayBackActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {
    static final String TAG = RoutePlayBackActivity.class.getSimpleName();
    /**
     * Static, so it outlives a single instance; connectLocationApi disconnects any previous client
     * before replacing it, and onDestroy disconnects and clears it.
     */
    private static GoogleApiClient apiClient;
    private Toolbar toolbar;
    EditText vehicleSelectionEdit;
    private EditText dateSelectionEdit;
    private Button searchButton;
    private ImageView followBusButton;
    private ImageView playRouteButton;
    SeekBar playbackSeekBar;
    private TextView timeText;
    private TextView speedText;
    private TextView vehicleNameText;
    private TextView vehicleNumberText;
    private TextView distanceText;
    AlertDialog vehicleDialog;
    ImageView imgPlayBackSpeedDecrease;
    ImageView imgPlayBackSpeedIncrease;
    TextView txtPlayBackSpeed;
    /**
     * Kept as a field so both the success and error callbacks of fetchWayPoints can dismiss the
     * same dialog.
     */
    private ProgressDialog progressDialog11 = null;
    /**
     * These four keep their empty defaults unless the launching intent carries a vehicleId extra.
     */
    private String vehicleId = "";
    private String selectedDate = "";
    private String vehicleName = "";
    private String vehicleNumber = "";
    /**
     * Where the date picker opens; each pick overwrites it, so the picker reopens on the last
     * chosen day.
     */
    private long selectedDateMillis = System.currentTimeMillis();
    /**
     * Read by updateSeekBarProgress as a position in trackingLogs to turn into a percentage.
     */
    int playbackIndex = 0;
    private boolean isPlaying = false;
    private String routeId = "";
    /**
     * When true, showPlaybackPoint recenters the camera on each bus position; toggled by the
     * follow button.
     */
    private boolean followBus = true;

    /**
     * Null means no playback is scheduled; the speed buttons test this, and stopPlayback nulls it
     * after cancelling because a cancelled Timer cannot schedule again.
     */
    private Timer playbackTimer;
    private TimerTask playbackTimerTask;
    /**
     * Ranges over 1 to 4; updatePlaybackSpeedLabel maps it to playbackIntervalMs of 200, 100, 50
     * or 25 ms.
     */
    private int playbackSpeedLevel = 1;
    private int playbackIntervalMs = 200;   //ms
    /**
     * Set to true just before each programmatic setProgress in updateSeekBarProgress.
     */
    boolean isSeeking = false;
    Handler handler = new Handler();
    private int playbackProgress = 0;
    private GoogleMap googleMap;
    private Marker userLocationMarker, busMarker;
    private LatLng userLatLng = null;
    private ArrayList<VehicleListing.DataBean> vehicles = new ArrayList<>();
    /**
     * Holds at most one entry, because the adapter's checkbox handler always clears it before
     * adding.
     */
    ArrayList<SelectedVehicle> selectedVehicles = new ArrayList<>();
    ArrayList<VehicleRoutePlaybackDetails.DataBean.TrackingLogBean> trackingLogs = new ArrayList<>();
    /**
     * Filled once by addWaypointMarkers; being non-empty is what stops later calls from drawing
     * the markers again.
     */
    private ArrayList<RouteWayPoints.DataBean.WaypointsListBean> waypoints = new ArrayList<>();
    private RouteWayPoints.DataBean routeWayPointsData;
    /**
     * Waypoint positions in server order, consumed pairwise by drawRouteSegments.
     */
    private ArrayList<LatLng> routePoints = new ArrayList<>();
    /**
     * The playback trace; removed before a redraw and when a search returns a non-success status.
     */
    private Polyline routePolyline;
    BottomSheetBehavior bottomSheetBehavior;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;


    /**
     * Must run after initViews, because every listener target here is a view field that initViews
     * or later setup assigns.
     */
    private void bindClickListeners() {
        vehicleSelectionEdit.setOnClickListener(this);
        dateSelectionEdit.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        playRouteButton.setOnClickListener(this);
        imgPlayBackSpeedIncrease.setOnClickListener(this);
        imgPlayBackSpeedDecrease.setOnClickListener(this);
    }

    /**
     * Starts one Directions request per waypoint: with 3 points it asks for 0 to 1, 1 to 2 and 2
     * to 2. Each request downloads and parses on its own AsyncTask chain, so the segments may be
     * drawn in any order.
     */
    private void drawRouteSegments() {
        for (int i = 0; i < routePoints.size(); i++) {
            // check if we have reached end of list
            String url = "";
            // The final point is paired with itself, so a request is still issued for the last
            // index.
            if (i != routePoints.size() - 1) {
                // draw a route with next element with current element
                url = buildDirectionsUrl(routePoints.get(i), routePoints.get(i + 1));
            } else {
                // draw a route from the current element to itself
                url = buildDirectionsUrl(routePoints.get(i), routePoints.get(i));
            }
            // A fresh task per segment, since an AsyncTask instance can execute only once.
            RouteDownloadTask downloadTask = new RouteDownloadTask();
            downloadTask.execute(url);
        }

    }

    /**
     * Builds and connects the location API client; checkLocationSettings passes apiClient to the
     * settings API, so initViews calls this first.
     */
    private void connectLocationApi() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        GoogleApiClient.Builder mgoogleApiClient = new GoogleApiClient.Builder(activity);
        mgoogleApiClient.addApi(LocationServices.API);
        apiClient = mgoogleApiClient.build();
        apiClient.connect();
    }

    /**
     * Runs from onCreate, onRequestPermissionsResult or onActivityResult. The waypoint request
     * starts right away while the map loads asynchronously, so either may finish first;
     * addWaypointMarkers copes with both orders.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.Route_playback));
        }
        // Intent extras are read only when vehicleId is present, so a launch without it sends the
        // default route id to the waypoint request.
        if (getIntent().getStringExtra("vehicleId") != null) {
            vehicleId = getIntent().getStringExtra("vehicleId");
            vehicleName = getIntent().getStringExtra("vehicleName");
            vehicleNumber = getIntent().getStringExtra("vehicleNumber");
            routeId = getIntent().getStringExtra("routeId");
        }

        connectLocationApi();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        checkLocationSettings();

        // A peek height of 0 while collapsed keeps the details sheet out of sight until a
        // successful search expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new RoutePlayBackSheetCallback(this));

        followBusButton = findViewById(R.id.imgFollowBus);
        followBusButton.setOnClickListener(this);
        playRouteButton = findViewById(R.id.imgPlayRoute);
        playbackSeekBar = findViewById(R.id.seekBar);
        setupSeekBarListener();
        timeText = findViewById(R.id.txtTime);
        speedText = findViewById(R.id.txtSpeed);
        vehicleNameText = findViewById(R.id.txtVehicleName);
        vehicleNumberText = findViewById(R.id.txtVehicleNumber);
        distanceText = findViewById(R.id.txtDistance);

        // The labels take the intent values once here and are not refreshed by a later vehicle
        // pick.
        vehicleNameText.setText(vehicleName);
        vehicleNumberText.setText(vehicleNumber);
        vehicleSelectionEdit = findViewById(R.id.etVehicleSelection);
        dateSelectionEdit = findViewById(R.id.etDateSelection);
        searchButton = findViewById(R.id.btnSearch);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which hands it to initMap.
        supportMapFragment.getMapAsync(this);

        fetchWayPoints();
    }

    /**
     * Builds a new dialog on every tap, listing vehicles through VehicleListAdapter; OK goes to
     * RoutePlayBackVehicleSelectListener and Cancel to RoutePlayBackDismissListener, with the
     * dialog kept in vehicleDialog.
     */
    private void showVehicleSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
        builder.setView(dialogView);
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new RoutePlayBackDismissListener(this));
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new RoutePlayBackVehicleSelectListener(this));
        TextView tvTittle = dialogView.findViewById(R.id.tvDialogClass);
        tvTittle.setText(getString(R.string.selectVehicle));
        ListView lvClassesDialog = dialogView.findViewById(R.id.lvDialogClass);
        CommonUtils.setListViewHeightBasedOnChildren(lvClassesDialog);
        builder.setCancelable(true);
        lvClassesDialog.setAdapter(new VehicleListAdapter(vehicles));
        vehicleDialog = builder.create();
        vehicleDialog.show();
    }


    /**
     * Sets the label and tick interval for the current level. For example, level 3 gives "3X" and
     * 50 ms, which is 20 ticks a second against 5 at 1X. A level outside 1 to 4 changes neither,
     * and the new interval only takes effect the next time startPlayback schedules the task.
     */
    private void updatePlaybackSpeedLabel() {
        switch (playbackSpeedLevel) {
            case 1:
                //1x
                txtPlayBackSpeed.setText("1X");
                playbackIntervalMs = 200;
                break;
            case 2:
                //2x
                txtPlayBackSpeed.setText("2X");
                playbackIntervalMs = 100;

                break;
            case 3:
                //3x
                txtPlayBackSpeed.setText("3X");
                playbackIntervalMs = 50;
                break;
            case 4:
                //4x
                txtPlayBackSpeed.setText("4X");
                playbackIntervalMs = 25;
                break;
        }


    }

    /**
     * Request code 200 is the one onRequestPermissionsResult checks for.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(RoutePlayBackActivity.this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }

    private void setupSeekBarListener() {
        playbackSeekBar.setOnSeekBarChangeListener(new RoutePlayBackSeekListener(this));
    }

    /**
     * Called both when the waypoint reply arrives and when the map is ready; it does nothing until
     * both googleMap and routeWayPointsData are set, so whichever comes second draws. The first
     * waypoint gets the start icon, the last gets the stop icon with no title, and any others get
     * the pickup icon or the plain waypoint icon. With one waypoint only the start icon is used.
     */
    private void addWaypointMarkers() {
        if (routeWayPointsData == null || googleMap == null) {
            return;
        }
        // Waypoints are drawn once. A later call finds them already in place and returns.
        if (!waypoints.isEmpty()) {
            return;
        }
        // Filling the list here also arms the drawn-once check above.
        waypoints.addAll(routeWayPointsData.getWaypoints_list());
        for (int i = 0; i < waypoints.size(); i++) {
            // Coordinates come as strings; Double.parseDouble throws NumberFormatException on text
            // that is not a number.
            LatLng position = new LatLng(Double.parseDouble(waypoints.get(i).getWaypoint_lat()),
                    Double.parseDouble(waypoints.get(i).getWaypoint_long()));
            MarkerOptions markerOptions;
            if (i == 0) {
                markerOptions = new MarkerOptions().position(position).title(getString(R.string.wayPointName)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_waypoint)).snippet(waypoints.get(i).getWaypoint_name());
            } else if (i == waypoints.size() - 1) {
                markerOptions = new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_stop_waypoint)).snippet(waypoints.get(i).getWaypoint_name());
            } else if (waypoints.get(i).getIs_pickup_point().equalsIgnoreCase("1")) {
                markerOptions = new MarkerOptions().position(position).title(getString(R.string.wayPointName)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pick_up_waypoint)).snippet(waypoints.get(i).getWaypoint_name());

            } else {
                markerOptions = new MarkerOptions().position(position).title(getString(R.string.wayPointName)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_waypoints)).snippet(waypoints.get(i).getWaypoint_name());
            }
            // googleMap is set by onMapReady, and initMap calls this method again when the
            // waypoints arrived first.
            googleMap.addMarker(markerOptions);
            // Positions are collected in marker order, so drawRouteSegments connects waypoints in
            // the server's order.
            routePoints.add(position);
        }
        // Runs once, after every marker is placed and routePoints is complete.
        drawRouteSegments();
    }

    /**
     * Asks for high accuracy at a 30 s interval and a 5 s fastest interval. setAlwaysShow(true)
     * keeps the settings dialog from offering a "never" option, and
     * RoutePlayBackResolutionListener receives the result.
     */
    private void checkLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000 * 30);
        locationRequest.setFastestInterval(1000 * 5);

        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
        settingsBuilder.addLocationRequest(locationRequest);
        settingsBuilder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsBuilder.build()).setResultCallback(new RoutePlayBackResolutionListener(this));
    }

    /**
     * Unregisters whatever callback is current; callers check locationCallback for null first.
     */
    private void removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * fetch playback details from server and draw polyline on map when api come with success
     */
    private void fetchPlaybackDetails() {
        stopPlayback();
        playbackProgress = 0;
        playbackSeekBar.setProgress(playbackProgress);

        final ProgressDialog progressDialog = AppUtils.getProgressDialog(activity, "Fetching Playback details...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicleId);
        params.put("from_date", "" + dateSelectionEdit.getEditableText().toString());
        AppUtils.logRequest(TAG, "https://campus-api.example/api/routes_replay", params);
        // A method of 1 is POST in Volley's Request.Method constants.
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(1, "https://campus-api.example/api/routes_replay", params, response -> {
            Log.i(TAG, "onResponse: >> " + response.toString());
            progressDialog.dismiss();
            if (response.optInt("status") == 1) {
                Gson parser = new Gson();
                VehicleRoutePlaybackDetails routePlaybackDetails = parser.fromJson(response.toString(), VehicleRoutePlaybackDetails.class);
                // The same list object is cleared and refilled rather than replaced, so anything
                // holding this field's reference sees the new points.
                trackingLogs.clear();
                trackingLogs.addAll(routePlaybackDetails.getData().getTracking_log());
                drawPlaybackPolyline(trackingLogs);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                distanceText.setText("Distance : " + routePlaybackDetails.getData().getDistance() + " KM");
            } else {
                if (routePolyline != null) {
                    routePolyline.remove();
                }
                trackingLogs.clear();
                // A negative position makes showPlaybackPoint remove the bus marker.
                showPlaybackPoint(-1);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Log.i(TAG, "onErrorResponse: " + error);
            progressDialog.dismiss();
        });
        // 300 s timeout with up to two retries; Volley adds timeout times multiplier on each
        // retry, so a multiplier of 1 makes the attempts wait 300 s, 600 s and 1200 s.
        jsObjRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceRouteReplyDetails");
    }

    /**
     * The loading dialog cannot be cancelled and stays up until the reply or error. Success stores
     * the data and tries to draw the markers; a non-success status or an error collapses the
     * bottom sheet.
     */
    private void fetchWayPoints() {
        progressDialog11 = new ProgressDialog(activity);
        progressDialog11.setCancelable(false);
        progressDialog11.setMessage(getString(R.string.loading));
        progressDialog11.show();

        Map<String, String> params = new HashMap<>();
        params.put("route_id", routeId + "");
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        AppUtils.logRequest(TAG, "https://campus-api.example/api/gps_route_waypoints", params);
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(1, "https://campus-api.example/api/gps_route_waypoints", params, response -> {
            Log.i(TAG, "onResponse: >> " + response.toString());
            if (progressDialog11 != null) {
                progressDialog11.dismiss();
            }
            if (response.optInt("status") == 1) {
                Gson parser = new Gson();
                RouteWayPoints wayPoints = parser.fromJson(response.toString(), RouteWayPoints.class);
                routeWayPointsData = wayPoints.getData();
                addWaypointMarkers();
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }, error -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Log.i(TAG, "onErrorResponse: " + error);
            if (progressDialog11 != null) {
                progressDialog11.dismiss();
            }
        });
        jsObjRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceWayPoints");
    }

    /**
     * True only when both the coarse and fine location permissions are granted.
     */
    private boolean hasLocationPermission() {
        int coarsePermissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationPermissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        return coarsePermissionCheck == PackageManager.PERMISSION_GRANTED
                && fineLocationPermissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For request code 100, RESULT_OK runs the full view setup and starts location updates, and
     * RESULT_CANCELED closes the screen. Any other code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // All required changes were successfully made
                    initViews();
                    bindClickListeners();
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    // The user was asked to change settings, but chose not to
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etVehicleSelection:
                showVehicleSelectionDialog();
                break;
            case R.id.etDateSelection:
                showDatePicker(dateSelectionEdit);
                break;
            case R.id.btnSearch:
                fetchPlaybackDetails();
                break;
            case R.id.imgFollowBus:
                // Flips the follow flag and swaps the button icon to match; showPlaybackPoint
                // reads the flag on its next call.
                if (followBus) {
                    followBus = false;
                    followBusButton.setImageResource(R.mipmap.ic_unfollow_bus_track);
                } else {
                    followBus = true;
                    followBusButton.setImageResource(R.mipmap.ic_follow_bus_track);
                }
                break;
            case R.id.imgPlayRoute:
                // isPlaying goes true here and back to false only inside stopPlayback, which a
                // second tap calls.
                if (!isPlaying) {
                    isPlaying = true;
                    playRouteButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_pause_route));
                    startPlayback();
                } else {
                    stopPlayback();
                }
                break;
            case R.id.imgPlayBackSpeedPlusIncrease:
                // The speed can change only when no timer exists, because the interval is fixed
                // when the task is scheduled.
                if (playbackTimer == null) {
                    // Clamps to 4, and 1 below; the label is refreshed even when the level is
                    // already at the limit.
                    if (playbackSpeedLevel < 4) {
                        playbackSpeedLevel++;
                    }
                    updatePlaybackSpeedLabel();
                } else {
                    AppUtils.showMessage(getString(R.string.routePlayBackMessage));
                }
                break;

            case R.id.imgPlayBackSpeedDecrease:
                if (playbackTimer == null) {
                    if (playbackSpeedLevel > 1) {
                        playbackSpeedLevel--;
                    }
                    updatePlaybackSpeedLabel();
                } else {
                    AppUtils.showMessage(getString(R.string.routePlayBackMessage));
                }
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_playback);
        ButterKnife.bind(this);
        // When either location permission is missing, only the request is issued here. initViews
        // and bindClickListeners then run from onRequestPermissionsResult once both are granted.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            initViews();
            bindClickListeners();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Setup runs only for request code 200 with both permissions now held; after a denial the
        // screen stays unset, with no views or listeners wired.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && hasLocationPermission()) {
            initViews();
            bindClickListeners();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Delegates so the map setup lives in one place; initMap then retries the waypoint
        // markers.
        initMap(googleMap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drops the handler and stops location updates while paused; onResume recreates the handler
     * and restarts updates only if they had been started before.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler = null;
        if (locationCallback != null) {
            removeLocationUpdates();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
        }
        if (locationCallback != null) {
            // startLocationUpdates unregisters the old callback and registers a new one.
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so the playback task does not keep running after the screen is gone.
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
        if (apiClient != null) {
            apiClient.disconnect();
            apiClient = null;
        }
    }

    public void createPlaybackTask() {
        // A new task is needed for each start, since a TimerTask that has been scheduled cannot be
        // scheduled again.
        playbackTimerTask = new RoutePlayBackTimerTask(this);
    }

    /**
     * The id and number of the vehicle checked in the selection dialog, both kept as strings.
     */
    public class SelectedVehicle {
        String vehicleId;
        String vehicleNumber;

        final String getVehicleId() {
            return vehicleId;
        }

        private void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }
    }

    /**
     * Converts playbackIndex into a 0 to 100 percentage; trackingLogs must be non-empty.
     * Multiplying before dividing keeps the precision: index 25 of 200 gives 2500 / 200 = 12.
     */
    public void updateSeekBarProgress() {
        int progressValue = playbackIndex * 100 / trackingLogs.size();
        // Marks the change that follows as coming from playback rather than from a user drag.
        isSeeking = true;
        playbackSeekBar.setProgress(progressValue);
    }

    /**
     * Registers fused location updates every 10 s, at most every 2 s, delivered on the calling
     * thread's looper. Any earlier callback is removed first, so only one stays registered, and
     * each update goes through RoutePlayBackLocationCallback.
     */
    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        // Create the location request to start receiving updates
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest);
        if (locationCallback != null) {
            removeLocationUpdates();
        }
        locationCallback = new RoutePlayBackLocationCallback(this);

        LocationServices.getFusedLocationProviderClient(activity).requestLocationUpdates(locationRequest,
                locationCallback, Looper.myLooper());
    }

    /**
     * Reuses the timer if one exists, otherwise creates one. The delay of 0 runs the first tick at
     * once, then one every playbackIntervalMs. playbackIndex is not reset here, only
     * playbackProgress.
     */
    public void startPlayback() {
        if (playbackTimer == null) {
            playbackTimer = new Timer();    // Recreate the new timer
        }
        playbackProgress = 0;
        createPlaybackTask();
        playbackTimer.schedule(playbackTimerTask, 0, playbackIntervalMs);
    }

    /**
     * Cancels and drops the timer, so the next startPlayback builds a fresh one, and restores the
     * play icon.
     */
    public void stopPlayback() {
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
        isPlaying = false;
        playRouteButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_play_route));
    }

    /**
     * download url
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuilder sb = new StringBuilder();

            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {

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
     * Shows the log entry before the given position: position 5 shows trackingLogs[4], and
     * positions 0 and 1 both show the first entry. A negative position removes the bus marker. The
     * marker is created on first use and moved after that, which needs googleMap to be set.
     */
    final void showPlaybackPoint(int position) {
        if (position >= 0) {
            int index;
            if (position > 0) {
                index = position - 1;
            } else {
                index = 0;
            }
            LatLng latLng = new LatLng(Double.parseDouble(trackingLogs.get(index).getLatitude()), Double.parseDouble(trackingLogs.get(index).getLongitude()));
            if (busMarker == null) {
                MarkerOptions myMarker = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_marker));
                busMarker = googleMap.addMarker(myMarker);
            } else {
                busMarker.setPosition(latLng);
            }
            // The marker title is the vehicle field's text at the moment of each call.
            busMarker.setTitle(vehicleSelectionEdit.getText().toString());
            busMarker.setSnippet("Speed : " + trackingLogs.get(index).getSpeed());
            busMarker.showInfoWindow();
            timeText.setText(getString(R.string.time) + " " + trackingLogs.get(index).getTracking_time());
            speedText.setText(getString(R.string.speed) + " " + trackingLogs.get(index).getSpeed() + " KMPH");
            // Rotation is updated only while moving, so a stopped bus keeps its last heading
            // instead of taking the heading reported at rest.
            if (trackingLogs.get(index).getSpeed() != 0) {
                busMarker.setRotation(trackingLogs.get(index).getHeading());
            }

            if (followBus) {
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                // moveCamera jumps without animation, which keeps up with short playback ticks.
                googleMap.moveCamera(center);
            }
        } else {
            if (busMarker != null) {
                busMarker.remove();
                busMarker = null;
            }
        }
    }

    /**
     * Replaces the device marker on every fix by removing it and adding a new one; googleMap must
     * already be set.
     */
    public void onLocationChanged(Location location) {
        // You can now create a LatLng Object for use with maps
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        Log.i(TAG, "onLocationChanged: latLng >> " + userLatLng);
        MarkerOptions markerOptions = new MarkerOptions().position(userLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_user_location)).title("You're here!");
        if (userLocationMarker == null) {
            userLocationMarker = googleMap.addMarker(markerOptions);
        } else {
            userLocationMarker.remove();
            userLocationMarker = googleMap.addMarker(markerOptions);
        }
    }

    /**
     * The lint check is suppressed because setMyLocationEnabled needs location permission, which
     * onCreate and onRequestPermissionsResult confirm before initViews requests the map.
     */
    @SuppressLint("MissingPermission")
    private void initMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setIndoorEnabled(true);
        this.googleMap.setMyLocationEnabled(true);
        addWaypointMarkers();
    }

    /**
     * Date-only picker that opens at the last chosen date and allows nothing after the current
     * time. The pick is written to the field's text and tag as yyyy-MM-dd, and the last pick is
     * remembered in selectedDateMillis.
     */
    private void showDatePicker(final EditText editText) {
        com.jzxiang.pickerview.TimePickerDialog.Builder builder = new com.jzxiang.pickerview.TimePickerDialog.Builder();
        builder.setCallBack((dialog, aDate) -> {
                    try {
                        selectedDateMillis = aDate;
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(aDate);
                        final Date date = c.getTime();
                        // SimpleDateFormat here uses the device's default locale and time zone.
                        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date).toString();
                        editText.setTag(selectedDate);
                        editText.setText(selectedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
        builder.setCancelStringId("CANCEL");
        builder.setSureStringId("OK");
        builder.setTitleStringId("Select Date");
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        builder.setHourText("");
        builder.setMinuteText("");
        builder.setCyclic(true);
        builder.setMaxMillseconds(System.currentTimeMillis());
        builder.setCurrentMillseconds(selectedDateMillis);
        builder.setThemeColor(ContextCompat.getColor(context, R.color.primary));
        builder.setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY);
        builder.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(context, R.color.primary));
        builder.setWheelItemTextSize(14);
        builder.build().show(getSupportFragmentManager(), "all");

    }

    /**
     * Removes the previous trace and adds only points whose speed is above 0, so a parked vehicle
     * does not pile points in one spot. The only caller passes the trackingLogs field itself, so
     * reading coordinates from this.trackingLogs and speeds from the parameter reads the same
     * list.
     */
    private void drawPlaybackPolyline(ArrayList<VehicleRoutePlaybackDetails.DataBean.TrackingLogBean> trackingLogs) {
        if (routePolyline != null) {
            routePolyline.remove();
        }
        PolylineOptions polylineOptions = new PolylineOptions().width(5).color(getResources().getColor(R.color.colorAccent)).geodesic(true);
        LatLng position = null;
        for (int i = 0; i < trackingLogs.size(); i++) {
            position = new LatLng(Double.parseDouble(this.trackingLogs.get(i).getLatitude()), Double.parseDouble(this.trackingLogs.get(i).getLongitude()));

            if (trackingLogs.get(i).getSpeed() > 0) {
                polylineOptions.add(position);
            }
        }
        // The camera zooms to level 11 on the last entry, stopped or not; with an empty log it
        // stays put and an empty polyline is added.
        if (position != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 11);
            googleMap.animateCamera(cameraUpdate);
        }

        routePolyline = googleMap.addPolyline(polylineOptions);
    }

    /**
     * Downloads on a background thread, then hands the body to a new RouteParserTask from
     * onPostExecute on the main thread.
     */
    private class RouteDownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            RouteParserTask parserTask = new RouteParserTask();
            parserTask.execute(result);
        }
    }

    /**
     * Builds a Directions API JSON query from the two coordinates, formatted with Java's default
     * double text: an origin of (12.5, 77.25) becomes origin=12.5,77.25.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng waypoint) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + waypoint.latitude + "," + waypoint.longitude;
        String parameters = str_origin + "&" + str_dest + "&" + "sensor=false";
        String url = "https://maps.googleapis.com/maps/api/directions/json?" + parameters;
        return url;
    }

    /**
     * Parses a Directions reply off the main thread into one list per route. In each list the
     * first map holds "distance", the second "duration" and the rest hold "lat" and "lng" strings.
     */
    private class RouteParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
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
            // These are reassigned for each route, so only the last route in the result reaches
            // addPolyline below.
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;
            String distance = "";
            String duration = "";

            // result is null when the download or parsing failed
            if (result == null || result.size() < 1) {
                return;
            }

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    // The first two entries carry metadata rather than a point, so they are read
                    // and skipped.
                    if (j == 0) {    // Get distance from the list
                        distance = point.get("distance");
                        continue;
                    } else if (j == 1) { // Get duration from the list
                        duration = point.get("duration");
                        continue;
                    }

                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                lineOptions.width(5);
                lineOptions.color(Color.BLUE);
            }

            // Logs the distance and duration of the last route parsed.
            Log.i(TAG, "onPostExecute: Distance:" + distance + ", Duration:" + duration);

            // Drawing polyline in the Google Map for the i-th route
            googleMap.addPolyline(lineOptions);
        }
    }

    /**
     * A single-choice vehicle list built from checkboxes. The choice lives in selectedVehicles
     * rather than in the rows, so each recycled row recomputes its checked state from that list.
     */
    public class VehicleListAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private ArrayList<VehicleListing.DataBean> vehicleList = new ArrayList<>();

        public VehicleListAdapter(ArrayList<VehicleListing.DataBean> vehicleList) {
            this.vehicleList = vehicleList;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return vehicleList.size();
        }

        @Override
        public Object getItem(int position) {
            return vehicleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            // Means a new View to be created to be displayed inside the list
            if (convertView == null) {
                // Inflates only when the ListView has no row to recycle.
                rowView = inflater.inflate(R.layout.element_select_class, null);
            }

            TextView tvClass = rowView.findViewById(R.id.tvElementFacultyName);
            tvClass.setText(vehicleList.get(position).getVehicle_no());
            tvClass.setVisibility(View.VISIBLE);
            CheckBox cbClass = rowView.findViewById(R.id.cbElementClassName);
            cbClass.setVisibility(View.VISIBLE);

            if (selectedVehicles.size() > 0) {
                // The stored id string is compared case-insensitively with the row's id turned
                // into a string.
                if (selectedVehicles.get(0).getVehicleId().equalsIgnoreCase("" + vehicleList.get(position).getId())) {
                    cbClass.setChecked(true);
                } else {
                    cbClass.setChecked(false);
                }
            } else {
                cbClass.setChecked(false);
            }

            // Checking a box replaces the selection with this vehicle and unchecking clears it;
            // notifyDataSetChanged then redraws every row, which unchecks all the others.
            cbClass.setOnClickListener(v -> {
                if (cbClass.isChecked()) {
                    selectedVehicles.clear();
                    SelectedVehicle si = new SelectedVehicle();
                    si.setVehicleId("" + vehicleList.get(position).getId());
                    si.setVehicleNumber((vehicleList.get(position).getVehicle_no()));
                    selectedVehicles.add(si);
                } else {
                    selectedVehicles.clear();
                }

                notifyDataSetChanged();
            });
            return rowView;
        }
    }
}
