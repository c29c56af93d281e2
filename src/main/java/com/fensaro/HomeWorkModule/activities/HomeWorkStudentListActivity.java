/*
 * Shows the students for one homework, lets the teacher search them, call a student or parent, and
 * submit the homework status with optional SMS notices. onCreate binds the views and creates the
 * lists, then initViews reads the class, subject, department, homework id and date from the
 * intent, queues the student request and attaches a HomeWorkStudentAdapter. The adapter reports
 * back through small listener classes: a call click stores position and opens the contact sheet,
 * and filtering replaces visibleStudents and toggles the empty text. showSubmitDialog checks the
 * SMS balance, stores the four send flags and calls submitStatus, which sends them with the
 * homework id and date.
 */
package com.fensaro.HomeWorkModule.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.HomeWorkModule.adapters.HomeWorkStudentAdapter;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.AttendanceRecord;
import com.fensaro.calenderModule.utill.CalendarSyncTask;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.HomeWorkStudentModel;
import com.fensaro.model.HomeworkResponseModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.school365.csi.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class HomeWorkStudentListActivity extends BaseActivity {

    @BindView(R.id.txt_completed)
    TextView txtCompleted;
    @BindView(R.id.txt_partialCompleted)
    TextView txtPartialCompleted;

    @BindView(R.id.txt_notCompleted)
    TextView txtNotCompleted;

    @BindView(R.id.txt_pending)
    TextView txtPending;

    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.txtCountCompleted)
    TextView txtCountCompleted;
    @BindView(R.id.txtCountNotCompleted)
    TextView txtCountNotCompleted;
    @BindView(R.id.txtCountPartialCompleted)
    TextView txtCountPartialCompleted;
    @BindView(R.id.txtCountPending)
    TextView txtCountPending;
    @BindView(R.id.rv_homework_report)
    RecyclerView rvHomeworkReport;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Also used as the log tag by ToolTipStateListener.
     */
    static final String TAG = HomeWorkStudentListActivity.class.getSimpleName();
    private ArrayList<String> stringList;
    private ArrayList<HomeworkResponseModel> homeworkResponses;
    private ArrayList<app.attendance.model.AttendanceSubmitObj> attendanceList;
    private ArrayList<AttendanceRecord> calendarList;
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    HomeWorkStudentAdapter adapter;
    private Map<String, String> requestParams;
    /**
     * The same list object is handed to the adapter in initViews; buildStatusArray walks all of
     * it, not just the filtered rows.
     */
    ArrayList<HomeWorkStudentModel.DataBean> students;
    private String homeWorkId;
    private boolean loading = false;
    HomeWorkStudentModel response;
    String sendNonAppFlag;
    String sendParentFlag;
    String sendStudentFlag;
    String sendParent2Flag;
    /**
     * submitStatus sends this as it stands, so the empty default goes out unless something assigns
     * it.
     */
    String homeWorkStatus = "";
    private SearchView searchView = null;
    /**
     * Row index stored by StudentClickListener before showContactDialog runs; it indexes
     * visibleStudents, so it refers to the filtered list.
     */
    int position;
    private EditText searchEditText;
    ArrayList<HomeWorkStudentModel.DataBean> displayedStudents = new ArrayList<>();
    /**
     * Holds the prompt while it is shown; ToolTipStateListener sets this field and the builder
     * back to null when the prompt finishes or is dismissed.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt toolTip;
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder toolTipBuilder = null;
    String date;
    private String year;
    /**
     * Null until the adapter first reports a filtered list through FilteredListListener.
     */
    ArrayList<HomeWorkStudentModel.DataBean> visibleStudents;
    private int departmentId;
    private int classId;
    private int subjectId;


    @Override
    public void onBackPressed() {
        // Closes the screen directly, the same way the home button does in onOptionsItemSelected.
        finish();
    }

    // LoadStudents
    private void loadStudents() {

        // Offline, this returns before showing progress, so the list keeps whatever it held and
        // nothing here reports the failure.
        if (!CommonUtil.isNetworkAvailable(context)) {
            return;
        }


        // Hides the empty text while the request is running.
        txtNoDataAvailable.setVisibility(View.GONE);
        showProgress();
        // The session's institute id must be numeric, or parseInt throws. The call is queued, so
        // this returns at once and HomeWorkStudentListCallback gets the result later.
        ApiHelper.getApiInterface().getHomeWorkStudent(Integer.parseInt(AppUtils.UserSession.getInstituteId()), AppUtils.UserSession.getAcademicSessionId(), classId, departmentId, subjectId, homeWorkId).enqueue(new HomeWorkStudentListCallback(this));
    }

    // Submit homework status
    private void submitStatus() {
        Log.d(TAG, "### instituteUserId : " + AppUtils.UserSession.getInstituteUserId());
        Log.d(TAG, "### InstituteId : " + AppUtils.UserSession.getInstituteId());
        Log.d(TAG, "### HomeWorkId : " + homeWorkId);
        Log.d(TAG, "### RolId : " + AppUtils.UserSession.getRoleId());
        Log.d(TAG, "### HomeWorkStatus : " + homeWorkStatus);

        // When offline, this returns without sending anything. The submit dialog checks first and
        // stays open in that case.
        if (!CommonUtil.isNetworkAvailable(context)) {
            return;
        }
        showProgress();
        // Each flag is prefixed with "" to send it as a string; in the shown flow,
        // showSubmitDialog sets all four to "1" or "0" before it calls this.
        ApiHelper.getApiInterface().getHomeWorkStatusSubmit(
                AppUtils.UserSession.getInstituteUserId(),
                AppUtils.UserSession.getInstituteId(),
                homeWorkId,
                AppUtils.UserSession.getRoleId(),
                homeWorkStatus,
                subjectId, classId, date, "" + sendStudentFlag, "" + sendParentFlag, "" + sendParent2Flag, "" + sendNonAppFlag
        ).enqueue(new HomeworkSubmitCallback(this));
    }

    /**
     * Builds a bottom sheet with up to three tappable numbers for the student at position in
     * visibleStudents. If visibleStudents is still null, it only refreshes the adapter and then
     * shows the sheet with the layout's default rows.
     */
    final void showContactDialog() {
        // Initiate the dialog wth the custom view, Dialog Frame Created.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // Inflate the layout and initiate the views with the click listeners.
        @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
        TextView tv_student_no = (TextView) sheetView.findViewById(R.id.tv_student_no);
        TextView tv_parent_no = (TextView) sheetView.findViewById(R.id.tv_parent_no);
        TextView tv_empty_view = (TextView) sheetView.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable = (TextView) sheetView.findViewById(R.id.txtNotAvailable1);
        TextView tv_parent_no2 = (TextView) sheetView.findViewById(R.id.tv_parent_no2);
        if (visibleStudents != null) {
            // A null or empty number hides its row. tv_empty_view is shown only when all rows are hidden.
            if (visibleStudents.get(position).getPhone_no() != null && !visibleStudents.get(position).getPhone_no().equalsIgnoreCase("")) {
                tv_student_no.setText("Student : " + visibleStudents.get(position).getPhone_no());
                tv_student_no.setVisibility(View.VISIBLE);
                tv_empty_view.setVisibility(View.GONE);
            } else {
                tv_student_no.setVisibility(View.GONE);
                tv_empty_view.setVisibility(View.GONE);
            }

            if (visibleStudents.get(position).getParent_phone() != null && !visibleStudents.get(position).getParent_phone().equalsIgnoreCase("")) {
                tv_parent_no.setText("Parent : " + visibleStudents.get(position).getParent_phone());
                tv_parent_no.setVisibility(View.VISIBLE);
                tv_empty_view.setVisibility(View.GONE);
            } else {
                tv_parent_no.setVisibility(View.GONE);
                tv_empty_view.setVisibility(View.GONE);
            }

            if (visibleStudents.get(position).getParent2_phone() != null && !visibleStudents.get(position).getParent2_phone().equalsIgnoreCase("")) {
                tv_parent_no2.setText("Parent 2 : " + visibleStudents.get(position).getParent2_phone());
                tv_parent_no2.setVisibility(View.VISIBLE);
                tv_empty_view.setVisibility(View.GONE);
            } else {
                tv_parent_no2.setVisibility(View.GONE);
                tv_empty_view.setVisibility(View.GONE);
            }
            // For example, if the student number is empty and both parent numbers are null, all
            // three rows are GONE and the empty view becomes visible.
            if (tv_student_no.getVisibility() == View.GONE && tv_parent_no.getVisibility() == View.GONE && tv_parent_no2.getVisibility() == View.GONE) {
                tv_empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // When user clicks on the student number, app will call the number
        tv_student_no.setOnClickListener(view -> callPhone(visibleStudents.get(position).getPhone_no()));
        // When user clicks on the parent number, app will call the number
        tv_parent_no.setOnClickListener(view -> callPhone(visibleStudents.get(position).getParent_phone()));
        // Each listener looks up visibleStudents when tapped, not when the sheet is built, so the
        // number dialled comes from the list as it is at tap time.
        tv_parent_no2.setOnClickListener(view -> callPhone(visibleStudents.get(position).getParent2_phone()));
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE permission;
     * onRequestPermissionsResult reopens the contact sheet once request 29 is granted.
     */
    private void callPhone(String phone) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(callIntent);

    }

    /**
     * Builds one object with "user_institute_id" and "homework_status" for each entry in students,
     * in list order, so two students give a two-element array. If a put throws, only that student
     * is skipped.
     */
    final JSONArray buildStatusArray() {
        JSONArray jsonArray = new JSONArray();
        for (int j = 0; j < students.size(); j++) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_institute_id", students.get(j).getInstituteUserId());
                jsonObject.put("homework_status", students.get(j).getStatus());
                Log.d(TAG, "### user_institute_id : " + String.valueOf(students.get(j).getInstituteUserId()));
                Log.d(TAG, "### homework_status : " + String.valueOf(students.get(j).getStatus()));
                jsonArray.put(jsonObject);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return jsonArray;
    }


    /**
     * Reads the screen's parameters from the intent, then starts loading and attaches the adapter;
     * it relies on onCreate having bound the views and created students first.
     */
    private void initViews() {
        getSupportActionBar().setTitle("Student List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // String.valueOf of an int is never empty, so these checks always pass: each id becomes
        // the extra's value, or 0 when the extra is missing (homeWorkId then becomes "0").
        if (!String.valueOf(getIntent().getIntExtra("departmentid", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("departmentid", 0)).equals("")) {
            departmentId = getIntent().getIntExtra("departmentid", 0);
        }
        if (getIntent().hasExtra("classId")) {
            Log.d(TAG, "### setData(), called ClassId" + getIntent().getIntExtra("classId", 0));
        }
        if (!String.valueOf(getIntent().getIntExtra("classId", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("classId", 0)).equals("")) {
            classId = getIntent().getIntExtra("classId", 0);
        }
        if (!String.valueOf(getIntent().getIntExtra("subjectId", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("subjectId", 0)).equals("")) {
            subjectId = getIntent().getIntExtra("subjectId", 0);
        }
        if (!String.valueOf(getIntent().getIntExtra("homeWorkId", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("homeWorkId", 0)).equals("")) {
            homeWorkId = String.valueOf(getIntent().getIntExtra("homeWorkId", 0));
        }

        // A "date" extra is required: getStringExtra returns null when it is missing, and isEmpty
        // is called on the result directly.
        if (!getIntent().getStringExtra("date").isEmpty() && !getIntent().getStringExtra("date").equals("")) {
            date = getIntent().getStringExtra("date");
        }

        // year stays null when the extra is missing or empty.
        if (getIntent().getStringExtra("year") != null && !getIntent().getStringExtra("year").equals("")) {
            year = getIntent().getStringExtra("year");
        }
        Log.d(TAG, "### InstituteId : " + AppUtils.UserSession.getInstituteId());
        Log.d(TAG, "### SubjectId : " + subjectId);
        Log.d(TAG, "### RolId : " + AppUtils.UserSession.getRoleId());
        Log.d(TAG, "### DepartmentId : " + departmentId);
        Log.d(TAG, "### ClassId : " + classId);
        Log.d(TAG, "### HomeworkId : " + homeWorkId);

        // Runs before the adapter exists; because the request is queued, its response comes after
        // the adapter below is attached.
        loadStudents();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHomeworkReport.setLayoutManager(mLayoutManager);
        // The adapter shares the students and displayedStudents lists and reports back through
        // three listeners: call clicks, filtered counts and filtered lists.
        adapter = new HomeWorkStudentAdapter(this, students, displayedStudents, new StudentClickListener(this), new EmptyStateListener(this), new FilteredListListener(this));
        rvHomeworkReport.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        btnSubmit.setOnClickListener(new SubmitButtonClickListener(this));
    }

    /**
     * Asks which recipients get an SMS, checks the balance, stores the send flags and submits. If
     * building the dialog throws, the exception is logged and no dialog is shown.
     */
    final void showSubmitDialog() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            @SuppressLint("InflateParams") View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_attendance_submit, null);
            Button btSubmit = (Button) dialogView.findViewById(R.id.btElementSubmit);
            TextView tvShowResult = (TextView) dialogView.findViewById(R.id.tvElementShowResult);
            tvShowResult.setVisibility(View.VISIBLE);
            final CheckBox cbSendNonApp = (CheckBox) dialogView.findViewById(R.id.cbElementSendNonApp);
            final CheckBox cbSendParent = (CheckBox) dialogView.findViewById(R.id.cbElementSendParent);
            final CheckBox cbSendStudent = (CheckBox) dialogView.findViewById(R.id.cbElementSendStudent);
            final CheckBox cbSendParent2 = (CheckBox) dialogView.findViewById(R.id.cbElementSendParent2);
            TextView available_sms = (TextView) dialogView.findViewById(R.id.tvElementSms);


            // The balance comes from prefs and shows 0 if it was never stored.
            available_sms.setText(getString(R.string.balance_sms) + " " + PrefsHelper.get("remainingBalance", 0));

            btSubmit.setOnClickListener(view -> {
                // Checked on each tap, so the checkbox state at that moment decides.
                boolean canSend = canSubmit(cbSendStudent.isChecked(), cbSendParent.isChecked(), cbSendParent2.isChecked());
                if (!canSend) {
                    Toast.makeText(HomeWorkStudentListActivity.this, getString(R.string.insufficient_balance), Toast.LENGTH_LONG).show();
                    // submitDialog is assigned below before show, so it is set by the time the
                    // button can be tapped.
                    submitDialog.dismiss();
                } else {
                    // Each checkbox maps to "1" or "0"; for example, with only parent checked,
                    // nonApp is "0", parent "1", parent2 "0" and student "0".
                    if (cbSendNonApp.isChecked()) {
                        sendNonAppFlag = "1";
                    } else {
                        sendNonAppFlag = "0";
                    }
                    if (cbSendParent.isChecked()) {
                        sendParentFlag = "1";
                    } else {
                        sendParentFlag = "0";
                    }
                    if (cbSendParent2.isChecked()) {
                        sendParent2Flag = "1";
                    } else {
                        sendParent2Flag = "0";
                    }
                    if (cbSendStudent.isChecked()) {
                        sendStudentFlag = "1";
                    } else {
                        sendStudentFlag = "0";
                    }

                    String name = PrefsHelper.get("user112", "");
                    SimpleDateFormat before = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    // Offline, nothing is sent: the dialog stays open. The sync below uses a
                    // different connectivity check and shows a toast when that check fails.
                    if (!CommonUtil.isNetworkAvailable(context)) {
                        Toast.makeText(HomeWorkStudentListActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The sync task starts right after the submit request is queued, not after its
                    // response arrives.
                    submitStatus();
                    if (CommonUtils.checkNetworkConnectivity(HomeWorkStudentListActivity.this)) {
                        CalendarSyncTask syncTask = new CalendarSyncTask(HomeWorkStudentListActivity.this, false);
                        syncTask.execute(HomeWorkStudentListActivity.this);
                    } else {
                        Toast.makeText(HomeWorkStudentListActivity.this, R.string.data_saved_network_connected_sync, Toast.LENGTH_LONG).show();
                    }

                    // Dismissed only on the online path; the offline return above leaves the
                    // dialog open.
                    submitDialog.dismiss();
                }
            });

            builder.setView(dialogView);
            // Back or an outside tap closes the dialog without submitting.
            builder.setCancelable(true);


            submitDialog = builder.create();

            submitDialog.show();


        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Returns true when no SMS recipient is checked or the stored balance is above 0; the non-app
     * box is not part of the check. For example, student checked with balance 0 gives false, with
     * balance 5 gives true, and nothing checked gives true at any balance. If reading the pref
     * fails, the balance stays 0.
     */
    private boolean canSubmit(boolean cbStudent, boolean cbParent1, boolean cbParent2) {
        int remainingBal = 0;
        try {
            remainingBal = PrefsHelper.get("remainingBalance", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (!cbParent1 && !cbStudent && !cbParent2) || remainingBal > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_report);
        // Binding must come before initViews, which uses rvHomeworkReport and btnSubmit.
        ButterKnife.bind(this);
        new HomeWorkStudentListActivity.FocusFreeScrollView(this);
        stringList = new ArrayList<>();
        // Create a ArrayList
        homeworkResponses = new ArrayList<>();
        attendanceList = new ArrayList<>();
        calendarList = new ArrayList<>();
        // students must exist before initViews, which passes it to the adapter.
        students = new ArrayList<>();
        requestParams = new HashMap<>();
        initViews();
    }

    /**
     * A ScrollView whose onRequestFocusInDescendants returns true, reporting focus as handled
     * without giving it to any child, so its children do not take focus on their own.
     */
    public class FocusFreeScrollView extends ScrollView {
        public FocusFreeScrollView(Context context) {
            super(context);
        }

        @Override
        protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
            return true;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_homework_student, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search_attendance);
        // The menu item's action view must be a SearchView for this cast to succeed.
        searchView = (SearchView) searchItem.getActionView();
        searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        try {
            // Uses reflection on TextView's private cursor field to set a custom drawable; if the
            // field is missing or cannot be accessed, the exception is logged and the default
            // cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.searchview_cursor); // Use a custom cursor drawable for the search field
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every change to the search text filters the adapter.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches fall through to super, so the item is still passed on after finishing or
        // showing the tooltip.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.actionInfo) {
            showTooltip(R.id.actionInfo);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 29 is handled; when it is granted, the contact sheet reopens for the
        // current position.
        if (requestCode == 29) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "permission granted");
                showContactDialog();
            } else {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // firstrun defaults to true, so the prompt is posted only on the first resume ever; the
        // flag is written false on every resume, even for roles that never see the prompt.
        if (PrefsHelper.get("firstrun", true)) {
            if (AppUtils.UserSession.isTeacher() || AppUtils.UserSession.isAdmin()) {
                // Posted with a 300 ms delay on the main thread's looper.
                new Handler().postDelayed(new ActionInfoRunnable(this), 300);
            }
        }
        PrefsHelper.put("firstrun", false);
        PrefsHelper.commit();
    }

    @Override
    protected void onDestroy() {
        // submitDialog is static, so it outlives this activity; dismissing it and setting it to
        // null here drops the reference to a dialog built with this activity.
        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Disables bgLayout and shows a tap-target prompt on the view with the given id.
     */
    final void showTooltip(int id) {

        AppUtils.setLayoutEnabled(bgLayout, false);

        Log.i(TAG, "showTooltip: called ############## ");
        // Set to null just before the check, so a new builder is always made. toolTip is created
        // only while it is null and is kept until ToolTipStateListener clears it, while the
        // builder's show() puts up a prompt on every call.
        toolTipBuilder = null;
        if (toolTipBuilder == null) {
            toolTipBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(activity);
            toolTipBuilder.setTarget(id);
            toolTipBuilder.setPrimaryText(getString(R.string.toolTipHomeWorkPublished));
            toolTipBuilder.setSecondaryText(getString(R.string.toolTipHomeWorkPublishedMessage));
            toolTipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.fbutton_color_carrot));
            toolTipBuilder.setPromptStateChangeListener(new ToolTipStateListener(this));
            if (toolTip == null)
                toolTip = toolTipBuilder.create();

            toolTipBuilder.show();
        }

    }

    /**
     * Static; holds the last dialog built by showSubmitDialog and is cleared in onDestroy.
     */
    static AlertDialog submitDialog;
}
