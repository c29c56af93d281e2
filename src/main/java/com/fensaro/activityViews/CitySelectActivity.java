/*
 * Screen for choosing a city within the country passed as the countryId extra. initViews attaches
 * CitySearchTextWatcher to the search box and CityItemClickListener to the list. searchCity POSTs
 * the country id and the search text to the city search endpoint through the app's shared Volley
 * queue, cancelling the previous search first. Results and failures go to CityListResponseListener
 * and CityListErrorListener, and both receive this activity.
 */
package com.fensaro.activityViews;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonParamsRequest;
import com.fensaro.model.CityListModel;

import app.attendance.model.CityListAdapter;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CitySelectActivity extends BaseActivity {
    List<CityListModel.DataBean> cityList;
    String TAG = "CitySelectActivity";
    public ListView cityListView;
    private EditText searchEditText;
    String searchText = "";
    CityListModel cityListModel;
    CityListAdapter cityAdapter;
    ProgressBar progressBar;
    /**
     * Stays empty when the launching intent has no countryId extra, and is sent as country_id with
     * every search.
     */
    private String countryId = "";
    /**
     * The most recent search request, kept so that the next search can cancel it before queueing
     * its own.
     */
    private com.android.volley.Request<JSONObject> pendingSearchRequest;

    private void initViews() {
        // The toolbar must be set as the support action bar before getSupportActionBar can return
        // it for the title and up button below.
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        cityListView = findViewById(R.id.activity_select_city_lst_city);
        searchEditText = findViewById(R.id.edtSearchCity);
        progressBar = findViewById(R.id.progressBarCity);
        cityList = new ArrayList<>();
        searchEditText.addTextChangedListener(new CitySearchTextWatcher(this));
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.select_city));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        if (getIntent().hasExtra("countryId")) {
            countryId = getIntent().getStringExtra("countryId");
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Runs after onBackPressed, which finishes the activity by default; the activity
                // reference is still usable at this point.
                AppUtils.afterBackPressed(activity);
                break;
            default:
                // Other menu items go to the framework's default handling.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    final void searchCity(String searchText) {
        // When offline, a toast is shown and no request is made, so the progress bar keeps its
        // current state.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            Toast.makeText(context, "Internet Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner is shown only after the connectivity check passes. Nothing in this method
        // hides it again.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("country_id", countryId);
        params.put("city", searchText);
        AppUtils.logRequest(TAG, "https://school-portal.example/api/city_search", params);
        com.android.volley.Request<JSONObject> jsonObjectRequest = new JsonParamsRequest(com.android.volley.Request.Method.POST, "https://school-portal.example/api/city_search", params, new CityListResponseListener(CitySelectActivity.this), new CityListErrorListener(this));
        // Five minute timeout with two retries
        final int socketTimeout = 300000;
        // On each retry Volley adds the current timeout times the multiplier, so the three
        // attempts time out at 300000, 600000 and 1200000 ms.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 2, 1.0F);
        jsonObjectRequest.setRetryPolicy(policy);
        // Each call queues a new request under this tag. The previous search is cancelled first,
        // so only the latest response is delivered.
        if (pendingSearchRequest != null) {
            pendingSearchRequest.cancel();
        }
        pendingSearchRequest = jsonObjectRequest;
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceSearchCity");
    }
}
