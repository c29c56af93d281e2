/*
 * Shows an institute's attendance history for a date range, filtered by department, and lets the
 * user delete a record. onCreate sets the range to the seven days ending at the intent's "date"
 * extra, reads departments from the local database and calls fetchAttendanceList. That method
 * posts a paged request whose listeners fill attendanceList and the summary counts. The date
 * fields, the department dialog and the search item all lead back to fetchAttendanceList, which
 * reads the dates from the two date fields' tags and the department id from the filter's tag. A
 * delete posts a request whose success reloads the list from page 1.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;

import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.adapter.AttendanceHistoryAdapter;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.AttendanceHistoryModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
/**
 * Attendance History class
 */
public class HistoryAttendance extends BaseActivity implements AttendanceHistoryAdapter.ItemActionListener, View.OnClickListener {

    /**
     * Department picker built by showDepartmentDialog; HistoryClassClickListener dismisses it
     * after a choice.
     */
    public AlertDialog departmentDialog;
    /**
     * Server format for the dates kept in tags and sent in requests; Locale.ENGLISH keeps
     * formatting independent of the device language.
     */
    public SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Same pattern as apiDateFormat but with the device locale; used for the visible field text
     * and for reading the from-date tag in showDatePicker.
     */
    public SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
    List<AttendanceHistoryModel> attendanceList;
    LinearLayout parentLayout;
    EditText fromDateView;
    EditText toDateView;
    EditText departmentFilter;
    String logTag = "HistoryAttendance";
    /**
     * Rows requested per page, sent as "limit".
     */
    private int pageSize = 10;
    /**
     * One-based page sent as "page_no"; set back to 1 whenever a department pick or a delete
     * forces a full reload.
     */
    int pageNumber = 1;
    int selectedDepartmentId = 0;
    int totalCount;
    int pageCount;
    /**
     * Set to true by fetchAttendanceList when a request starts.
     */
    boolean isLoading = false;
    boolean hasRecords = true;

    private boolean hasSubjects = false;
    /**
     * Chooses which endpoint fetchAttendanceList calls and is passed into the adapter; derived
     * from the departments' subject lists.
     */
    boolean isSubjectMode = false;
    /**
     * Set to the current time in onCreate; the date pickers open on this day.
     */
    Calendar calendar = null;
    AttendanceHistoryAdapter adapter;
    String searchQuery = "";
    private String departmentQuery = "";
    private io.realm.RealmResults<DeptRecord> departments = null;
    /**
     * Departments of every database record for the institute, flattened into one list; it feeds
     * the department dialog and updateSubjectMode.
     */
    private List<Department2> classList = new ArrayList<>();
    private ListView attendanceListView;
    private TextView summaryPresentView;
    private TextView percentageView;
    private TextView leaveCountView;
    private TextView absentCountView;
    private LinearLayout attendanceLayout;
    private LinearLayout presentLayout;
    private LinearLayout leaveLayout;
    private LinearLayout absentLayout;
    private LinearLayout percentageLayout;
    private TextView totalAttendanceView;

    /**
     * Sets isSubjectMode to true as soon as any department has at least one subject, and to false
     * when none has. An empty classList leaves the flag unchanged.
     */
    private void updateSubjectMode() {
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).getSubjects().size() > 0) {
                isSubjectMode = true;
                break;
            } else {
                isSubjectMode = false;
            }
        }
    }

    /**
     * Must run before the first fetch, because fetchAttendanceList reads this field's tag as the
     * department id.
     */
    private void initDepartmentFilter() {
        departmentFilter = (EditText) findViewById(com.school365.csi.R.id.etGalleryDepartmentFilter);
        departmentFilter.setOnClickListener(this);
        loadDepartments();
    }

    /**
     * For listeners that change attendanceList in place without replacing the adapter.
     */
    final void refreshAdapter() {

        adapter.notifyDataSetChanged();
    }


    /**
     * Builds a new adapter over the current attendanceList, passing the from-date tag, the
     * "FromClass" extra (false if absent) and isSubjectMode. Call it again after any of these
     * change.
     */
    final void setupAdapter() {
        adapter = new AttendanceHistoryAdapter(this, attendanceList, (String) fromDateView.getTag(), getIntent().getBooleanExtra("FromClass", false), this, isSubjectMode);
        attendanceListView.setAdapter(adapter);
    }

    /**
     * Opens only when classList is non-null. It shows an "all departments" row above one row per
     * department, with no OK or Cancel button, because a tap on a row applies the choice at once.
     */
    private void showDepartmentDialog() {
        int itemId = Integer.valueOf(PrefsHelper.get("institute_id", ""));
        String yearId = String.valueOf(PrefsHelper.get("selected_year_id", 0));

        if (classList != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(com.school365.csi.R.layout.dialog_select_class, null);

            TextView btn_class_ok = (TextView) dialogView.findViewById(com.school365.csi.R.id.tvDialogClassOK);
            TextView btn_class_cancel = (TextView) dialogView.findViewById(com.school365.csi.R.id.tvDialogClassCancel);
            TextView tv_select_class_all = (TextView) dialogView.findViewById(com.school365.csi.R.id.tvDialogSelectClassAll);

            TextView tv_select_class = (TextView) dialogView.findViewById(com.school365.csi.R.id.tvDialogClass);

            tv_select_class_all.setVisibility(View.VISIBLE);
            tv_select_class_all.setText(getString(com.school365.csi.R.string.all_departments));

            tv_select_class_all.setOnClickListener(new HistoryAttendanceClickListener(this));

            btn_class_ok.setVisibility(View.GONE);
            btn_class_cancel.setVisibility(View.GONE);

            ListView list = (ListView) dialogView.findViewById(com.school365.csi.R.id.lvDialogClass);
            list.setAdapter(new ClassListAdapter(this, null, classList));

            // Sizes the ListView to all of its rows so the dialog shows the full list.
            CommonUtils.setListViewHeightBasedOnChildren(list);

            builder.setView(dialogView);
            builder.setCancelable(true);
            departmentDialog = builder.create();
            departmentDialog.show();

        }
    }

    /**
     * The first loop sets the filter to "all departments" with tag "0" for each record that has
     * departments and clears the text otherwise, so the last record decides the visible text. The
     * records are then read again, their departments are gathered into classList, and
     * isSubjectMode is derived from them.
     */
    private void loadDepartments() {
        // Integer.valueOf throws NumberFormatException if institute_id is not stored as a number.
        int itemId = Integer.valueOf(PrefsHelper.get("institute_id", ""));
        String yearId = String.valueOf(PrefsHelper.get("selected_year_id", 0));

        departments = new DatabaseUtils().getRecordsByItemId(itemId);

        for (int i = 0; i < departments.size(); i++) {
            if (departments.get(i).getDepartments() != null) {
                departmentFilter.setText(com.school365.csi.R.string.all_departments);
                departmentFilter.setVisibility(View.VISIBLE);
                departmentFilter.setTag("0");
            } else {
                departmentFilter.setText("");
            }
        }

        departments = new DatabaseUtils().getRecordsByItemId(itemId);
        classList = new ArrayList<>();

        // collecting the departments of every record
        for (int i = 0; i < departments.size(); i++) {
            classList.addAll(departments.get(i).getDepartments());
        }

        updateSubjectMode();
    }

    /**
     * Reports RESULT_CANCELED to the caller; the toolbar home button also ends up here.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {
            case com.school365.csi.R.id.etGalleryDepartmentFilter:
                showDepartmentDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Kept so the date pickers later open on today.
        calendar = Calendar.getInstance();
        // A notification of attendance ("at") opens the history without a date: the week up to today.
        if (getIntent().getStringExtra("date") == null)
            getIntent().putExtra("date", apiDateFormat.format(calendar.getTime()));


        attendanceListView = (ListView) findViewById(R.id.lvAdminView);
        fromDateView = (EditText) findViewById(R.id.etHistoryFromDate);
        toDateView = (EditText) findViewById(R.id.etHistoryToDate);
        percentageView = (TextView) findViewById(R.id.tvTotalPercentage);
        absentCountView = (TextView) findViewById(R.id.tvTotalAbsentCount);
        summaryPresentView = (TextView) findViewById(R.id.tvTotalPresentCount);
        leaveCountView = (TextView) findViewById(R.id.tvTotalLeaveCount);
        percentageLayout = (LinearLayout) findViewById(R.id.llTotalPercentage);
        leaveLayout = (LinearLayout) findViewById(R.id.llTotalLeave);
        absentLayout = (LinearLayout) findViewById(R.id.llTotlaAbsent);
        presentLayout = (LinearLayout) findViewById(R.id.llTotalPresent);
        attendanceLayout = (LinearLayout) findViewById(R.id.llTotalAttendance);
        parentLayout = (LinearLayout) findViewById(R.id.linearParent);
        totalAttendanceView = (TextView) findViewById(R.id.tvTotalAttendanceCount);

        setTitle(R.string.history);
        initDepartmentFilter();

        // The scroll listener receives this activity so it can request further pages.
        attendanceListView.setOnScrollListener(new PaginationScrollListener(this));
        try {
            // Default range: the from date is seven days before the "date" extra and the to date
            // is the extra itself, so day 15 gives day 8 to day 15. If a parse throws, the rest of
            // the block is skipped and the fetch below still runs with whatever tags were set.
            Date startDate = CommonUtil.dateFormat.parse(getIntent().getStringExtra("date"));
            Calendar c = Calendar.getInstance();
            c.setTime(startDate);
            c.add(Calendar.DATE, -7);
            fromDateView.setText(shortDateFormat.format(c.getTime()));
            toDateView.setText(shortDateFormat.format(apiDateFormat.parse(getIntent().getStringExtra("date"))));
            // View.setTag(int, Object) needs a resource id as its key, and a drawable id meets
            // that; the same dates are also stored as plain tags below.
            fromDateView.setTag(com.school365.csi.R.drawable.ic_user, apiDateFormat.format(c.getTime()));
            toDateView.setTag(com.school365.csi.R.drawable.ic_user, getIntent().getStringExtra("date"));
            // The plain tags hold the dates in apiDateFormat; fetchAttendanceList and
            // showDatePicker read these.
            fromDateView.setTag(apiDateFormat.format(c.getTime()));
            toDateView.setTag(getIntent().getStringExtra("date"));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // First page load, which replaces any existing list (isFromLoadMore false).
        fetchAttendanceList((String) fromDateView.getTag(), (String) toDateView.getTag(), false);
        // Listeners are attached only after the tags exist, since the picker for the to date reads
        // the from-date tag.
        fromDateView.setOnClickListener(new HistoryChildClickListener(this));
        toDateView.setOnClickListener(new HistoryParentClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendnece_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_search_history) {
            // The search listener is attached when the search item is selected, and the call still
            // falls through to the superclass.
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null)
                searchView.setOnQueryTextListener(new HistorySearchListener(this));
        }
        return super.onOptionsItemSelected(item);
    }

    // Static accessor for updateSummary.
    static void updateSummary(HistoryAttendance attendance, JSONObject object, boolean isVisible) {
        attendance.updateSummary(object, isVisible);
    }

    /**
     * Posts a delete for one record, identified by class, subject, timestamp key, date and
     * attendance id. On status 0 the response listener reloads from page 1.
     */
    private void deleteAttendance(AttendanceHistoryModel attendanceHistoryModel) {
        Map<String, String> mapParams = new HashMap<>();
        // The user id comes from preferences, falling back to the session's id.
        String employeeId = PrefsHelper.get("user_id", new UserSession(this).getUserId());
        mapParams.put("user_id", employeeId);
        mapParams.put("i_id", PrefsHelper.get("institute_id", ""));
        mapParams.put("class_id", "" + attendanceHistoryModel.getClass_id());
        mapParams.put("subject_id", "" + attendanceHistoryModel.getSubject_id());
        mapParams.put("timestamp_key", "" + attendanceHistoryModel.getTimestamp_key());
        mapParams.put("attendance_date", "" + attendanceHistoryModel.getReal_time());
        mapParams.put("attendance_id", "" + attendanceHistoryModel.getAttendance_id());
        Log.i(logTag, "callWebServiceDel   eteAttendanceHistory: URL:https://school-portal.example/api/calendar/remove_attendance2| params: " + mapParams);
        CommonUtils.showCancelableProgressDialog(this, "Deleting...");
        com.android.volley.Request<JSONObject> jsonRequest = new DebugJsonRequest(Request.Method.POST, "https://school-portal.example/api/calendar/remove_attendance2", mapParams, new HistoryAttendanceResponseListener(this),
                new HistoryAttendanceErrorListener(this));

        // DefaultRetryPolicy gets a 20 s timeout, zero retries and backoff 1.0, so one timeout
        // goes straight to the error listener.
        int MY_SOCKET_TIMEOUT_MS = 20000;

        jsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                1.0F));

        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebServiceDeleteAttendanceHistory");
    }

    /**
     * Opens a date picker on today with no future day allowed. For the to-date field the earliest
     * selectable day is the from date in its tag, so the range cannot end before it starts.
     */
    public void showDatePicker(final EditText dateView) {
        // A one-element array, so the value can be changed through the reference handed to
        // HistoryDateSetListener; it starts true.
        final Boolean[] fromDate = new Boolean[1];
        fromDate[0] = true;

        DatePickerDialog dpd = new DatePickerDialog(this, new HistoryDateSetListener(this, dateView, fromDate),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());

        // If the from-date tag does not parse, the error is only printed and no minimum is set.
        if (dateView.getId() == R.id.etHistoryToDate) {
            try {
                Date minDate = shortDateFormat.parse((String) fromDateView.getTag());
                dpd.getDatePicker().setMinDate(minDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        dpd.show();
    }

    /**
     * Starts a POST for one page of history. isLoading is set before the request is queued.
     */
    public void fetchAttendanceList(final String fromDate, final String toDate, final boolean isFromLoadMore) {
        isLoading = true;
        // A new search gets a new empty list; a load-more keeps the current one.
        if (!isFromLoadMore)
            attendanceList = new ArrayList<>();
        String url;
        // Subject-mode departments use the "list2" endpoint and all others the plain one.
        if (isSubjectMode) {
            url = "https://school-portal.example/api/calendar/get_class_attendance_list2";
        } else {
            url = "https://school-portal.example/api/calendar/get_class_attendance_list";
        }

        Map<String, String> mapParams = new HashMap<>();
        String employeeId = PrefsHelper.get("user_id", new UserSession(this).getUserId());
        mapParams.put("user_id", employeeId);
        mapParams.put("i_id", PrefsHelper.get("institute_id", ""));
        mapParams.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        // "0" means all departments and is set by loadDepartments; a picked department stores its
        // id as a string.
        mapParams.put("department_id", "" + departmentFilter.getTag());
        mapParams.put("date", fromDate);
        mapParams.put("to_date", toDate);
        mapParams.put("limit", "" + pageSize);
        mapParams.put("page_no", "" + pageNumber);
        Log.e(logTag, "getClassList: URL:" + url + "| params: " + mapParams);
        CommonUtils.showCancelableProgressDialog(this, getString(R.string.loading));
        // isFromLoadMore is handed to the response listener; failures go to
        // AttendanceErrorListener.
        com.android.volley.Request<JSONObject> jsonRequest = new DebugJsonRequest(Request.Method.POST, url, mapParams, new AttendanceHistoryListener(this, isFromLoadMore),
                new AttendanceErrorListener(this));

        int DefaultSocketTimeout = 20000;

        jsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                DefaultSocketTimeout,
                0,
                1.0F));

        MyApplication.getInstance().addToRequestQueue(jsonRequest, "getClassList");
    }

    /**
     * Either shows the five summary rows filled from the "all_total" keys or hides all of them.
     * optString returns an empty string for a missing key, so a missing total shows blank.
     */
    private void updateSummary(JSONObject employeeLog, boolean isVisible) {
        if (isVisible) {
            absentLayout.setVisibility(View.VISIBLE);
            presentLayout.setVisibility(View.VISIBLE);
            leaveLayout.setVisibility(View.VISIBLE);
            percentageLayout.setVisibility(View.VISIBLE);
            attendanceLayout.setVisibility(View.VISIBLE);

            percentageView.setText(employeeLog.optString("all_total_percentage"));
            summaryPresentView.setText(employeeLog.optString("all_total_p"));
            absentCountView.setText(employeeLog.optString("all_total_a"));
            leaveCountView.setText(employeeLog.optString("all_total_l"));
            totalAttendanceView.setText(employeeLog.optString("all_total"));
        } else {
            absentLayout.setVisibility(View.GONE);
            presentLayout.setVisibility(View.GONE);
            leaveLayout.setVisibility(View.GONE);
            percentageLayout.setVisibility(View.GONE);
            attendanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Row action from the adapter; here it deletes that record at once, with no confirmation step.
     */
    @Override
    public void onItemAction(AttendanceHistoryModel attendanceHistoryModel) {
        deleteAttendance(attendanceHistoryModel);
    }

    /**
     * Rows for the department picker; outer lets HistoryClassClickListener reach the activity.
     */
    public class ClassListAdapter extends BaseAdapter {
        // Enclosing activity, used by the item click listener.
        final HistoryAttendance outer = HistoryAttendance.this;
        Activity activity;
        List<Department2> items;

        /**
         * The RealmList argument is not stored; the rows come from classList only.
         */
        public ClassListAdapter(Activity activity, io.realm.RealmList<?> items, List<Department2> classList) {
            this.activity = activity;
            this.items = classList;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            // With no list, the boxed integer 0 is returned instead of a department.
            return items == null ? 0 : items.get(i);
        }


        @Override
        public long getItemId(int i) {

            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;

            // Inflates and caches the name view only for new rows; recycled rows reuse the holder
            // kept in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.element_dialog_exam_analysis, viewGroup, false);

                holder = new ViewHolder();

                holder.classNameView = (TextView) convertView.findViewById(R.id.tvElementExamAnalysisClassName);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.classNameView.setText(items.get(i).getName());
            // The department id goes in the tag, and each bind attaches a new listener with the
            // current position so that recycled rows act on the right item.
            holder.classNameView.setTag(items.get(i).getId());

            holder.classNameView.setOnClickListener(new HistoryClassClickListener(this, i));

            return convertView;
        }

        private class ViewHolder {
            private TextView classNameView;

        }
    }
}
