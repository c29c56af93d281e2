/*
 * Shows a student's attendance in one activity: a month calendar marked with attendance statuses,
 * a class spinner, a from/to date range and a percentage grid. onCreate binds the views, creates
 * the shared progress dialog, starts loadClassList and sets the range to run from the first of the
 * current month to today, keeping each date in the field's tag. Choosing a class stores its id in
 * the spinner tag and requests that class's subjects. The refresh menu item requests percentages
 * for the tagged range. Every request goes through the application's Volley queue with separate
 * listener classes that receive this activity, and the "AdminView" extra switches the user id to
 * the "studentId" extra.
 */
package com.fensaro.calenderModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.adapter.AttendanceChartAdapter;
import com.fensaro.calenderModule.utill.AttendanceDay;
import com.fensaro.calenderModule.utill.ScrollableGridView;
import com.fensaro.calenderModule.utill.StatusDecorator;
import com.fensaro.classroom.utill.AppConfig;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.WebServiceConstants;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.storage.prefs.PrefsHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendenceView extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * markAttendance clears and re-adds its status decorators; month changes are passed to
     * AttendenceViewMonthSelectedListener.
     */
    public MaterialCalendarView calendarView;
    ProgressDialog progressDialog;

    JSONArray attendanceArray;
    /**
     * Set to the first day of the current month in onCreate, then replaced with a fresh instance
     * each time showDatePicker opens.
     */
    Calendar calendar;
    @BindView(R.id.spinner_layout)
    Spinner classSpinner;
    @BindView(R.id.gvViewAttendanceGraph)
    ScrollableGridView attendanceGraph;
    @BindView(R.id.tvCalender)
    TextView calendarLabel;
    /**
     * The text shows the start date and the tag holds the same formatted string; requests and
     * isOnOrBefore read the tag, not the text.
     */
    @BindView(R.id.etCalendarSubject2)
    EditText startDateField;
    /**
     * Holds the end of the range in the same way; onItemSelected copies the tag back into the text
     * if the text has been cleared.
     */
    @BindView(R.id.etCalendarSubject3)
    EditText endDateField;

    @BindView(R.id.etCalendarSubject)
    EditText subjectField;
    /**
     * Zero-based month number from Calendar, taken after the day is moved to the 1st.
     */
    int month;
    AttendanceChartAdapter graphAdapter;
    AlertDialog subjectDialog;
    TextView noDataView;
    private JSONObject classInfo;
    private JSONArray classArray;
    /**
     * Built by populateClassSpinner with trimmed class names as keys; it is null until that runs,
     * and when two classes share a name the later id wins.
     */
    private Map<String, String> classIdsByName;
    boolean isFirstLoad = true;
    private RelativeLayout titleLayout;
    private ImageView studentArrow;

    private TextView titleView;
    private Toolbar toolbar;

    private void initCalendarView() {
        calendarView = (MaterialCalendarView) findViewById(R.id.Material_Calendar);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Converts the screen width to dp; for example 1080 px at density 3.0 gives 360 dp.
        float widthDp = metrics.widthPixels / metrics.density;
        calendarView.setTileHeightDp(34);
        // seven day columns share the screen width
        calendarView.setTileWidthDp((int) widthDp / 7);
        calendarView.setSelectedDate(CalendarDay.today());
        calendarView.setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large);
        calendarView.setDateTextAppearance(R.style.CalendarDateTextBold);
        calendarView.setWeekDayTextAppearance(R.style.CalendarDateText);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED);
        calendarView.setOnMonthChangedListener(new AttendenceViewMonthSelectedListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // progressDialog must exist before loadClassList runs, because every loader shows it when
        // it is not already showing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.tool_bar_custom);
        setSupportActionBar(toolbar);
        titleView = (TextView) findViewById(R.id.textview_custom);
        initCalendarView();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.get_data));
        studentArrow = (ImageView) findViewById(R.id.ivStudentArrow);
        progressDialog.setCancelable(false);
        progressDialog.cancel();
        titleLayout = (RelativeLayout) findViewById(R.id.rlTilteLayout);

        noDataView = (TextView) findViewById(R.id.tvCalenderNoData);
        noDataView.setVisibility(View.GONE);

        // When opened for a particular student, the title shows that student's name and tapping
        // the title area is handled by AttendenceViewOpenStudentsListener.
        if (getIntent().getBooleanExtra("AdminView", false)) {
            titleView.setText(getIntent().getStringExtra("studentName"));
            studentArrow.setVisibility(View.VISIBLE);
            titleLayout.setOnClickListener(new AttendenceViewOpenStudentsListener(this));
        } else {
            titleView.setText(R.string.attendance_analysis);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        calendarLabel = (TextView) findViewById(R.id.tvCalender);
        subjectField = (EditText) findViewById(R.id.etCalendarSubject);
        attendanceGraph = (ScrollableGridView) findViewById(R.id.gvViewAttendanceGraph);
        attendanceGraph.setExpanded(true);
        attendanceGraph.setVisibility(View.VISIBLE);

        subjectField.setOnClickListener(new AttendenceViewRetryClickListener(this));

        classSpinner = (Spinner) findViewById(R.id.spinner_layout);
        classSpinner.setOnItemSelectedListener(this);
        subjectField.setVisibility(View.GONE);
        // The class list can be filled synchronously from the cache when offline, so spinner setup
        // may begin before the date fields below are set.
        loadClassList();
        calendar = Calendar.getInstance();
        // Moves to the 1st of the month, so if today is the 18th the default range covers the 1st
        // through today.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        month = calendar.get(Calendar.MONTH);
        long startDate = calendar.getTimeInMillis();
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        // The tag holds "<month name> month", and onItemSelected reads it to build the heading
        // text.
        calendarLabel.setTag(month_date.format(calendar.getTime()) + " month");
        String fromDate = CommonUtil.dateFormat.format(startDate);
        String toDate = CommonUtil.dateFormat.format(System.currentTimeMillis());

        startDateField.setText(fromDate);
        startDateField.setTag(fromDate);

        endDateField.setText(toDate);
        endDateField.setTag(toDate);

        startDateField.setOnClickListener(new AttendenceViewToggleClickListener(this));
        endDateField.setOnClickListener(new AttendenceViewSecondToggleClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem search = menu.findItem(R.id.action_refresh);
        MenuItem search1 = menu.findItem(R.id.action_search_1);
        // Hides the second action item, so refresh is the only one of these two that stays
        // visible.
        search1.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Child 0 is the view that shows the current selection; it is null before the spinner is
        // laid out, and in that case nothing happens.
        TextView selectedView = (TextView) parent.getChildAt(0);
        if (selectedView != null) {
            ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            // The name is trimmed before the lookup to match the trimmed keys; a name that is not
            // in the map yields a null class id.
            String classId = classIdsByName.get(((TextView) parent.getChildAt(0)).getText().toString().trim());
            classSpinner.setTag(classId);
            loadSubjects(classId);
            String className = ((TextView) parent.getChildAt(0)).getText().toString();
            String month = (String) calendarLabel.getTag();
            // For example, this builds "<attendance_analysis_of> March month (Class A) " from the
            // month tag and the selected name.
            calendarLabel.setText(getString(R.string.attendance_analysis_of) + " " + month + " (" + className + ") ");
            if (endDateField.getText().toString().equalsIgnoreCase("")) {

                endDateField.setText((String) endDateField.getTag());

            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * onOptionsItemSelected()
     * override method
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_refresh) {
            // Sends the tagged dates rather than the visible text; concatenating with "" turns a
            // null tag into the string "null".
            loadAttendancePercentage("" + startDateField.getTag(), "" + endDateField.getTag());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the array stored by setClassArray; populateClassSpinner checks it for null together
     * with getClassInfo.
     */
    public JSONArray initContexts() {
        return classArray;
    }

    /**
     * Online, this posts user_id, api_key and created to get_class_list.php. Offline, it fills the
     * spinner from JSON cached under "class_list1", and does nothing when that key is absent.
     * Parse errors are only printed.
     */
    public void loadClassList() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = AppConfig.CALENDAR_PATH + "get_class_list.php";
            Map<String, String> params = new HashMap<>();
            if (getIntent().getBooleanExtra("AdminView", false)) {
                params.put("user_id", getIntent().getStringExtra("studentId"));
            } else {
                UserSession session = new UserSession(this);
                // Uses the stored "user_id" preference and falls back to the session's user id.
                params.put("user_id", PrefsHelper.get("user_id", session.getUserId()));
            }
            params.put("api_key", "125");
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }

            params.put("created", "1");
            DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, url, params, new AttendenceViewResponseListener(this),
                    new AttendenceCancelCallback(this));
            // Sets a 20-second timeout with zero retries and a backoff multiplier of 1.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
            request.setRetryPolicy(policy);
            MyApplication.getInstance().addToRequestQueue(request, "getClassList");
        } else {
            try {
                if (PrefsHelper.contains("class_list1")) {
                    String response = PrefsHelper.get("class_list1", "");
                    populateClassSpinner(new JSONObject(response));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public JSONObject getClassInfo() {
        return classInfo;
    }

    /**
     * @param classId volley request to fetch subject list
     */
    private void loadSubjects(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("class_ids", classId);
        if (getIntent().getBooleanExtra("AdminView", false)) {
            params.put("user_id", getIntent().getStringExtra("studentId"));
        } else {
            UserSession session = new UserSession(this);
            params.put("user_id", session.getUserId());
        }
        params.put("i_id", PrefsHelper.get("institute_id", ""));
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, WebServiceConstants.SUBJECT_LIST_URL, params,
                new SubjectsResponseListener(this), new AttendanceCancelListener(this));
        DefaultRetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
        request.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(request, "subjectList");
    }

    public void setClassInfo(JSONObject info) {
        this.classInfo = info;
    }


    /**
     * @param array shows the subject list in the poppup to select the subject for attendance
     */
    private void showSubjectDialog(JSONArray array) {
        AlertDialog.Builder subjectDialogBuilder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null);
        TextView ok = (TextView) view.findViewById(R.id.tvDialogClassOK);
        TextView cancel = (TextView) view.findViewById(R.id.tvDialogClassCancel);
        ok.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        TextView header = (TextView) view.findViewById(R.id.tvDialogClass);
        header.setText(getString(R.string.select_subject));

        ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
        listView.setAdapter(new SubjectListAdapter(this, array, 2));
        CommonUtils.setListViewHeightBasedOnChildren(listView);

        subjectDialogBuilder.setView(view);
        subjectDialogBuilder.setCancelable(true);
        subjectDialog = subjectDialogBuilder.create();
        subjectDialog.show();
    }

    public void setClassArray(JSONArray array) {
        classArray = array;
    }

    /**
     * @param editText show the poppup to select the date for attendance
     */
    public void showDatePicker(EditText editText) {
        calendar = Calendar.getInstance();

        DatePickerDialog p = new DatePickerDialog(this, new AttendenceViewDateSetListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        p.show();
        // Once shown, the picker cannot be dismissed by back or an outside tap, so the user must
        // use its buttons.
        p.setCancelable(false);

    }

    /**
     * Adapts a JSON array of subjects to list rows; each row shows "subject_name", and a tap is
     * handled by a SubjectSelectListener built from this adapter and the row's object.
     */
    public class SubjectListAdapter extends BaseAdapter {
        private JSONArray subjects;
        private LayoutInflater inflater = null;
        Activity activity;
        final AttendenceView attendanceView = AttendenceView.this;

        public SubjectListAdapter(Activity activity, JSONArray subjects, int type) {
            this.subjects = subjects;
            this.activity = activity;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return subjects.length();
        }

        @Override
        public Object getItem(int i) {
            return subjects.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // Recycled rows are reused and only inflated when none is supplied; the click listener
            // is reset on every bind, so a recycled row never keeps an old subject.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.element_select_class, null);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            TextView subjectName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);

            JSONObject object = subjects.optJSONObject(pos);
            subjectName.setVisibility(View.VISIBLE);
            subjectName.setText(object.optString("subject_name"));
            convertView.setOnClickListener(new SubjectSelectListener(this, object));
            return convertView;


        }
    }

    /**
     * Acts only on status 0 with an "attandance" key (spelled as the server sends it); it stores
     * that array as classArray and then reloads the class list.
     */
    void handleAttendanceResponse(JSONObject response) {
        if (response != null)
            if (response.optInt("status") == 0) {
                if (response.has("attandance")) {
                    setClassArray(response.optJSONArray("attandance"));
                    loadClassList();
                }
            }
    }

    /**
     * Parses the start-date tag and returns true when that instant is not after the given day.
     * Instants are compared with their time of day, and a parse failure also returns true.
     */
    private boolean isOnOrBefore(Calendar day) {
        try {
            String selectedDateString = (String) startDateField.getTag();
            Date selectedDate = CommonUtil.dateFormat.parse(selectedDateString);
            Calendar sDate = Calendar.getInstance();
            sDate.setTime(selectedDate);
            return sDate.getTime().before(day.getTime()) || sDate.getTime().equals(day.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * @param classes fills the class spinner from the "info" array and maps class names to class ids
     */
    public void populateClassSpinner(JSONObject classes) {
        JSONArray array = classes.optJSONArray("info");
        String[] classNames = new String[array.length()];
        classIdsByName = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            classNames[i] = object.optString("class_name");
            classIdsByName.put(object.optString("class_name").trim(), object.optString("class_id"));

        }
        if (getClassInfo() != null && initContexts() != null) {
            if (classNames.length > 0)
                classSpinner.setSelection(0);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, classNames);
        classSpinner.setAdapter(adapter);
    }

    /**
     * Posts the student id (the "studentId" extra in admin view, otherwise the "userId1"
     * preference) with the from/to strings to all_class_percentate.php. No network check is made.
     */
    public void loadAttendancePercentage(String start, String end) {
        String url = AppConfig.CALENDAR_PATH + "all_class_percentate.php";
        Map<String, String> params = new HashMap<>();

        if (getIntent().getBooleanExtra("AdminView", false)) {
            params.put("stude_id", getIntent().getStringExtra("studentId"));
        } else {
            params.put("stude_id", PrefsHelper.get("userId1", ""));
        }
        params.put("from", start);
        params.put("to", end);
        params.put("api_key", "126");
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, url, params,
                new AttendanceResponseListener(this), new AttendanceErrorListener3(this));
        DefaultRetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
        request.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(request, "getAttendenceList");
    }

    public void loadSchedules(String month, String year) {
        // Both strings must be numeric; otherwise Integer.parseInt throws NumberFormatException.
        int finalMonth = Integer.parseInt(month);
        int finalYear = Integer.parseInt(year);
        // month 0 stands for December of the previous year
        if (Integer.parseInt(month) == 0) {
            finalMonth = 12;
            finalYear = (Integer.parseInt(year) - 1);
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            String url = AppConfig.CALENDAR_PATH + "all_schedules.php";
            Map params = new HashMap<String, String>();
            if (getIntent().getBooleanExtra("AdminView", false)) {
                params.put("user_id", getIntent().getStringExtra("studentId"));
            } else {
                UserSession session = new UserSession(this);
                params.put("user_id", PrefsHelper.get("user_id", session.getUserId()));
            }
            params.put("api_key", "126");
            params.put("month", "" + finalMonth);
            params.put("year", "" + finalYear);
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, url, params,
                    new AttendanceSummaryListener(this), new AttendanceFailListener(this));
            DefaultRetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
            request.setRetryPolicy(policy);
            MyApplication.getInstance().addToRequestQueue(request, "getEventList");
        }
    }

    /**
     * A null or empty array returns early and leaves the current decorators in place. Otherwise
     * records are filtered by class and subject, dated from "date" in yyyy-MM-dd form, and passed
     * through toggleDay. All decorators are then removed and one StatusDecorator is added per
     * remaining day, so if nothing matches the calendar ends up unmarked.
     */
    void markAttendance(JSONArray attendanceArray, String classId, String subjectId) {
        if (attendanceArray != null) {
            if (attendanceArray.length() > 0) {
                List<AttendanceDay> daysToMark = new ArrayList<>();
                for (int i = 0; i < attendanceArray.length(); i++) {
                    JSONObject attendanceObject = attendanceArray.optJSONObject(i);
                    if (matchesClassAndSubject(classId, subjectId, attendanceObject)) {
                        String date = attendanceObject.optString("date");
                        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            AttendanceDay day = new AttendanceDay();
                            Date strDate = null;
                            strDate = dt.parse(date);
                            // Splits the parsed date into day, month and year strings so that
                            // LocalDate.of receives a 1-based month; a record whose date fails to
                            // parse is skipped.
                            String dayText = (String) DateFormat.format("dd", strDate);
                            String monthText = (String) DateFormat.format("MM", strDate);
                            String year = (String) DateFormat.format("yyyy", strDate);
                            day.setDay(CalendarDay.from(LocalDate.of(Integer.parseInt(year), Integer.parseInt(monthText), Integer.parseInt(dayText))));
                            day.setStatus(attendanceObject.optString("status"));
                            daysToMark = toggleDay(daysToMark, day);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                calendarView.removeDecorators();
                if (daysToMark.size() > 0) {
                    for (AttendanceDay day : daysToMark) {
                        Log.d("TAG", "setStatusOnCalendar AttendanceView: ========== " + day.getDay());
                        calendarView.addDecorator(new StatusDecorator(AttendenceView.this, day.getDay(), day.getStatus()));
                    }
                }
            }
        }
    }

    /**
     * Adds the day if its date is not yet in the list and removes the existing entry if it is.
     * Records dated A, B, A therefore leave only B, and a third A would add A back. Breaking
     * straight after the removal ends the for-each before it touches the changed list, which
     * avoids ConcurrentModificationException.
     */
    private List<AttendanceDay> toggleDay(List<AttendanceDay> daysToMark, AttendanceDay date) {
        boolean placeAdded = true;
        for (AttendanceDay day : daysToMark) {
            if (day.getDay().equals(date.getDay())) {
                placeAdded = false;
                daysToMark.remove(day);
                break;
            }
        }
        if (placeAdded) {
            daysToMark.add(date);
        }
        return daysToMark;
    }

    /**
     * A null or blank subject id matches on class_id alone. Otherwise class_id and subject_id must
     * both match. Both comparisons are trimmed and ignore case.
     */
    private boolean matchesClassAndSubject(String classId, String subjectId, JSONObject attendanceObject) {
        if (subjectId == null)
            subjectId = "";
        if (subjectId.trim().equalsIgnoreCase("")) {
            if (attendanceObject.optString("class_id").trim().equalsIgnoreCase(classId.trim()))
                return true;
        } else {
            if (attendanceObject.optString("class_id").trim() != null && attendanceObject.optString("class_id").trim().equalsIgnoreCase(classId.trim())) {
                if (attendanceObject.optString("subject_id").trim().equalsIgnoreCase(subjectId.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Static accessors for the date and retry listeners.
    static boolean isOnOrBefore(AttendenceView view, Calendar day) {
        return view.isOnOrBefore(day);
    }

    static void showSubjectDialog(AttendenceView view, JSONArray subjects) {
        view.showSubjectDialog(subjects);
    }
}
