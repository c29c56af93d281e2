/*
 * Shows follow-ups for a date range, using the user, institute, department and year ids stored in
 * preferences. The data is loaded by a Volley request and listed in a RecyclerView, and a text
 * watcher handles the search box. On start, both date fields hold today's date and a first load
 * runs at once. A date picker's range is bounded by the other field's tag, and the search button
 * reloads the chosen range. Replies go to FollowupsResponseListener and FollowupsErrorListener,
 * which hold this activity and so share its fields, such as the follow-up lists and the loading
 * flag.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.inquiryModule.adapter.FollowupListAdapter;
import com.fensaro.model.InquiryFollowList;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;
import app.storage.prefs.PrefsHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Follow-ups between two dates, with text search. The date fields show yyyy-MM-dd text, and each
 * field's tag holds the same date in isoDateFormat.
 */
public class MyFollowupsActivity extends BaseActivity implements View.OnClickListener {
    EditText fromDateEdit;
    EditText toDateEdit;
    private EditText searchEdit;
    private ImageButton searchDateButton;
    RecyclerView recyclerView;
    FollowupListAdapter followupAdapter;
    private LinearLayoutManager layoutManager;
    private final String logTag = "MyFollowups";
    String searchText = "";
    private Context context;
    private Activity activity;
    private int pageNo = 1;
    private boolean firstLoad = true;
    /**
     * Set to true each time loadFollowups starts a request.
     */
    boolean loading = false;
    private boolean hasMore = true;
    private int fetchedCount = 0;
    private int totalCount = 0;
    /**
     * followups holds loaded rows and displayedFollowups the rows shown; the adapter receives both
     * lists when it is created.
     */
    ArrayList<InquiryFollowList.FollowupListBean> followups = new ArrayList<>();
    ArrayList<InquiryFollowList.FollowupListBean> displayedFollowups = new ArrayList<>();
    /**
     * Static, so each initViews call points it at the newest screen's view.
     */
    static TextView txtNoFollowup;

    /**
     * isoDateFormat and dateFormat are pinned to Locale.ENGLISH.
     */
    public SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Set to the current moment in initViews; it seeds both date fields, and each picker opens at
     * the date it holds.
     */
    Calendar calendar = null;
    private RelativeLayout relativeLayout;
    Toolbar toolbar;

    private void initViews() {
        this.context = this;
        this.activity = this;
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        calendar = Calendar.getInstance();

        relativeLayout = findViewById(R.id.relativeLayout);
        searchEdit = findViewById(R.id.edtSearchInquiry);
        fromDateEdit = findViewById(R.id.etFollowUpFromDate);
        toDateEdit = findViewById(R.id.etFollowUpToDate);
        txtNoFollowup = findViewById(R.id.txtNoFollowupFound);

        // Text and tag both start as today's date, so the picker bounds in showDatePicker can
        // parse a tag before any date has been picked.
        fromDateEdit.setText(dateFormat.format(calendar.getTime()));
        fromDateEdit.setTag(isoDateFormat.format(calendar.getTime()));
        // This listener is replaced at the end of initViews, because a view keeps only its last
        // click listener.
        fromDateEdit.setOnClickListener( this);


        toDateEdit.setText(dateFormat.format(calendar.getTime()));
        toDateEdit.setTag(isoDateFormat.format(calendar.getTime()));
        toDateEdit.setOnClickListener(this);


        // The first load starts before the adapter is created further down; Volley delivers its
        // reply later on the main thread, after initViews has returned.
        loadFollowups(fromDateEdit.getEditableText().toString(),

                toDateEdit.getEditableText().toString() ,true);
         searchDateButton = findViewById(R.id.searchFollowupDate);
        searchDateButton.setOnClickListener( this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The adapter receives both the loaded list and the displayed list.
        this.followupAdapter = new FollowupListAdapter(this.context, this.followups, this.displayedFollowups);
        this.recyclerView.setAdapter(this.followupAdapter);
        searchEdit.addTextChangedListener(new MyFollowupsSearchWatcher(this));
        fromDateEdit.setOnClickListener(new MyFollowupsFirstClickListener(this));
        toDateEdit.setOnClickListener(new MyFollowupsSecondClickListener(this));
    }

    /**
     * Reached from the search button, since the date fields' own listeners replace this one. Empty
     * date text shows a toast and sends nothing; otherwise the loaded list is emptied and a
     * refresh load is requested for the range.
     */
    @Override
    public void onClick(View v) {
        String startDate = fromDateEdit.getEditableText().toString();
        String endDate = toDateEdit.getEditableText().toString();
        if (startDate.isEmpty()) {
            Toast.makeText(this.activity, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (endDate.isEmpty()) {
            Toast.makeText(this.activity, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else {
            this.followups.clear();
            loadFollowups(startDate, endDate, true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_followups);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a picker at the calendar field's date and sends the result to FollowupDateSetListener
     * for the given field. The to-date picker can't go before the from date, and the from-date
     * picker can't go past the to date; both bounds come from the other field's tag. If a tag
     * fails to parse, the exception is only logged and that bound is left unset.
     */
    public void showDatePicker(EditText editText) {
        DatePickerDialog myCalendar = new DatePickerDialog(this, new FollowupDateSetListener(this, editText), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (editText.getId() == R.id.etFollowUpToDate) {
            try {
                // SimpleDateFormat reads the tag as midnight local time, so the bounding day
                // itself stays selectable.
                Date minDate = dateFormat.parse((String) fromDateEdit.getTag());
                myCalendar.getDatePicker().setMinDate(minDate.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Date maxDate = dateFormat.parse((String) toDateEdit.getTag());
                myCalendar.getDatePicker().setMaxDate(maxDate.getTime());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        myCalendar.show();
    }


    /**
     * Builds the request parameters from stored preferences and the given range, then queues the
     * request with listeners that receive this activity.
     */
    public void loadFollowups(String startDate, String endDate, boolean isRefresh) {
        loading = true;

        // With isRefresh false, followups is pointed at a new empty list instead of being cleared
        // in place; both calls in this class pass true.
        if (!isRefresh) {
            followups = new ArrayList<>();
        }

        HashMap params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user112", ""));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        // A missing department or year preference is sent as "0".
        params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // Each request asks for page 1 with a limit of 10; no later page is requested here.
        params.put("limit", "10");
        params.put("page_no", "1");



        Log.i(logTag, "callWebServiceFollowUpList: params >> " + params.toString());

        loading = true;

        AppUtils.logRequest(logTag, "https://inquiry-service.example/api/inquiry/date_range_followup", params);
        // The progress dialog opens before the request is queued, so it covers the wait for the
        // reply.
        CommonUtils.showProgressDialog(this.activity, getString(R.string.loading));
        com.android.volley.Request<JSONObject> jsonObjReq = new DebugJsonRequest(1, "https://inquiry-service.example/api/inquiry/date_range_followup", params,
                new FollowupsResponseListener(this),
                new FollowupsErrorListener(this));
        // The timeout grows by timeout times the multiplier on each retry. With 300000 ms, 2
        // retries and a multiplier of 1.0, the attempts wait 300000, 600000 and 1200000 ms.
        jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0f));
        // The tag lets the request queue find and cancel this request by name.
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "getClassList");


    }


}
