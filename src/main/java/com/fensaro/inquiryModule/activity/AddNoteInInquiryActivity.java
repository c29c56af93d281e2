/*
 * Lets the user write a note for one inquiry and, optionally, a follow-up date and time, then
 * posts both to the server. onCreate builds the views, attaches the listeners, reads the inquiry
 * id and may pre-check the follow-up box. The Go button runs validateInput, which also copies the
 * note text into the notes field, before callAddNoteApi builds the request. The picker callback
 * fills notesDate, notesTime and selectedDateTime, which validation and the request then read. A
 * success status closes the screen, while the back key and the toolbar's up arrow both ask for
 * confirmation first.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonParamsRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class AddNoteInInquiryActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddNoteInInquiryActivity";

    private EditText notesEdit;
    private TextView dateTimeText;
    private Button goButton;
    /**
     * Stays empty until a date is picked; validateInput checks this field, not notesDate, to
     * decide whether a follow-up date was chosen.
     */
    private String selectedDateTime = "";
    /**
     * Display format uses a 12-hour clock with an AM/PM marker, so a pick at 14:30 shows as 02:30
     * PM after the date; the picker callback writes both the text and the tag with it.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm aa");
    private Activity activity;
    private LinearLayout dateLayout;
    private CheckBox checkBox;
    /**
     * These are set only by the picker and are sent only while the checkbox is checked. They stay
     * empty if no date was picked.
     */
    private String notesDate = "";
    private String notesTime = "";
    /**
     * Set only by validateInput, so validation has to run before callAddNoteApi reads it.
     */
    private String notes = "";
    /**
     * Taken from the inquiryId intent extra, and 0 when that extra is absent.
     */
    private int inquiryId;
    private Toolbar toolbar;
    private Context context;


    /**
     * Must run after setContentView, because every findViewById here looks in that layout;
     * installing the toolbar as the action bar is what routes the up arrow to
     * onOptionsItemSelected.
     */
    private void initViews() {
        context = this;
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.addnotes_follows));
        notesEdit =  findViewById(R.id.edtNotesEdit);
        dateTimeText =  findViewById(R.id.txtDateTime);
        goButton =  findViewById(R.id.btnGo);
        dateLayout =  findViewById(R.id.llDate);
        checkBox =  findViewById(R.id.checkbox);
    }

    /**
     * <p>Call WebApi to add notes and create follow ups</p>
     */
    private void callAddNoteApi(){
        HashMap<String , String> params = new HashMap<>();
        // Session values come from stored preferences: the string ones default to empty, and the
        // department and year ids default to 0 before being turned into text.
        params.put("user_id", PrefsHelper.get("user112", ""));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        // All values go to the server as strings. notes_date and notes_time are empty when no date
        // was picked or the checkbox is unchecked.
        params.put("inquiry_id", inquiryId + "");
        params.put("notes_date", checkBox.isChecked() ? notesDate : ""); //yyyy-MM-dd
        params.put("notes_time", checkBox.isChecked() ? notesTime : ""); //hh:mm aa
        params.put("notes", notes);
        Log.i(TAG, "callWebServiceAddNoteAndFollowUps :params>>" + params.toString() );
        AppUtils.logRequest(TAG, "https://inquiry-api.example/api/inquiry/save_notes_followup", params);
        // The progress indicator shown here is dismissed in both the success and the error
        // listener.
        showProgress();
        String url = "https://inquiry-api.example/api/inquiry/save_notes_followup";
        final Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dismissProgress();
                Log.i(TAG, "onResponse: >> " + response.toString());
                // optInt gives 0 when status is missing, so such a response takes the else branch.
                // Only status 1 closes the screen, and the server's msg is shown either way.
                if (response.optInt("status") == 1){
                    Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                Log.d(TAG, "Error" + error.getMessage());
                Toast.makeText(context, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
            }
        };

        Request<JSONObject> jsonObjectRequest = new JsonParamsRequest(
                Request.Method.POST,
                url,
                params,
                listener,
                errorListener
        );

        // The timeout starts at 300000 ms (five minutes) with at most 2 retries. Volley adds the
        // current timeout times the default multiplier of 1 on each retry, so the three attempts
        // wait up to 300000, 600000 and 1200000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(retryPolicy);
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest,
                "callWebServiceAddNoteAndFollowUps");
    }

    private void setListeners() {
        goButton.setOnClickListener(this);
        dateTimeText.setOnClickListener(this);

        // Only the box's current state matters: the date row shows when it is checked and hides
        // otherwise. Unchecking keeps any picked notesDate and notesTime, but callAddNoteApi then
        // sends both as empty.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (checkBox.isChecked()) {
                dateLayout.setVisibility(View.VISIBLE);
            } else {
                dateLayout.setVisibility(View.GONE);
            }
        });

    }

    private boolean validateInput() {
        // The text is not trimmed, so a note made only of spaces passes the empty check.
        notes = notesEdit.getEditableText().toString();
        if (notes.isEmpty()){
            Toast.makeText(context, R.string.please_add_notes, Toast.LENGTH_SHORT).show();
            return false;
        }else if (checkBox.isChecked() && selectedDateTime.isEmpty()){
            Toast.makeText(context, R.string.please_enter_date, Toast.LENGTH_LONG).show();
            return  false;
        }else{
            return  true;
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog. Only the positive button
     * finishes the activity; the negative one just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes),
                (dialog, id) -> {
                    finish();
                    dialog.cancel();
                    dialog.dismiss();
                });

        builder.setNegativeButton(getString(R.string.cancel),
                (dialog, id) -> {
                    dialog.cancel();
                    dialog.dismiss();
                });

        builder.create();
        builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGo:
                // A request goes out only when the input is valid and the connectivity check
                // passes; otherwise nothing is sent from here.
                if (validateInput()){
                    if (CommonUtils.checkNetworkConnectivity(context)){
                        callAddNoteApi();
                    }
                }
                break;
            case R.id.txtDateTime :
                showDateTimePicker(dateTimeText);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        initViews();
        setListeners();
        inquiryId = getIntent().getIntExtra("inquiryId", 0);
        // Only an addFollowUps string extra equal to 1, in any letter case, pre-checks the box,
        // and the null check avoids calling equalsIgnoreCase on a missing extra. Because
        // setListeners has already run, checking the box here also shows the date row.
        if (getIntent().getStringExtra("addFollowUps") != null){
            if (getIntent().getStringExtra("addFollowUps").equalsIgnoreCase("1")){
                checkBox.setChecked(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it asks for the same confirmation as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a date and time picker and stores the picked value.
     *  @param view view that displays the picked date and time
     */
    private void showDateTimePicker(TextView view) {
        com.jzxiang.pickerview.TimePickerDialog.Builder datePickerBuilder = new com.jzxiang.pickerview.TimePickerDialog.Builder();

        // The shown text and the three fields all come from the same instant. A 14:30 pick gives
        // notesTime 02:30 PM and notesDate in yyyy-MM-dd form. An exception is only printed, and
        // the fields keep their previous values.
        datePickerBuilder.setCallBack((dialog, milliSeconds) -> {
            try {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(milliSeconds);
                view.setTag(dateTimeFormat.format(c.getTime()));
                view.setText(dateTimeFormat.format(c.getTime()));

                Date date = c.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
                SimpleDateFormat combinedFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm aa");
                notesDate = dateFormat.format(date);
                notesTime = timeFormat.format(date);
                selectedDateTime = combinedFormat.format(date);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        datePickerBuilder.setCancelStringId(getString(R.string.cancel_upper));
        datePickerBuilder.setSureStringId(getString(R.string.ok_upper));
        datePickerBuilder.setTitleStringId(getString(R.string.select_date_and_time));
        datePickerBuilder.setYearText("");
        datePickerBuilder.setMonthText("");
        datePickerBuilder.setDayText("");
        datePickerBuilder.setHourText("");
        datePickerBuilder.setMinuteText("");
        datePickerBuilder.setCyclic(true);
        // The minimum and the starting point are both the current moment, so a follow-up cannot be
        // set in the past.
        datePickerBuilder.setMinMillseconds(System.currentTimeMillis());
        datePickerBuilder.setCurrentMillseconds(System.currentTimeMillis());
        datePickerBuilder.setThemeColor(ContextCompat.getColor(context, R.color.primary));
        datePickerBuilder.setType(com.jzxiang.pickerview.data.Type.ALL);

        datePickerBuilder.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        datePickerBuilder.setWheelItemTextSelectorColor(ContextCompat.getColor(context, R.color.primary));
        datePickerBuilder.setWheelItemTextSize(14);

        com.jzxiang.pickerview.TimePickerDialog dialog = datePickerBuilder.build();
        dialog.show(getSupportFragmentManager(), getString(R.string.all));
    }
}
