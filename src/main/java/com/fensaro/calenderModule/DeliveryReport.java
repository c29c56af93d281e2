/*
 * Shows a delivery report for a single event. onCreate binds the views, reads the class ids, event
 * type and schedule type from the intent, and, if the network is up, posts the event_id to the
 * report endpoint. DeliveryReportResponseListener passes the JSON back through onReportResponse to
 * populateReport. populateReport fills in the counts, SMS checkboxes and title, and stores values
 * in fields. Those fields are later sent as extras when a tile opens SelectedAudienceActivity,
 * TotalViewsStatus or SentSmsStatus. Static JSON arrays and appViews are held at class level, so
 * they outlive each instance.
 */
package com.fensaro.calenderModule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.Utils.AppUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeliveryReport extends BaseActivity implements View.OnClickListener {
    /**
     * This static array is set through setAudienceJson and is shared by every DeliveryReport
     * instance and any caller.
     */
    public static JSONArray audienceJson;

    private TextView tvAudienceCount;
    private TextView tvAppViews;
    private TextView tvSMSDeliver;

    private LinearLayout llSelectedAudience;
    private LinearLayout llAppViewsLayout;
    private LinearLayout llSMSDeliver;
    private LinearLayout llEvetntDetailSmsStatus;
    private LinearLayout llEventDetailSMSText;
    private boolean is_event;
    String logTag = "DeliveryReport";
    private TextView tvTitle, tvSMSDeduction, tv_evtTitle, tvEventClasses;
    /**
     * Holds the intent's classId with square brackets removed; it is passed on as "classIds" when
     * the audience tile opens.
     */
    public String classIds;
    private String selectedAudience;
    public int audienceSelected;
    public int smsDelivered;
    /**
     * Kept as the raw string from the response and forwarded as "totalSms" to SentSmsStatus.
     */
    public String smsDeducted;

    private CheckBox checkb;
    private CheckBox cbvparents;
    private CheckBox cbStudent;

    /**
     * This static field is overwritten on each response, so it keeps the app_views text of the
     * most recently loaded report.
     */
    public static String appViews = "";
    /**
     * The raw EventType extra; it picks the tile backgrounds and is forwarded as "ScheduleType" to
     * the views and SMS screens.
     */
    private String ett;
    private LinearLayout llEventTypeLayout;
    /**
     * Defaults to an empty string so the check for "22" in populateReport cannot hit a null when
     * the extra is absent.
     */
    private String scheduleType = "";

    /**
     * Shows a progress indicator, then queues a POST that carries only event_id. Success and
     * failure are handled by the two listener objects, which receive this activity.
     */
    private void deliveryReport() {
        CommonUtil.showProgress(DeliveryReport.this, this.getString(R.string.loading));
        Map<String, String> params = new HashMap<String, String>();
        params.put("event_id", getIntent().getStringExtra("event_id"));
        Log.d(logTag, "getDeliveryReport: API======== https://app.example/api/delivery_report2");
        Request<JSONObject> jsonObjectRequest = new DebugJsonRequest(Request.Method.POST, "https://app.example/api/delivery_report2", params, new DeliveryReportResponseListener(DeliveryReport.this), new DeliveryReportErrorListener(DeliveryReport.this));
        // Allows a 600000 ms (ten minute) timeout with 0 retries and a backoff multiplier of 1.0,
        // so a slow server gets one long attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0F));
        // The "deliveryReport" tag groups this request in the shared application queue.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "deliveryReport");
    }

    public static void setAudienceJson(JSONArray jsonArray) {
        audienceJson = jsonArray;
    }

    public void setSelectedAudience(final String myAudience) {
        this.selectedAudience = myAudience;
    }

    public void setSmsDeducted(final String smsDeducted) {
        this.smsDeducted = smsDeducted;
    }

    public void setSmsDelivered(final int smsDelivered) {
        this.smsDelivered = smsDelivered;
    }

    public void setAudienceSelected(final int audienceSelected) {
        this.audienceSelected = audienceSelected;
    }

    @Override
    public void onClick(View v) {
        // All three report tiles share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.ll_selected_audience_layout:
                // Briefly disables the tapped tile so a quick second tap does not start the same
                // screen again.
                AppUtils.disableViewBriefly(v);
                // Passes classIds, event_id and the audience_selected text taken from the last
                // response. Before any response arrives, the audience extra is null.
                startActivity(new Intent(this, SelectedAudienceActivity.class).putExtra("classIds", initContexts())
                        .putExtra("event_id", getIntent().getStringExtra("event_id"))
                        .putExtra("selectedAudience", getSelectedAudience()));
                break;
            case R.id.ll_app_views_layout:
                AppUtils.disableViewBriefly(v);
                startActivity(new Intent(this, TotalViewsStatus.class).putExtra("ScheduleType", ett).putExtra("event_id", getIntent().getStringExtra("event_id")));
                break;
            case R.id.ll_sms_delivered_layout:
                AppUtils.disableViewBriefly(v);
                // deliverd carries the integer from optInt, so a non-numeric sms_delivered value
                // arrives as 0.
                startActivity(new Intent(this, SentSmsStatus.class).putExtra("ScheduleType", ett).putExtra("totalSms", getSmsDeducted()).putExtra("deliverd", getSmsDelivered()).putExtra("event_id", getIntent().getStringExtra("event_id")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_report);


        // The request is sent before the views are bound. Volley delivers responses on the main
        // thread after onCreate returns, so populateReport finds the views set. With no network,
        // the report is never requested and the counts stay empty.
        if (CommonUtil.isNetworkAvailable(DeliveryReport.this)) {
            deliveryReport();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle = (TextView) findViewById(R.id.tvTitleDeliveryReport);
        tvTitle.setText(R.string.delivery_report);

        cbvparents = (CheckBox) findViewById(R.id.cbSMSParants);
        cbStudent = (CheckBox) findViewById(R.id.cbSMStoStud);


        checkb = (CheckBox) findViewById(R.id.cbSMSnonApp);

        tv_evtTitle = (TextView) findViewById(R.id.tv_event_title);
        tvEventClasses = (TextView) findViewById(R.id.tvEventClasses);
        tvAppViews = (TextView) findViewById(R.id.tvAppViewsCount);
        tvAudienceCount = (TextView) findViewById(R.id.tv_selected_audience_count);
        tvSMSDeliver = (TextView) findViewById(R.id.tv_sms_delivered_count);
        llEventTypeLayout = (LinearLayout) findViewById(R.id.ll_event_type_layout);
        llAppViewsLayout = (LinearLayout) findViewById(R.id.ll_app_views_layout);
        llAppViewsLayout.setOnClickListener(this);
        tvSMSDeduction = (TextView) findViewById(R.id.tvSMSDeduction);
        llSelectedAudience = (LinearLayout) findViewById(R.id.ll_selected_audience_layout);
        llSelectedAudience.setOnClickListener(this);
        llSMSDeliver = (LinearLayout) findViewById(R.id.ll_sms_delivered_layout);
        llSMSDeliver.setOnClickListener(this);
        llEventDetailSMSText = (LinearLayout) findViewById(R.id.llEventDetailSMSText);
        // The classId extra must be present; getStringExtra returns null when it is missing, and
        // contains would then throw.
        String classIds = getIntent().getStringExtra("classId");
        // Strips list brackets from the id text. For example, "[4, 7]" becomes "4, 7".
        if (classIds.contains("[")) {
            classIds = classIds.replace("[", "");
        }


        if (classIds.contains("]")) {
            classIds = classIds.replace("]", "");
        }

        setClassIds(classIds);
        ett = getIntent().getStringExtra("EventType");
        // A null EventType keeps the layout's own backgrounds. Any value other than note,
        // homework, event, advertise or target gets the result style.
        if (ett != null) {
            if (ett.equalsIgnoreCase("note")) {
                llSelectedAudience.setBackgroundResource(R.drawable.corner_note);
                llAppViewsLayout.setBackgroundResource(R.drawable.corner_note);
                llSMSDeliver.setBackgroundResource(R.drawable.corner_note);
                llEventTypeLayout.setBackgroundResource(R.drawable.corner_note);
            } else if (ett.equalsIgnoreCase("homework")) {
                llSelectedAudience.setBackgroundResource(R.drawable.corner_homework);
                llAppViewsLayout.setBackgroundResource(R.drawable.corner_homework);
                llSMSDeliver.setBackgroundResource(R.drawable.corner_homework);
                llEventTypeLayout.setBackgroundResource(R.drawable.corner_homework);
            } else if (ett.equalsIgnoreCase("event")) {
                llSelectedAudience.setBackgroundResource(R.drawable.corner_event);
                llAppViewsLayout.setBackgroundResource(R.drawable.corner_event);
                llSMSDeliver.setBackgroundResource(R.drawable.corner_event);
                llEventTypeLayout.setBackgroundResource(R.drawable.corner_event);
            } else if (ett.equalsIgnoreCase("advertise")) {
                llSelectedAudience.setBackgroundResource(R.drawable.corner_advertise);
                llAppViewsLayout.setBackgroundResource(R.drawable.corner_advertise);
                llSMSDeliver.setBackgroundResource(R.drawable.corner_advertise);
                llEventTypeLayout.setBackgroundResource(R.drawable.corner_advertise);
            } else if (ett.equalsIgnoreCase("target")) {
                llSelectedAudience.setBackgroundResource(R.drawable.corner_target);
                llAppViewsLayout.setBackgroundResource(R.drawable.corner_target);
                llSMSDeliver.setBackgroundResource(R.drawable.corner_target);
                llEventTypeLayout.setBackgroundResource(R.drawable.corner_target);
            } else {
                llSelectedAudience.setBackgroundResource(R.drawable.corner_result);
                llAppViewsLayout.setBackgroundResource(R.drawable.corner_result);
                llSMSDeliver.setBackgroundResource(R.drawable.corner_result);
                llEventTypeLayout.setBackgroundResource(R.drawable.corner_result);
            }
        }

        // is_event keeps its default false in this class, so the else branch runs. Both checkboxes
        // become visible, and the title is later replaced by event_name from the response.
        if (is_event) {
            tv_evtTitle.setText(R.string.event);
            cbStudent.setVisibility(View.VISIBLE);
            cbStudent.setText(R.string.sms);
        } else {
            tv_evtTitle.setText(R.string.result);
            cbvparents.setVisibility(View.VISIBLE);
            cbStudent.setVisibility(View.VISIBLE);
            cbStudent.setText(R.string.sms);
        }
        llEvetntDetailSmsStatus = (LinearLayout) findViewById(R.id.llEvetntDetailSmsStatus);
        // Read after the request was sent but before its response can arrive, so populateReport
        // sees the value.
        if (getIntent().hasExtra("scheduleType")) {
            scheduleType = getIntent().getStringExtra("scheduleType");
        }
        AppUtils.hideKeyboard(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the bracket-stripped class ids set during onCreate.
     */
    public String initContexts() {
        return classIds;
    }

    public String getSelectedAudience() {
        return selectedAudience;
    }

    public String getSmsDeducted() {
        return smsDeducted;
    }

    public int getSmsDelivered() {
        return smsDelivered;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    // Lets the response listener hand the report payload to this activity.
    static void onReportResponse(DeliveryReport deliveryReport, JSONObject object) {
        deliveryReport.populateReport(object);
    }

    /**
     * Missing keys read as "" through optString and as 0 through optInt, so an incomplete response
     * leaves blank text instead of throwing.
     */
    private void populateReport(JSONObject object) {
        setSmsDeducted(object.optString("sms_deducted"));
        tvAudienceCount.setText(object.optString("audience_selected"));
        tvAppViews.setText(object.optString("app_views"));
        appViews = object.optString("app_views");
        setSelectedAudience(object.optString("audience_selected"));
        tvSMSDeliver.setText(object.optString("sms_delivered"));
        tv_evtTitle.setText(object.optString("event_name"));
        tvEventClasses.setText(object.optString("class_name") + " - By : " + object.optString("creater_name"));

        // The SMS section is shown only when at least one of the three send flags is non-empty.
        // Each flag then controls one checkbox: "" hides it, "1" shows it checked, and any other
        // value shows it unchecked.
        if (!object.optString("send_sms").equalsIgnoreCase("") || !object.optString("send_sms_parent").equalsIgnoreCase("") || !object.optString("send_sms_none").equalsIgnoreCase("")) {
            llEventDetailSMSText.setVisibility(View.VISIBLE);
            // Appends the raw sms_deducted text to the localized status label.
            tvSMSDeduction.setText(getString(R.string.sms_status) + object.optString("sms_deducted"));

            if (object.optString("send_sms").equalsIgnoreCase("")) {

                cbStudent.setVisibility(View.GONE);


            } else if (object.optString("send_sms").equalsIgnoreCase("1")) {

                cbStudent.setChecked(true);
                cbStudent.setVisibility(View.VISIBLE);


            } else {

                cbStudent.setVisibility(View.VISIBLE);
                cbStudent.setChecked(false);

            }

            if (object.optString("send_sms_parent").equalsIgnoreCase("")) {

                cbvparents.setVisibility(View.GONE);

            } else if (object.optString("send_sms_parent").equalsIgnoreCase("1")) {
                cbvparents.setVisibility(View.VISIBLE);
                cbvparents.setChecked(true);
            } else {
                cbvparents.setVisibility(View.VISIBLE);
                cbvparents.setChecked(false);
            }


            if (object.optString("send_sms_none").equalsIgnoreCase("")) {

                checkb.setVisibility(View.GONE);


            } else if (object.optString("send_sms_none").equalsIgnoreCase("1")) {
                checkb.setVisibility(View.VISIBLE);
                checkb.setChecked(true);
            } else {
                checkb.setVisibility(View.VISIBLE);

                checkb.setChecked(false);
            }


        }


        // audience_selected is read again as an integer. A value like "12" gives 12, while a
        // non-numeric value gives 0.
        setAudienceSelected(object.optInt("audience_selected"));
        setSmsDelivered(object.optInt("sms_delivered"));
        // Schedule type "22" hides the delivered tile and both SMS areas. This runs last, so it
        // overrides any visibility set above.
        if (scheduleType.equalsIgnoreCase("22")) {
            llSMSDeliver.setVisibility(View.GONE);
            llEventDetailSMSText.setVisibility(View.GONE);
            llEvetntDetailSmsStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Static setter for viewsJson, which, like audienceJson, is shared across all instances.
     */
    public static void setViewsJson(JSONArray jsonArray) {
        viewsJson = jsonArray;
    }

    public static JSONArray viewsJson;
}
