/*
 * Shows the route a user's vehicle takes: origin, destination, driver and the user's pickup
 * waypoint, fetched from the server each time the activity resumes while online. onCreate finds
 * the views, reads the student id and wires the clicks, and onResume then posts the request. A
 * status-1 reply is parsed with Gson into routeInfo and shown by showRouteInfo, while any other
 * reply shows the no-data layout. routeInfo, routeId and driverMobile are filled only on that
 * path. The click handlers later read them to call the driver, open live tracking and open the
 * waypoint list.
 */
package com.fensaro.transportation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.model.VehicleRouteInfo;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.gson.Gson;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class VehicleRouteInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "VehicleRouteInfoActivity";
    private Toolbar toolbar;

    private Context context;
    private Activity activity;
    private TextView routeInfoText, originText, destinationText, busNumberText, driverNameText, driverNumberText,
            routeNameText, originValueText, destinationValueText, busNumberValueText, driverNameValueText, driverNumberValueText,
            userWaypointText, notificationWaypointText;
    /**
     * The last parsed reply. It stays null until a request succeeds with status 1.
     */
    private VehicleRouteInfo routeInfo;
    private String driverMobile, routeId, studentId;
    private Button contactButton, liveTrackingButton, notificationButton;
    private LinearLayout dataLayout, noDataLayout;
    private ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypoints = new ArrayList<>();
    /**
     * Set when the student id came from the intent, which forces student_id into the request.
     */
    private boolean hasStudentExtra = false;

    private void fetchRouteInfo() {
        final ProgressDialog pDialog = AppUtils.createProgressDialog(activity, "Fetching playback details...");
        pDialog.show();

        Map<String, String> param = new HashMap<>();
        param.put("institute_id", PrefsHelper.get("institute_id", ""));
        param.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        // The student id is sent when the session asks for it or when the caller passed one
        // explicitly; otherwise the key is left out.
        if (AppUtils.UserSession.shouldSendStudentId() || hasStudentExtra) {
            param.put("student_id", studentId);
        }

        String webServiceUrl = "https://campus.example/api/parent_track";
        AppUtils.logRequest(TAG, webServiceUrl, param);

        Request<JSONObject> req = new DebugJsonRequest(Request.Method.POST,
                webServiceUrl, param, response -> {
                    Log.i(TAG, "onResponse: >> " + response.toString());
                    // Dismissed first on both paths, so the dialog closes whatever the reply
                    // holds.
                    pDialog.dismiss();
                    if (response.optInt("status") == 1) {
                        // The whole response is parsed again from its string form into the model.
                        routeInfo = new Gson().fromJson(response.toString(), VehicleRouteInfo.class);
                        if (routeInfo.getData() != null)
                            showRouteInfo(routeInfo.getData());
                        else {
                            // A successful status with no data object is treated as no data, the
                            // same as a failed status.
                            noDataLayout.setVisibility(View.VISIBLE);
                            dataLayout.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                    }
                }, error -> {
                    Log.i(TAG, "onErrorResponse: " + error);
                    pDialog.dismiss();
                    // On errors the layouts are left as they were, and only a toast is shown.
                    Toast.makeText(context, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                });
        // Uses a 300000 ms initial timeout with at most two retries and a backoff multiplier of
        // 1.0.
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceRouteReplyDetails");
    }

    private void bindClickListeners() {
        contactButton.setOnClickListener(this);
        liveTrackingButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
    }

    /**
     * Also decides which student id fetchRouteInfo sends, so it must run before onResume's first
     * fetch, which onCreate ensures.
     */
    private void initViews() {
        context = this;
        activity = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.route_info));
        noDataLayout = (LinearLayout) findViewById(R.id.linearNoDataFound);
        dataLayout = (LinearLayout) findViewById(R.id.linearData);
        routeInfoText = (TextView) findViewById(R.id.tvRouteInfo);
        originText = (TextView) findViewById(R.id.txtorigin);
        destinationText = (TextView) findViewById(R.id.txtdestination);
        busNumberText = (TextView) findViewById(R.id.txtBusNumber);
        driverNameText = (TextView) findViewById(R.id.txtDriverName);
        driverNumberText = (TextView) findViewById(R.id.txtDriverNumber);
        routeNameText = (TextView) findViewById(R.id.txtRouteNameData);
        userWaypointText = (TextView) findViewById(R.id.txtUserWayPointData);
        notificationWaypointText = (TextView) findViewById(R.id.txtNotificationWaypoint);
        // The waypoint label opens the same waypoint list as the notification button.
        notificationWaypointText.setOnClickListener(this);
        originValueText = (TextView) findViewById(R.id.txtgetorigin);
        busNumberValueText = (TextView) findViewById(R.id.txtgetBusNumber);
        destinationValueText = (TextView) findViewById(R.id.txtgetdestination);
        driverNameValueText = (TextView) findViewById(R.id.txtgetDriverName);
        driverNumberValueText = (TextView) findViewById(R.id.txtgetDriverNumber);
        contactButton = (Button) findViewById(R.id.btn_Contact);
        liveTrackingButton = (Button) findViewById(R.id.btnLiveTracking);
        notificationButton = (Button) findViewById(R.id.btnNotification);

        if (getIntent().hasExtra("studentId")) {
            studentId = getIntent().getStringExtra("studentId");
            hasStudentExtra = true;
        } else {
            // Without the extra, the stored id from key student_i_id is used, or an empty string
            // when none is stored.
            studentId = PrefsHelper.get("student_i_id", "");
        }
    }

    /**
     * Asks for confirmation before calling the driver. The number comes from driverMobile, which
     * showRouteInfo sets.
     */
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.call));
        builder.setMessage(getString(R.string.callDescription));
        builder.setPositiveButton(getString(R.string.call),
                (dialog, which) -> {
                    try {
                        // ACTION_CALL dials at once and needs the call-phone permission. Any
                        // failure to start it is only printed, and the dialog still closes.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + driverMobile));
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                });
        builder.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Contact:
                showCallDialog();
                break;
            case R.id.btnLiveTracking:
                Intent liveTrackingIntent = new Intent(activity, LiveTrackingActivity.class);
                // Live tracking gets only the data part as JSON, plus ids and numbers taken from
                // the same parsed reply.
                liveTrackingIntent.putExtra("data", routeInfoJson());
                liveTrackingIntent.putExtra("routeId", routeId);
                // Prefixing with an empty string turns the vehicle id into a String extra.
                liveTrackingIntent.putExtra("vehicleId", "" + routeInfo.getData().getVehicle_id());
                liveTrackingIntent.putExtra("vehicleNumber", routeInfo.getData().getVehicle_number());
                liveTrackingIntent.putExtra("driverNumber", routeInfo.getData().getDriver_mobile());
                startActivity(liveTrackingIntent);
                break;
            // Both views share one path. The waypoint screen expects the full VehicleRouteInfo, so
            // the whole reply is serialized, not just its data part.
            case R.id.txtNotificationWaypoint:
            case R.id.btnNotification:
                Gson gson = new Gson();
                String routeInfoJson = gson.toJson(routeInfo);
                Intent intent = new Intent(activity, WayPointListingActivity.class);
                intent.putExtra("data", routeInfoJson);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_root_info);

        initViews();
        bindClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetching here rather than in onCreate reloads the route whenever the user comes back, for
     * example after choosing a pickup point on the waypoint screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isNetworkAvailable(activity))
            fetchRouteInfo();
        else
            Toast.makeText(context, getString(R.string.internetErrorMessage), Toast.LENGTH_SHORT).show();
    }

    private void showRouteInfo(VehicleRouteInfo.DataBean d) {
        // This local shadows the routeId field. A null route number alone switches to the no-data
        // layout, and the field is filled from getRoute_id instead.
        String routeId = d.getRoute_no();
        if (routeId == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            busNumberValueText.setText(d.getVehicle_number());
            destinationValueText.setText(d.getDestination_name());
            originValueText.setText(d.getOrigin_name());
            driverNameValueText.setText(d.getDriver_name());
            driverNumberValueText.setText(d.getDriver_mobile());
            routeNameText.setText(d.getRoute_name());
            this.driverMobile = d.getDriver_mobile();
            // Concatenation turns the numeric route id into the string that live tracking
            // receives.
            this.routeId = "" + d.getRoute_id();
            contactButton.setVisibility(View.VISIBLE);
            liveTrackingButton.setVisibility(View.VISIBLE);
            // The notification button is hidden here, and the waypoint label remains the way to
            // open the waypoint list.
            notificationButton.setVisibility(View.GONE);
            // show the first waypoint flagged as the user's pickup point
            for (int i = 0; i < d.getWaypoints_list().size(); i++) {
                // Only the first waypoint flagged "1", ignoring case, is shown: with flags 0, 1, 1
                // the second entry's name appears. If no waypoint is flagged, the label keeps its
                // previous text.
                if (d.getWaypoints_list().get(i).getIs_pickup_point().equalsIgnoreCase("1")) {
                    userWaypointText.setText(d.getWaypoints_list().get(i).getWaypoint_name());
                    break;
                }
            }
        }
    }

    /**
     * Serializes only the data part of routeInfo, for the live tracking intent.
     */
    private String routeInfoJson() {
        Gson gson = new Gson();
        return gson.toJson(routeInfo.getData());
    }
}
