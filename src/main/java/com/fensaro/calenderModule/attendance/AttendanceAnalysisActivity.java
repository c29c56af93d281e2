/*
 * Screen that shows a student's attendance analysis between two dates. onCreate defaults the range
 * to the first of the current month through today and, if a network is available, calls
 * loadAttendance, which posts the range and user ids and routes the reply to
 * AnalysisResponseListener or AnalysisErrorListener. Those listeners write straight into this
 * activity's package-private view fields and adapter. Each date field keeps its display text in
 * displayFormat and its request value in apiDateFormat as the view tag, and only the tags are read
 * back for requests and pickers. Picking an end date through DateSetListener reloads the data.
 */
package com.fensaro.calenderModule.attendance;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.ParamsJsonRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.storage.prefs.PrefsHelper;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AttendanceAnalysisActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Follows the default locale, so month names match the device language; apiDateFormat is
     * pinned to Locale.ENGLISH so request strings do not vary with the device locale.
     */
    public DateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
    public DateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private Calendar calendar;
    TextView emptyView;
    TextView overallPercentage;
    CircleImageView studentPic;
    TextView studentName;
    EditText fromDateField, toDateField;
    RecyclerView attendanceList;
    /**
     * Null until AnalysisResponseListener creates it on the first successful reply;
     * AnalysisQueryListener checks for that.
     */
    AttendanceAnalysisAdapter adapter;
    LinearLayout overallLabelLayout;
    LinearLayout profileLayout;
    String logTag = "AttendanceAnalysisActivity";

     /**
      * Builds the POST parameters, shows the progress dialog and queues the request; the listeners
      * dismiss the dialog. The user id comes from the studentId extra when the Admin extra is
      * true, otherwise from student_i_id for role "4", otherwise from the stored
      * institute_user_id.
      */
     void loadAttendance() {
        Map<String, String> params = new HashMap<>();

        if (getIntent().getBooleanExtra("Admin", false)) {
            // A missing studentId extra sends "0".
            params.put("institute_user_id", "" + getIntent().getIntExtra("studentId", 0));
        } else if (PrefsHelper.get("role", "0").equalsIgnoreCase("4")) {
            params.put("institute_user_id", PrefsHelper.get("student_i_id", ""));
        } else {
            params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        }
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
        // The tags, not the visible text, carry yyyy-MM-dd values; after a new start date the end
        // field's text is blank but its tag still holds the previous end date.
        params.put("from_date", (String) fromDateField.getTag());
        params.put("to_date", (String) toDateField.getTag());

        CommonUtils.showProgressDialog(AttendanceAnalysisActivity.this, getString(R.string.please_wait));

        Log.e(logTag, "getAttendanceList: URL: https://campus.example/api/calendar/view_user_attendance_analysis2 | params: " + params);
        Request<JSONObject> attendanceRequest = new ParamsJsonRequest(Request.Method.POST, "https://campus.example/api/calendar/view_user_attendance_analysis2", params,
                new AnalysisResponseListener(this),
                new AnalysisErrorListener(this));

        // 20000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a slow server produces a
        // single error callback after 20 seconds rather than a repeated request.
        attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(attendanceRequest, "AttendanceAnalysis");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.etAttendanceAnalysisFromDate:
                showDatePicker(fromDateField);
                break;
            case R.id.etAttendanceAnalysisToDate:
                showDatePicker(toDateField);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_analysis);
        emptyView = findViewById(R.id.tvEmptyData);
        emptyView.setVisibility(View.GONE);

        profileLayout = findViewById(R.id.llStudentProfile);
        profileLayout.setVisibility(View.GONE);

        getSupportActionBar().setTitle(getString(R.string.attendanceAnalysisTitle));
        fromDateField = findViewById(R.id.etAttendanceAnalysisFromDate);
        overallLabelLayout = findViewById(R.id.llOverAllAttendanceLabel);
        fromDateField.setOnClickListener(this);
        overallPercentage = findViewById(R.id.tvAnalysisOverallAttendance);

        attendanceList = findViewById(R.id.rvAttendanceAnalysis);
        studentPic = findViewById(R.id.ivStudentPic);
        studentName = findViewById(R.id.tvStudentName);
        attendanceList.setLayoutManager(new LinearLayoutManager(AttendanceAnalysisActivity.this));

        toDateField = findViewById(R.id.etAttendanceAnalysisToDate);
        toDateField.setOnClickListener(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Day of month becomes 1 while the time of day stays at now; only the date part reaches
        // the formats.
        calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        fromDateField.setText(displayFormat.format(calendar.getTime()));
        fromDateField.setTag(apiDateFormat.format(calendar.getTime()));
        // A fresh instance supplies today's date as the end of the default range.
        calendar = Calendar.getInstance();
        toDateField.setText(displayFormat.format(calendar.getTime()));
        toDateField.setTag(apiDateFormat.format(calendar.getTime()));
        // When offline, the profile and empty view stay hidden and nothing is requested until an
        // end date is picked.
        if (NetworkUtil.isNetworkAvailable(AttendanceAnalysisActivity.this)) {
            loadAttendance();
        } else {
            Toast.makeText(AttendanceAnalysisActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exam_analysis_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_exam_analysis) {
            // The query listener is attached only when the search item is selected, so filtering
            // starts after that selection.
            SearchView searchView = (SearchView) item.getActionView();

            if (null != searchView) {
                searchView.setOnQueryTextListener(new AnalysisQueryListener(this));
            }
        }
        return super.onOptionsItemSelected(item);
    }

     /**
      * Opens a picker seeded from dateField's tag, falling back to today if the tag cannot be
      * parsed. The end picker cannot go before the start tag, and neither picker can go past now.
      * The chosen date comes back through DateSetListener.
      */
     public void showDatePicker(EditText dateField) {
        Calendar newCalendar = Calendar.getInstance();
        try {
            newCalendar.setTime(apiDateFormat.parse((String) dateField.getTag()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(AttendanceAnalysisActivity.this,
                new DateSetListener(this, dateField), newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        // The end date cannot be before the chosen start date
        if (dateField.getId() == R.id.etAttendanceAnalysisToDate) {
            try {
                Date fromDate = apiDateFormat.parse((String) fromDateField.getTag());
                fromDatePickerDialog.getDatePicker().setMinDate(fromDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        fromDatePickerDialog.show();
        // Back presses and outside taps no longer dismiss the dialog, so it closes only through
        // its buttons.
        fromDatePickerDialog.setCancelable(false);
    }

}
