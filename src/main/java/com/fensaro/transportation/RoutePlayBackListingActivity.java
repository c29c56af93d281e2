/*
 * Shows the institute's vehicle routes in a vertical RecyclerView and fetches them once, when the
 * activity is created. onCreate first calls initViews, which sets context and activity. Only then
 * does it check the network and post the route request through the application's Volley queue. The
 * progress dialog created for the request is handed to both the response listener and the error
 * listener. Without a connection only a toast is shown and no request is made.
 */
package com.fensaro.transportation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.model.VehicleRouteListing;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class RoutePlayBackListingActivity extends BaseActivity {

    static final String TAG = "RoutePlayBackListingActivity";
    RecyclerView recyclerView;
    ArrayList<VehicleRouteListing.DataBean> routes = new ArrayList<VehicleRouteListing.DataBean>();
    RoutePlaybackAdapter adapter;
    Context context;
    private Toolbar toolbar;
    private Activity activity;
    TextView noRouteText;

    /**
     * Posts the institute id as the only parameter. The request is queued under its tag, and the
     * result is handled by RouteListingResponseListener or RouteListingErrorListener.
     */
    private void fetchRouteDetails() {
        final ProgressDialog pDialog = AppUtils.createProgressDialog(activity, "Fetching Playback details...");
        pDialog.show();

        Map<String, String> param = new HashMap<>();
        // When no institute id is stored, an empty string is sent instead of leaving the key out.
        param.put("institute_id", PrefsHelper.get("institute_id", ""));

        String webServiceUrl = "https://campus.example/api/gps_routes";
        AppUtils.logRequest(TAG, webServiceUrl, param);

        Request<JSONObject> req = new DebugJsonRequest(Request.Method.POST,
                webServiceUrl, param, new RouteListingResponseListener(this, pDialog), new RouteListingErrorListener(this, pDialog));
        // Allows a 300000 ms (five-minute) initial timeout and up to two retries with a backoff
        // multiplier of 1.0.
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceRouteReplyDetails");
    }

    private void initViews() {
        // Must run before onCreate's network check, which passes context to CommonUtil.
        context = this;
        activity = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.route_info));
        noRouteText = (TextView) findViewById(R.id.txtNoRouteFound);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_play_back_listing);

        initViews();

        if (CommonUtil.isNetworkAvailable(context)) {
            fetchRouteDetails();
        } else {
            Toast.makeText(context, getString(R.string.internet_connection_not_found), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like Back, and the super call still runs for every item.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
