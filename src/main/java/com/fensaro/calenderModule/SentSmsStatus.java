/*
 * Lists SMS delivery reports for one event in a RecyclerView, loading them from the server in
 * pages of 40. onCreate sets up the list and toolbar and shows the sent and delivered totals from
 * the intent in the title. It requests the first page when a network is available, then attaches a
 * search watcher and a scroll listener, each given this activity. loadDeliveryStatus sets loading
 * and queues a POST whose result goes to the response or error listener. reports, offset,
 * pageCount and hasMore are package-visible for those helpers.
 */
package com.fensaro.calenderModule;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.Utils.AppUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SentSmsStatus extends BaseActivity {
    SmsDeliveryAdapter adapter;
    int offset = 0;
    int pageCount = 0;
    LinearLayoutManager layoutManager;
    boolean loading = false;
    JSONArray reports = new JSONArray();
    boolean hasMore = false;
    RecyclerView reportList;
    private TextView titleText;
    EditText searchField;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_sms);
        this.reportList = (RecyclerView) findViewById(R.id.rv_sent_sms_list);
        this.layoutManager = new LinearLayoutManager(this);
        this.reportList.setLayoutManager(this.layoutManager);
        this.titleText = (TextView) findViewById(R.id.tvTitleDeliveryReport);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // totalSms is read as a string extra, and deliverd as an int extra that defaults to 0. The
        // sender must use those key spellings and types; a missing totalSms shows as "null".
        this.titleText.setText(getString(R.string.sms_sent) + " " + getIntent().getStringExtra("totalSms") + " / " + getString(R.string.delivered_sms) + " " + getIntent().getIntExtra("deliverd", 0));
        if (CommonUtil.isNetworkAvailable(this)) {
            // The first page is requested before the search field and scroll listener are set up.
            loadDeliveryStatus(this.offset);
        }
        this.searchField = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        this.searchField.addTextChangedListener(new SentSmsSearchWatcher(this));
        this.reportList.addOnScrollListener(new SentSmsScrollListener(this));
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden as the screen is destroyed so it does not stay open over the next
        // screen.
        AppUtils.hideKeyboard((Context) this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled here, by hiding the keyboard and finishing. Every other
        // item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        AppUtils.hideKeyboard((Context) this);
        finish();
        return true;
    }

    /**
     * Only the offset, the fixed limit of 40 and the event id are sent. The offset is sent as its
     * decimal string.
     */
    final void loadDeliveryStatus(int offset) {
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("offset", offset + "");
        mapParams.put("limit", "40");
        mapParams.put("event_id", getIntent().getStringExtra("event_id"));
        // loading is set before the request is queued. Nothing in this class resets it.
        this.loading = true;
        Log.d("TAG", "getDeliveryStatus: API ======== https://backend.example/api/delivery_smsdata");
        com.android.volley.Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://backend.example/api/delivery_smsdata", mapParams, new SentSmsStatusResponseListener(this), new SentSmsStatusErrorListener(this));
        // The request gets a ten-minute timeout and zero retries, so it is never resent
        // automatically.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0f));
        // The request is queued under the same "selected_audience" tag that
        // SelectedAudienceActivity uses.
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "selected_audience");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an options menu with no items.
        return true;
    }
}
