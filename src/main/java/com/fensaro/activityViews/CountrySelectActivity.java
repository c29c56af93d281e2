/*
 * Lets the user pick a country code from a list. onCreate first loads the stored country records
 * from the local database and wires the list click and swipe-refresh listeners. It then starts a
 * server fetch, but only when the network is reachable. The fetch and refresh paths both call
 * fetchCountries, which shows a blocking progress dialog and queues a POST request. The response
 * and error are handled by separate listener classes, and each receives this activity so it can
 * reach the fields below.
 */
package com.fensaro.activityViews;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.attendance.model.CountryListAdapter;
import app.attendance.model.Country2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.fensaro.activity.BaseActivity;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectActivity extends BaseActivity {

    ProgressDialog progressDialog;
    EditText filterEditText;
    /**
     * Backing list for countryAdapter. The adapter wraps this list itself, so names added here
     * appear once the adapter is notified.
     */
    List<String> countryNames = new ArrayList<>();
    ListView listView;
    SwipeRefreshLayout swipeRefreshLayout;
    ArrayAdapter<String> countryAdapter = null;
    public List<Country2> countries = new ArrayList<>();
    /**
     * Records read from the local database in onCreate before any network call, so they exist even
     * when offline.
     */
    List<Country2> countryRecords;
    Context context3;
    CountryListAdapter countryListAdapter;
    private String tag = "CountrySelectActivity";

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.activity_select_country);
        //add toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        context3 = this;
        progressDialog = new ProgressDialog(context3);
        filterEditText = (EditText) findViewById(R.id.myFilter);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshCountryList);

        //set up action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.select_country_code));
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        // Runs before the connectivity check, so local data is loaded whether or not the fetch
        // below happens.
        countryRecords = new DatabaseUtils().getAllItems();
        listView = (ListView) findViewById(R.id.listView1);
        listView.setOnItemClickListener(new CountryItemClickListener(this));

        // When offline, no request is sent, the filter box is hidden and a toast is shown; the
        // list then has only what was set up locally.
        if (CommonUtils.checkNetworkConnectivity(this)) {
            fetchCountries();
        } else {
            filterEditText.setVisibility(View.GONE);
            CommonUtils.showNoInternetToast(this);
        }
        countryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countryNames);
        swipeRefreshLayout.setOnRefreshListener(new CountryRefreshListener(this));
    }


    /*
    * fetchCountries method is used to get country list
    * and update
    */
    void fetchCountries() {
        // setCancelable(false) stops back presses and outside taps from closing the dialog while
        // the request is pending.
        progressDialog.setMessage(getString(R.string.getting_data));
        progressDialog.setCancelable(false);
        progressDialog.show();
        Request<String> myReq = new StringRequest(Request.Method.POST,
                "https://api-host.example/api/countrylist_v2",
                new CountryResponseListener(this), new CountryErrorListener(this));

        // Timeout in milliseconds, giving 20 seconds per attempt.
        int timeOutPeriod = 20000;
        // Zero retries, so a request with no reply after 20 seconds fails once and goes straight
        // to CountryErrorListener without being resent.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                timeOutPeriod,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        myReq.setRetryPolicy(retryPolicy);
        // Adding request to volley request queue
        MyApplication.getInstance().addToRequestQueue(myReq, "countryList");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves the same as the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
