/*
 * Lets the user pick the waypoint at which to be notified about the vehicle. The route arrives as
 * a JSON VehicleRouteInfo in the "data" extra, and its waypoints fill the list that
 * WaypointAdapter shows. A tap goes through WayPointPickListener to showPickupDialog. OK leads
 * through SetWaypointDialogListener to setWaypoint, whose response listener rewrites the notify
 * flags in this same list and refreshes the adapter.
 */
package com.fensaro.transportation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.model.VehicleRouteInfo;
import com.fensaro.transportation.adapter.WaypointAdapter;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.gson.Gson;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class WayPointListingActivity extends BaseActivity {

    private Context context;
    private Activity activity;

    private Toolbar toolbar;

    RecyclerView recyclerView;

    /**
     * Cleared and refilled, never reassigned, so the list handed to WaypointAdapter is the same
     * object that SetWaypointResponseListener edits.
     */
    ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypoints = new ArrayList<>();
    static final String TAG = "WayPointListingActivity";
    /**
     * Route id from the intent data, sent as a string with each set-waypoint request.
     */
    private int routeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waypoint_listing);
        initViews();
    }

    private void initViews() {
        context = this;
        activity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Selected Pickup Point");

        /* from Intent*/
        if (getIntent().getStringExtra("data") == null) {
            // Without route data there is nothing to list, so the screen closes before any view
            // beyond the toolbar is set up.
            finish();
            return;
        }
        String data = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        VehicleRouteInfo routeInfo = gson.fromJson(data, VehicleRouteInfo.class);
        // Expects the JSON to hold the whole VehicleRouteInfo with a non-null data object, not
        // just its data part.
        routeId = routeInfo.getData().getRoute_id();
        waypoints.clear();
        waypoints.addAll(routeInfo.getData().getWaypoints_list());
        recyclerView = findViewById(R.id.recylerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        WaypointAdapter adapter = new WaypointAdapter(context, waypoints, new WayPointPickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the stored user id, the route id and the chosen waypoint id. The notify flags change
     * only when SetWaypointResponseListener receives status 1.
     */
    final void setWaypoint(String waypoint_id) {
        Map<String, String> param = new HashMap<>();
        // Reads the user id from the "userId1" key; a missing id becomes an empty string.
        param.put("institute_user_id", PrefsHelper.get("userId1", ""));
        param.put("route_id", "" + routeId);
        param.put("waypoint_id", "" + waypoint_id);

        String webServiceUrl = "https://campus.example/api/gps_set_waypoint";
        AppUtils.logRequest(TAG, webServiceUrl, param);

        Request<JSONObject> req = new DebugJsonRequest(Request.Method.POST,
                webServiceUrl, param, new SetWaypointResponseListener(this, waypoint_id), new SetWaypointErrorListener(this));
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceLiveTrekkingDetails");
    }

    /**
     * Asks for confirmation before any request is made. OK calls setWaypoint with this id, and
     * CANCEL only dismisses.
     */
    void showPickupDialog(String waypoint_id, String waypoint_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pickup Point Selection?");
        builder.setMessage("You will get notified when vehicle will reach at " + waypoint_name);
        builder.setPositiveButton("OK", new SetWaypointDialogListener(this, waypoint_id));
        builder.setNegativeButton("CANCEL", new AbortDialogListener(this));
        builder.show();
    }

}
