/*
 * Shows the signed-in user's exams as a paged list loaded from a web service, and lets the user
 * narrow it through a bottom-sheet filter of department, standard, class, subject, status and date
 * range. Each filter choice is kept in an activity field, mostly lists of id strings, and
 * loadExamList reads all of them on every request, so a changed field only takes effect on the
 * next load. The selection dialogs share one SelectionAdapter whose mode picks the data list, and
 * callbacks built with this activity write the choices back. The exam actions post the examId
 * field, which must be set before they run.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.adapter.ExamScheduleListAdapter;
import com.fensaro.model.ClassObjects;
import com.fensaro.model.ExamScheduleExamListModel;
import com.fensaro.model.StandardObject;
import com.fensaro.model.SubjectData;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.Member;
import app.attendance.model.SectionRecord;
import app.attendance.model.StudentRecord;
import app.attendance.model.UserProfile2;
import app.attendance.ui.dialog.NumberPickerDialog;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Extends BaseActivity, which supplies the activity and context fields and showProgress used
 * throughout for dialogs, toasts, resources and the loading overlay.
 */
public class ExamScheduleListActivity extends BaseActivity {
    final static String TAG = "com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivity";

    @BindView(R.id.rvExamList)
    RecyclerView rvExamList;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.fabCreateExam)
    FloatingActionButton fabCreateExam;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.etAddEventDepartment)
    EditText etAddEventDepartment;
    @BindView(R.id.llAddEventClassAudience)
    LinearLayout llAddEventClassAudience;
    @BindView(R.id.etSelectStandard)
    EditText etSelectStandard;
    @BindView(R.id.etAddEventClass)
    EditText etAddEventClass;
    @BindView(R.id.etAddEventSubject)
    EditText etAddEventSubject;
    @BindView(R.id.linearEntryList)
    LinearLayout linearEntryList;
    @BindView(R.id.linearExamSchedulesContainer)
    LinearLayout linearExamSchedulesContainer;
    @BindView(R.id.linearMyResultContainer)
    LinearLayout linearMyResultContainer;
    @BindView(R.id.cardViewMyResultContainer)
    CardView cardViewMyResultContainer;
    @BindView(R.id.btnFilterExamList)
    Button btnFilterExamList;
    @BindView(R.id.btnClerFilerExamList)
    Button btnClerFilerExamList;
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.etStatusList)
    EditText etStatusList;
    @BindView(R.id.etFilterFromDate)
    EditText etFilterFromDate;
    @BindView(R.id.etFilterToDate)
    EditText etFilterToDate;
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;


    ExamScheduleExamListModel examListModel;
    /**
     * Passed to the adapter in setupRecyclerView; the Filter button clears it in place and calls
     * notifyDataSetChanged before reloading, so the old rows disappear before the new request is
     * sent.
     */
    List<ExamScheduleExamListModel.DataBean> examList = new ArrayList<>();
    ExamScheduleListAdapter adapter;

    /**
     * The exam targeted by declareResult, deleteExam, publishExam and deleteExamResult; none of
     * them takes the exam as an argument, so this must hold the right id before any of them is
     * called.
     */
    int examId;
    int optionsViewId;
    /**
     * Filled once in initViews from the records for the stored institute id; the department dialog
     * lists exactly these entries in this order.
     */
    private List<Department2> departments = new ArrayList<>();
    /**
     * Set in initViews to the department whose id matches the stored selected_dept_id, or left
     * null when none matches; the class, standard and subject lookups all query this department's
     * Realm lists.
     */
    Department2 selectedDepartment;

    /**
     * Ids of the checked entries, kept as strings; loadExamList turns each list into a
     * comma-separated value with no spaces, so a list holding 3 and 7 is sent as 3,7 and an empty
     * list as an empty string.
     */
    List<String> standardIds = new ArrayList<>();
    /**
     * Status codes taken from StatusOption ids rather than list positions; for user types 3 and 4
     * loadExamList widens some combinations before sending.
     */
    List<String> statusIds = new ArrayList<>();
    List<String> classIds = new ArrayList<>();
    List<String> subjectIds = new ArrayList<>();
    /**
     * Read by buildSubjectFields and emptied by clearSelections; openSubjectDialog declares a
     * local list of the same name, so that method leaves this field unchanged.
     */
    List<SubjectData> subjectDataList = new ArrayList<>();
    private RealmResults<DeptRecord> institutes = null;

    /**
     * Passed with dialogStart and dialogEnd to NumberPickerDialog in showNumberPicker, so all
     * three must be set before that call.
     */
    int maxValue;
    private LinearLayoutManager layoutManager;
    private int firstVisiblePosition;
    SelectionAdapter standardAdapter;
    SelectionAdapter statusAdapter;
    /**
     * Shared by both date pickers; each call replaces the dialog held here with a new one.
     */
    private DatePickerDialog datePickerDialog;
    NumberPickerDialog numberPickerDialog;
    Calendar currentCalendar;
    SelectionAdapter subjectAdapter;
    private List<String> statusLabels = new ArrayList<>();
    List<StatusOption> statusOptions = new ArrayList<>();

    /**
     * Created in initViews and set hidden there; onBackPressed and the filter menu item read its
     * state, so it must exist before the first back press or menu tap.
     */
    BottomSheetBehavior bottomSheetBehavior;
    List<ClassRoom> classRooms = new ArrayList<>();
    /**
     * Holds whichever selection dialog was opened last; every open method overwrites it, so only
     * the newest dialog can be reached through this field.
     */
    androidx.appcompat.app.AlertDialog selectionDialog;
    SelectionAdapter classDialogAdapter = null;


    /**
     * The yyyy-MM-dd pattern with Locale.US keeps digits and fields in ASCII whatever the device
     * locale; both date pickers build it again before showing.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


    MaterialTapTargetPrompt.Builder tooltipBuilder = null;
    /**
     * The info menu item opens a tooltip only while this is null, and each tooltip method creates
     * a prompt into it only when it is null, so once set it stays set until something clears it.
     */
    MaterialTapTargetPrompt tooltipView;
    UserProfile2 currentUser;
    SharedPreferences preferences = null;

    /**
     * Sent as the search parameter; the empty default sends no search text.
     */
    String searchQuery = "";
    String selectedValue;
    private int viewMode = 0;
    /**
     * Sent as department_id; the clear and close actions put it back to 0.
     */
    int departmentId = 0;
    /**
     * The clear, close and Filter actions set this to 1 and initViews sets it to 0.
     */
    int reloadFlag = 0;
    int dialogStart = 0;
    /**
     * These four flags are sent as send_sms, send_sms_parent1, send_sms_parent2 and
     * dont_sms_to_app_user in every exam action request; initViews sets all of them to 0.
     */
    int sendSms = 0;
    int sendSmsParent1 = 0;
    int sendSmsParent2 = 0;
    int dontSmsToAppUser = 0;
    int dialogEnd = 0;
    /**
     * Row offset for paging in steps of 10, matching the limit that loadExamList sends;
     * loadNextPage adds 10 and the filter actions reset it to 0, so page three starts at offset
     * 20.
     */
    int offset = 0;
    int pendingCount = 0;
    /**
     * Sent as the from and to parameters; empty strings send no date bound.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Emptied by the spinner setup and by both filter resets; loadExamList sends statusIds, not
     * this field.
     */
    String statusFilter = "";
    /**
     * Set to 1 by loadNextPage and to 0 by the Filter button and initViews, each time just before
     * a load.
     */
    int pageReset = 0;
    int lastOffset = 0;


    /**
     * Opens a date picker preset to today and hands the chosen date to a listener built with this
     * activity; unlike showToDatePicker it sets no minimum date.
     */
    private void showFromDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this,
                new ExamScheduleListDateSetListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Same preset as the from-date picker but with its own listener, so the two picks land in
     * different fields.
     */
    private void showToDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this,
                new ExamScheduleListToDateSetListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The earliest date that can be picked comes from currentCalendar once a from-date has
        // set it; before that no minimum applies.
        if (currentCalendar != null)
            datePickerDialog.getDatePicker().setMinDate(currentCalendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Starts by clearing subjectIds, so an earlier subject choice is dropped whenever this runs
     * after the class choice changes.
     */
    final void updateSubjectList() {
        subjectIds.clear();
        Log.e(TAG, "updateSubjectList currentSelectedDepartment: " + selectedDepartment);
        // With no department chosen the subject field is hidden and no query is made.
        if (selectedDepartment != null) {
            RealmQuery<ClassRoom> mQuery = selectedDepartment.getClassrooms().where();
            Log.e(TAG, "updateSubjectList mQuery: " + mQuery.toString());

            // Every class id except the last is added followed by or(), and the last without it, so
            // the chain ends on a condition. With no class ids the query has no class condition.
            if (classIds.size() > 0) {
                for (int j = 0; j < classIds.size() - 1; j++) {
                    mQuery.equalTo("class_id", Integer.valueOf(classIds.get(j)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(classIds.get(classIds.size() - 1)));
            }

            Log.e(TAG, "updateSubjectList: " + mQuery.toString());
            // The conditions built above are evaluated together here; with no class ids this
            // returns every classroom of the department.
            RealmResults<ClassRoom> results = mQuery.findAll();
            List<SectionRecord> list = new ArrayList<>();
            // When no classroom matches, the subject field keeps whatever visibility and text it
            // already had.
            if (results != null && results.size() > 0) {
                for (ClassRoom classRoom : results) list.addAll(classRoom.getSubjects());
                // No subjects across the matched classrooms hides the subject field; since
                // subjectIds was just emptied, a non-empty subject list makes the field visible
                // with the select-subject hint.
                if (list.size() == 0) {
                    etAddEventSubject.setVisibility(View.GONE);
                } else if (subjectIds.size() == list.size()) {
                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setText("All Subjects");
                } else {
                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setHint(getString(R.string.select_subject));
                }
            }
        } else etAddEventSubject.setVisibility(View.GONE);
    }


    /**
     * Any state other than hidden, collapsed or expanded alike, counts as an open sheet: the first
     * back press only hides it and clears the dim background, and a later press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * ButterKnife.bind must follow setContentView so the bound fields find their views; initViews
     * then relies on those fields being set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_list);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Wires the search action's view to a query listener built with this activity and, when that
     * view exists, to this activity's searchable configuration from SearchManager.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menu.findItem(R.id.action_filter);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (menuItem != null) {
            searchView = (SearchView) menuItem.getActionView();
            searchView.setOnQueryTextListener(new ExamScheduleListSearchListener(this));
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter:
                // openFilterSheet runs before the toggle below, so the sheet callback, peek height
                // and dim background are set on every tap; the toggle then expands a hidden sheet
                // and hides it in any other state.
                openFilterSheet();
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // The dim colour goes on coordinateLayout while the sheet is expanded and the
                    // transparent one when it is hidden, the same pair used by onBackPressed and
                    // the close button.
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                return true;
            // The calendar item is consumed here without any action.
            case R.id.action_calender:
                return true;
            case R.id.actionInfo:
                // A tooltip opens only while tooltipView is null; students and parents get the
                // published-exam tooltip, everyone else the create-exam one, both aimed at the
                // info item.
                if (tooltipView == null) {
                    if (AppUtils.UserSession.isStudent() || AppUtils.UserSession.isParent()) showExamPublishedTooltip(R.id.actionInfo);
                    else showCreateExamTooltip(R.id.actionInfo);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the list on every resume with the current offset and filters, so coming back from
     * another screen requests data again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadExamList();

        // The firstrun preference defaults to true, so the tooltip appears on the first resume
        // only: students and parents get a runnable posted after 300 ms, others the create-exam
        // tooltip on the create button at once.
        if (PrefsHelper.getBoolean("firstrun", true)) {
            if (AppUtils.UserSession.isStudent() || AppUtils.UserSession.isParent()) {
                new Handler().postDelayed(new ExamScheduleListActionInfoRunnable(this), 300);
            } else {
                showCreateExamTooltip(R.id.fabCreateExam);
            }

        }
        // Written false and saved on every resume, which is what keeps the tooltip above from
        // showing a second time.
        PrefsHelper.putBoolean("firstrun", false);
        PrefsHelper.save();

    }

    /**
     * Handles every bound filter view; a department must be chosen before standard, class or
     * subject, and a standard too while its field is visible.
     */
    @OnClick({R.id.etFilterFromDate, R.id.etFilterToDate, R.id.linearExamSchedulesContainer, R.id.linearMyResultContainer, R.id.btnFilterExamList, R.id.btnClerFilerExamList, R.id.etAddEventDepartment, R.id.etSelectStandard, R.id.etAddEventClass, R.id.etAddEventSubject, R.id.ibBottomSheetClose, R.id.etStatusList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets every filter field and id list like the close button, but sends no request;
            // the list only changes on the next load, such as the Filter button or a resume.
            case R.id.btnClerFilerExamList:
                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                reloadFlag = 1;
                classIds.clear();
                standardIds.clear();
                subjectIds.clear();
                statusIds.clear();
                offset = 0;
                fromDate = "";
                toDate = "";
                statusFilter = "";
                break;
            // Opens the department dialog after hiding the keyboard so the dialog is not covered
            // by it.
            case R.id.etAddEventDepartment:
                if (departments != null) {
                    hideKeyboard(activity);
                    openDepartmentDialog();
                }
                break;
            case R.id.etSelectStandard:
                hideKeyboard(activity);
                // The department check trims the field text, so a field holding only spaces still
                // counts as empty.
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    openStandardDialog();
                }
                break;
            // Class selection needs a department, and a standard too while the standard field is
            // visible, because openClassSelectionDialog limits classes by the chosen standards in
            // that case.
            case R.id.etAddEventClass:
                hideKeyboard(activity);
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else {
                    if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    } else {
                        openClassSelectionDialog();
                    }
                }
                break;
            case R.id.etFilterFromDate:
                hideKeyboard(activity);
                showFromDatePicker();
                break;
            case R.id.etFilterToDate:

                hideKeyboard(activity);
                showToDatePicker();
                break;
            // Subject selection needs department, standard when visible, and class in that order;
            // each missing step shows its own message and stops.
            case R.id.etAddEventSubject:
                hideKeyboard(activity);
                if (TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(activity, "Please select department", Toast.LENGTH_SHORT).show();
                } else {
                    if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.isEmpty(etAddEventClass.getText().toString())) {
                            Toast.makeText(activity, "Please select class", Toast.LENGTH_SHORT).show();
                        } else {

                            openSubjectDialog();
                        }
                    }
                }
                break;
            // Statuses need no earlier choice, since their options depend only on the user type.
            case R.id.etStatusList:
                hideKeyboard(activity);
                openStatusDialog();
                break;
            // Closing the sheet resets every filter like the clear button and then reloads from
            // offset 0, so closing always shows the unfiltered first page.
            case R.id.ibBottomSheetClose:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                reloadFlag = 1;
                classIds.clear();
                standardIds.clear();
                subjectIds.clear();
                statusIds.clear();
                offset = 0;
                fromDate = "";
                toDate = "";
                statusFilter = "";
                loadExamList();
                break;
            case R.id.linearExamSchedulesContainer:
                openDateWiseList();
                break;
            // Opens the subject-wise result summary screen; the card holding this view is only
            // visible to students and parents.
            case R.id.linearMyResultContainer:
                startActivity(new Intent(this, ExamResultSubjectWiseSummeryActivity.class));
                break;
            // Applies the current filters from the first page: offset returns to 0, the shown rows
            // are dropped at once, then the list is requested again.
            case R.id.btnFilterExamList:
                reloadFlag = 1;
                pageReset = 0;
                offset = 0;
                examList.clear();
                adapter.notifyDataSetChanged();
                loadExamList();
                break;
        }
    }


    /**
     * Advances offset by one page of 10, the same size as the limit loadExamList sends, and
     * requests it; offsets go 0, 10, 20 as pages are loaded.
     */
    final void loadNextPage() {
        pageReset = 1;
        this.offset += 10;
        loadExamList();
    }


    /**
     * Relies on selectedDepartment being set, since its classrooms are queried directly; the click
     * handler only checks that the department field has text.
     */
    private void openClassSelectionDialog() {
        linearEntryList.requestFocus();
        Department2 currentDepartment = this.selectedDepartment;
        classRooms.clear();
        if (etSelectStandard.getVisibility() == View.VISIBLE) {
            // One query per chosen standard, with all results appended to classRooms; an empty
            // standardIds leaves the list empty and ends in the no-records message.
            for (int i = 0; i < standardIds.size(); i++) {
                List<ClassRoom> itemRecords = new ArrayList<>();
                RealmQuery<ClassRoom> query = currentDepartment.getClassrooms().where();
                query.equalTo("standard_id", Integer.valueOf(Integer.parseInt(standardIds.get(i))));
                RealmResults<ClassRoom> classRoomRealmResults = query.findAll();
                if (classRoomRealmResults != null) {
                    classRooms.addAll(classRoomRealmResults);
                }
            }
        } else {
            List<ClassRoom> itemRecords = new ArrayList<>();
            RealmQuery<ClassRoom> query = currentDepartment.getClassrooms().where();
            RealmResults<ClassRoom> classRoomRealmResults = query.findAll();
            if (classRoomRealmResults != null) {
                classRooms.addAll(classRoomRealmResults);
            }
        }


        // The set drops entries that ClassObjects treats as equal, so a class returned by several
        // queries appears once; a HashSet keeps no order, so the dialog order can differ from the
        // Realm order.
        Set<ClassObjects> classObjectSet = new HashSet<>();

        for (int i = 0; i < classRooms.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(classRooms.get(i).getClassId());
            classObjects.setClassName(classRooms.get(i).getClassName());
            classObjects.setSubjects2(classRooms.get(i).getSubjects());
            classObjectSet.add(classObjects);
        }
        // classRooms is emptied and refilled with new ClassRoom objects built with new, which are
        // unmanaged Realm objects, so setEnabled below changes only these and not stored records.
        classRooms.clear();

        List<ClassObjects> classObjects = new ArrayList<>(classObjectSet);
        for (int i = 0; i < classObjects.size(); i++) {
            Log.i(TAG, "openSubjectSelectionDialog: id >> " + classObjects.get(i).getClassId());
            Log.i(TAG, "openSubjectSelectionDialog: name >> " + classObjects.get(i).getClassName());
            ClassRoom classRoom = new ClassRoom();
            classRoom.setClassId(classObjects.get(i).getClassId());
            classRoom.setClassName(classObjects.get(i).getClassName());
            classRoom.setSubjects(classObjects.get(i).getSubjects2());
            classRooms.add(classRoom);
        }

        // A class is disabled when any one of its subjects has no member of the selected
        // department linked to that class and subject; a class with no subjects stays enabled.
        for (int i = 0; i < classRooms.size(); i++) {
            if (hasUnmatchedSubject(classRooms.get(i))) {
                classRooms.get(i).setEnabled(false);
            } else {
                classRooms.get(i).setEnabled(true);
            }
        }

        // When no class is left, the shared no-records message is shown instead of a dialog.
        if (classRooms != null && classRooms.size() > 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(view);
            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new DismissDialogListener(this));
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ClassSelectionConfirmListener(this));
            ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Class");
            ListView listView = view.findViewById(R.id.lvDialogClass);
            // The mode 3 adapter copies classIds into its own list when built, so earlier choices
            // open ticked and ticks in the dialog change that list rather than classIds itself.
            classDialogAdapter = new SelectionAdapter(3, classRooms);
            listView.setAdapter(classDialogAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(listView);
            builder.setCancelable(true);
            selectionDialog = builder.create();
            selectionDialog.show();
        } else {
            NetworkUtil.showNoRecordsMessage(activity);
        }
    }

    /**
     * Department mode has no OK or Cancel button: a tap on a row is the selection, made through
     * the row's own click listener.
     */
    private void openDepartmentDialog() {
        linearEntryList.requestFocus();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        builder.setCancelable(true);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        ListView listView = view.findViewById(R.id.lvDialogClass);
        // This local adapter shadows the activity's adapter field, so the exam list adapter is
        // left untouched.
        SelectionAdapter adapter = new SelectionAdapter(1, departments);
        listView.setAdapter(adapter);
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        selectionDialog = builder.create();
        selectionDialog.show();
    }

    /**
     * Builds StandardObject entries from the department's standards for the OK listener, using the
     * rank label as the standard id; the dialog list shows the StudentRecord standards directly,
     * and mode 2 also matches ticks by rank label, so both sides use the same id.
     */
    private void openStandardDialog() {
        linearEntryList.requestFocus();
        List<StandardObject> standardArrayList = new ArrayList<>();
        RealmList<StudentRecord> departmentStandards = selectedDepartment.getStandards();
        if (departmentStandards != null && departmentStandards.size() > 0) {
            for (int i = 0; i < departmentStandards.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId(departmentStandards.get(i).getRankLabel() + "");
                standardObject.setStandardName(departmentStandards.get(i).getNameLabel());
                standardArrayList.add(standardObject);
            }
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new ExamScheduleListCancelClick2(this));
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ExamScheduleListStandardApplyClick(this, standardArrayList));
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(R.string.selectStandard);
        ListView listView = view.findViewById(R.id.lvDialogClass);
        standardAdapter = new SelectionAdapter(2, departmentStandards);
        listView.setAdapter(standardAdapter);
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        builder.setCancelable(true);
        selectionDialog = builder.create();
        selectionDialog.show();
    }


    /**
     * Rebuilds statusOptions on each open; user types 3 and 4 see two options and everyone else
     * five, with codes 0, 1, 2, 4 and 5, so code 3 is never offered.
     */
    private void openStatusDialog() {
        linearEntryList.requestFocus();
        statusOptions.clear();
        if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4") || AppUtils.UserSession.getUserType().equalsIgnoreCase("3")) {
            // For user types 3 and 4, code 2 carries the exam-published label, while for other
            // users the same code 2 is labelled fill marks.
            statusOptions.add(new StatusOption(1, context.getResources().getString(R.string.see_result)));
            statusOptions.add(new StatusOption(2, context.getResources().getString(R.string.exam_published)));
        } else {
            statusOptions.add(new StatusOption(0, context.getResources().getString(R.string.publish_now)));
            statusOptions.add(new StatusOption(1, context.getResources().getString(R.string.see_result)));
            statusOptions.add(new StatusOption(2, context.getResources().getString(R.string.fill_marks)));
            statusOptions.add(new StatusOption(4, context.getResources().getString(R.string.submit_result)));
            statusOptions.add(new StatusOption(5, context.getResources().getString(R.string.declare_result)));
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new ExamScheduleListCancelClick(this));
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ExamScheduleListStatusApplyClick(this));
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(R.string.select_status);
        ListView listView = view.findViewById(R.id.lvDialogClass);
        // The mode 6 adapter starts from the current statusIds, so earlier status choices open
        // ticked.
        statusAdapter = new SelectionAdapter(6, statusOptions);
        listView.setAdapter(statusAdapter);
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        builder.setCancelable(true);
        selectionDialog = builder.create();
        selectionDialog.show();
    }

    /**
     * Gathers the subjects of the chosen classes in the selected department and offers them once
     * each; nothing at all happens when no department is selected.
     */
    private void openSubjectDialog() {
        linearEntryList.requestFocus();

        if (selectedDepartment != null) {
            RealmQuery<ClassRoom> mQuery = selectedDepartment.getClassrooms().where();
            if (classIds.size() > 0) {
                for (int j = 0; j < classIds.size(); j++) {
                    mQuery.equalTo("class_id", Integer.valueOf(classIds.get(j)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(classIds.get(0)));
            }
            RealmResults<ClassRoom> results = mQuery.findAll();
            List<SectionRecord> list = new ArrayList<>();
            if (results != null) {
                for (ClassRoom classRoom : results) {
                    list.addAll(classRoom.getSubjects());
                }
            }


            // Removes subjects repeated across classes as far as SubjectData equality allows, then
            // rebuilds plain SectionRecord objects for the adapter.
            Set<SubjectData> subjectDataSet = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(list.get(i).getIdLabel());
                subjectData.setSubjectName(list.get(i).getTitleLabel());
                subjectDataSet.add(subjectData);
            }
            // The same list is reused: cleared of the Realm subjects and refilled with the
            // de-duplicated ones, and this one list goes to both the OK listener and the adapter.
            list.clear();

            List<SubjectData> subjectDataList = new ArrayList<>(subjectDataSet);
            for (int i = 0; i < subjectDataList.size(); i++) {
                Log.i(TAG, "openSubjectSelectionDialog: id >> " + subjectDataList.get(i).getId());
                Log.i(TAG, "openSubjectSelectionDialog: name >> " + subjectDataList.get(i).getSubjectName());
                SectionRecord sectionRecord = new SectionRecord();
                sectionRecord.setIdLabel(subjectDataList.get(i).getId());
                sectionRecord.setTitleLabel(subjectDataList.get(i).getSubjectName());
                list.add(sectionRecord);
            }


            // With no subjects a short toast is shown and no dialog opens.
            if (list.size() == 0) {
                Toast.makeText(context, "No subjects found", Toast.LENGTH_SHORT).show();
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
                builder.setView(view);
                view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new DismissPopupClickListener(this));
                ((TextView) view.findViewById(R.id.tvDialogClass)).setHint(getString(R.string.select_subject));
                view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new SubjectSelectConfirmListener(this, list));
                ListView listView = view.findViewById(R.id.lvDialogClass);
                ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Subject");
                subjectAdapter = new SelectionAdapter(4, list);
                listView.setAdapter(subjectAdapter);
                CommonUtils.setListViewHeightBasedOnChildren(listView);
                builder.setCancelable(true);
                selectionDialog = builder.create();
                selectionDialog.show();
            }

        }

    }

    /**
     * Hides the action bar, and if the sheet is already expanded collapses it and shows the bar
     * again; the callback set here replaces any earlier one, so repeated calls do not stack
     * callbacks.
     */
    private void openFilterSheet() {
        getSupportActionBar().hide();
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            getSupportActionBar().show();
        }
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        bottomSheetBehavior.setBottomSheetCallback(new ExamListBottomSheetCallback(this));
    }


    /**
     * Posts a result declaration for examId; position is not used in the request. The reply goes
     * to listeners built with this activity.
     */
    final void declareResult(int position) {
        String Url = "https://portal.example/api/examscheduler_new/declare_result";
        Map<String, String> params = new HashMap<>();
        // Students send their student institute-user id, everyone else their own institute-user
        // id.
        if (AppUtils.UserSession.isStudent())
            params.put("inst_user_id", AppUtils.UserSession.getStudentInstUserId());
        else
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        // The four notification flags go with every exam action exactly as currently stored, each
        // as 0 or whatever was set before the call.
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logRequest("callWebserviceExamScheduleExamDeclareResult", Url, params);
        showProgress();
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, Url, params, new ExamScheduleListDeclareResultListener(this), new ExamScheduleListFailureListener(this));
        // With Volley's default backoff multiplier of 1 each retry doubles the timeout, so
        // attempts may wait 300 s, 600 s and 1200 s before failing.
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamDeclareResult");
    }

    /**
     * Same parameter set as declareResult; position is handed to the success listener, as in
     * deleteExamResult but not in declare or publish.
     */
    final void deleteExam(int position) {
        String Url = "https://portal.example/api/examscheduler_new/delete_exam";
        Map<String, String> params = new HashMap<>();
        if (AppUtils.UserSession.isStudent())
            params.put("inst_user_id", AppUtils.UserSession.getStudentInstUserId());
        else
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logRequest("callWebserviceExamScheduleExamDelete", Url, params);
        showProgress();
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, Url, params, new ExamScheduleListDeleteExamListener(this, position), new ExamScheduleListErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamDelete");
    }

    /**
     * Same parameters as the other exam actions, posted to the publish endpoint with its own
     * success and error listeners.
     */
    final void publishExam(int position) {
        String Url = "https://portal.example/api/examscheduler_new/publish_exam";
        Map<String, String> params = new HashMap<>();
        if (AppUtils.UserSession.isStudent())
            params.put("inst_user_id", AppUtils.UserSession.getStudentInstUserId());
        else
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logRequest("callWebserviceExamScheduleExamPublish", Url, params);
        showProgress();
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, Url, params, new ExamScheduleListPublishListener(this), new ExamScheduleListVolleyErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamPublish");
    }


    /**
     * Same parameters as the other exam actions; position is handed to the success listener along
     * with this activity.
     */
    final void deleteExamResult(int position) {
        String Url = "https://portal.example/api/examscheduler_new/delete_exam_result";
        Map<String, String> params = new HashMap<>();
        if (AppUtils.UserSession.isStudent())
            params.put("inst_user_id", AppUtils.UserSession.getStudentInstUserId());
        else
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logRequest("callWebserviceExamScheduleResultDelete", Url, params);
        showProgress();
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, Url, params, new ExamScheduleListDeleteResultListener(this, position), new ExamScheduleListRequestErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleResultDelete");
    }

    /**
     * Only the Delete button's listener receives position; Cancel goes to a dismiss listener, so
     * nothing is sent unless the positive button is pressed.
     */
    final void showDeleteConfirm(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.examSchedulerDeleteMessage));
        builder.setPositiveButton(getResources().getString(R.string.delete), new ConfirmActionListener(this, position));
        builder.setNegativeButton(getString(R.string.cancel), new DismissAlertClickListener(this));
        builder.create().show();
    }

    /**
     * A new picker is built on each call from the current dialogStart, maxValue and dialogEnd
     * fields, and its callback carries the row position.
     */
    final void showNumberPicker(int position) {
        numberPickerDialog = new NumberPickerDialog(activity, new ExamListPickerCallback(this, position), dialogStart, maxValue, dialogEnd);
        numberPickerDialog.show();
    }

    /**
     * Always builds a fresh builder, since the field is cleared just before the check; the prompt
     * targets the view id passed in.
     */
    final void showFilterTooltip(int optionsViewId) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(optionsViewId);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipFilterExamList));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipFilterExamListMessage));
            tooltipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.colorAccent));
            tooltipBuilder.setPromptStateChangeListener(new ScheduleListSearchTooltipDismissListener(this));
            if (tooltipView == null)
                tooltipView = tooltipBuilder.create();
            // Builder.show creates and shows its own prompt, so a prompt appears even when
            // tooltipView already held an earlier one.
            tooltipBuilder.show();
        }
    }

    /**
     * Disables the background layout at once and posts a runnable after 300 ms, then shows the
     * create-exam prompt on the given view id.
     */
    private void showCreateExamTooltip(int actionInfo) {
        AppUtils.setViewEnabled(bgLayout, false);
        new Handler().postDelayed(new DisableMenuClicksRunnable(this), 300);
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(actionInfo);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateExam));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateExamMessage));
            tooltipBuilder.setFocalColour(context.getResources().getColor(R.color.pink));
            tooltipBuilder.setPromptStateChangeListener(new ScheduleListInfoTooltipDismissListener(this));
            if (tooltipView == null)
                tooltipView = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Same pattern as the other tooltips with the card-option text, a white focal colour and its
     * own dismiss listener.
     */
    final void showExamCardOptionTooltip(int optionsViewId) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(optionsViewId);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipExamCardOption));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipExamCardOptionMessage));
            tooltipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.white));
            tooltipBuilder.setPromptStateChangeListener(new ScheduleListFilterSearchTooltipDismissListener(this));
            if (tooltipView == null)
                tooltipView = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Makes the filter and search items unclickable by looking them up from the root of the action
     * bar view; this needs the menu to be inflated, or the lookups return null.
     */
    final void showExamPublishedTooltip(int optionsViewId) {
        AppUtils.setViewEnabled(bgLayout, false);
        getActionBarView(activity).getRootView().findViewById(R.id.action_filter).setClickable(false);
        getActionBarView(activity).getRootView().findViewById(R.id.action_search).setClickable(false);

        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(optionsViewId);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipExamPublished));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipExamPublishedMessage));
            tooltipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.fbutton_color_carrot));
            tooltipBuilder.setPromptStateChangeListener(new ScheduleListFilterTooltipResetListener(this));
            if (tooltipView == null)
                tooltipView = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Same builder pattern with the publish-now text, a sun-flower focal colour and its own reset
     * listener.
     */
    final void showPublishNowTooltip(int optionsViewId) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(optionsViewId);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipStep2ExamPublishNoew));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipStep2ExamPublishNoewMessage));
            tooltipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.fbutton_color_sun_flower));
            tooltipBuilder.setPromptStateChangeListener(new ScheduleListInfoTooltipResetListener(this));
            if (tooltipView == null)
                tooltipView = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Students and parents get the plain see-result title, others the step title; the message text
     * is the same for all.
     */
    final void showSeeResultTooltip(int optionsViewId) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(optionsViewId);
            if (AppUtils.UserSession.isParent() || AppUtils.UserSession.isStudent())
                tooltipBuilder.setPrimaryText(getString(R.string.see_result));
            else
                tooltipBuilder.setPrimaryText(getString(R.string.toolTipStep6SeeResult));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipStep6SeeResultMessage));
            tooltipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.teal_400));
            tooltipBuilder.setPromptStateChangeListener(new ScheduleListFilterTooltipDismissListener(this));
            if (tooltipView == null)
                tooltipView = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Sends one page of up to 10 exams starting at offset, with every current filter and the
     * search text; order and dir are always empty.
     */
    final void loadExamList() {
        String url = "https://portal.example/api/examscheduler_new/exam_list";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.UserSession.getUserId());
        params.put("inst_user_id", AppUtils.UserSession.getLoginInstUserId());
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("department_id", departmentId + "");
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("order", "");
        params.put("dir", "");
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(10));
        params.put("search", searchQuery);

        // A list's toString, such as [3, 7], loses its brackets and spaces to give 3,7; an empty
        // list gives an empty string, which is sent as it is.
        String classIdsFinal = classIds.toString().replace("[", "");
        classIdsFinal = AppUtils.removeSpaces(classIdsFinal.replace("]", ""));
        String standardIdsFinal = standardIds.toString().replace("[", "");
        standardIdsFinal = AppUtils.removeSpaces(standardIdsFinal.replace("]", ""));
        String subjectIdsFinal = subjectIds.toString().replace("[", "");
        subjectIdsFinal = AppUtils.removeSpaces(subjectIdsFinal.replace("]", ""));
        String statusIdsFinal = statusIds.toString().replace("[", "");
        statusIdsFinal = AppUtils.removeSpaces(statusIdsFinal.replace("]", ""));

        // The class ids go under classroom_ids and the subject ids under subject_ids, while the
        // standard ids use the singular key standard_id.
        params.put("classroom_ids", classIdsFinal + "");
        params.put("standard_id", standardIdsFinal + "");
        params.put("subject_ids", subjectIdsFinal + "");
        params.put("from", fromDate);
        params.put("to", toDate);

        // For user types 3 and 4 the status is widened: 1,2 becomes 1,2,4,5 and 2 alone becomes
        // 2,4,5; any other value, including 1 alone or 2,1 in that order, is sent unchanged.
        if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4") || AppUtils.UserSession.getUserType().equalsIgnoreCase("3")) {
            if (statusIdsFinal.equalsIgnoreCase("1,2"))
                params.put("status", "1,2,4,5");
            else if (statusIdsFinal.equalsIgnoreCase("2"))
                params.put("status", "2,4,5");
            else
                params.put("status", statusIdsFinal);
        } else {
            params.put("status", statusIdsFinal);
        }
        AppUtils.logRequest("callWebserviceExamScheduleExamList", url, params);
        // During a swipe refresh the swipe spinner is kept instead of the progress overlay.
        if (!swipeRefresh.isRefreshing())
            showProgress();
        else
            swipeRefresh.setRefreshing(true);
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, url, params, new ScheduleExamListResponseListener(this), new ScheduleListErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamList");
    }


    /**
     * Drops the class and subject choices and all subject rows, leaving department, standard,
     * status and dates; the null check guards only the row removal.
     */
    final void clearSelections() {
        etAddEventSubject.setText("");
        classIds.clear();
        subjectDataList.clear();
        subjectIds.clear();
        classRooms.clear();
        if (linearEntryList != null) {
            linearEntryList.removeAllViews();
        }
    }


    private void openDateWiseList() {
        startActivity(new Intent(this, ExamScheduleDateWiseListActivity.class));
    }

    /**
     * Empties linearEntryList, then inflates one row per subjectDataList entry and attaches mark
     * watchers that carry the index i, so edits map back to the list by position.
     */
    final void buildSubjectFields() {
        linearEntryList.removeAllViews();
        for (int i = 0; i < subjectDataList.size(); i++) {
            View rowView = LayoutInflater.from(context).inflate(R.layout.single_exam_scheduler_subject_item, null);
            TextView txtSubjectName = rowView.findViewById(R.id.txtSubjectName);
            EditText edtTotalMarks = rowView.findViewById(R.id.edtTotalMarks);
            EditText edtPassingMarks = rowView.findViewById(R.id.edtPassingMarks);
            EditText edtDate = rowView.findViewById(R.id.edtDate);
            EditText edtTimes = rowView.findViewById(R.id.edtTimes);
            txtSubjectName.setText(subjectDataList.get(i).getSubjectName());
            edtTotalMarks.addTextChangedListener(new ExamScheduleListTotalMarksWatcher(this, i));
            edtPassingMarks.addTextChangedListener(new ExamScheduleListPassingMarksWatcher(this, i));
        }
    }

    /**
     * Appends five labels to statusLabels without clearing it first, so it must run once;
     * initViews is its only caller here.
     */
    private void setupStatusSpinner() {
        statusLabels.add(context.getResources().getString(R.string.publish_now));
        statusLabels.add(context.getResources().getString(R.string.see_result));
        statusLabels.add(context.getResources().getString(R.string.fill_marks));
        statusLabels.add(context.getResources().getString(R.string.submit_result));
        statusLabels.add(context.getResources().getString(R.string.declare_result));
        spFilterStatus.setItems(statusLabels);
        // Selecting index 0 shows the first label but leaves statusFilter empty, which changes
        // only through the selection listener.
        spFilterStatus.setSelectedIndex(0);
        statusFilter = "";
        spFilterStatus.setOnItemSelectedListener(new ExamScheduleListFilterSpinnerListener(this));
        spFilterStatus.setOnNothingSelectedListener(new ExamScheduleListSpinnerDismissListener(this));
    }

    /**
     * Scroll changes are observed on the NestedScrollView include, not on the RecyclerView, and
     * the observer gets the layout manager to read item positions.
     */
    final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        rvExamList.setLayoutManager(layoutManager);
        adapter = new ExamScheduleListAdapter(context, examList, new ExamScheduleListItemClickListener(this), new ExamScheduleItemClickListener(this), viewMode);
        rvExamList.setAdapter(adapter);
        include.setOnScrollChangeListener(new ExamScheduleListScrollObserver(this, layoutManager));
    }

    /**
     * Shows the up arrow, which onOptionsItemSelected routes to onBackPressed, so up also closes
     * an open filter sheet first.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.exam_list));
    }

    /**
     * Order matters: views are bound first, the adapter and spinner need their views, and the
     * sheet behaviour is created before any back press or menu tap reads it.
     */
    private void initViews() {
        ButterKnife.bind(this);
        setupActionBar();
        setupRecyclerView();
        setupStatusSpinner();
        viewMode = 0;
        reloadFlag = 0;
        dialogStart = 0;
        sendSms = 0;
        sendSmsParent1 = 0;
        sendSmsParent2 = 0;
        dontSmsToAppUser = 0;
        dialogEnd = 0;
        pageReset = 0;
        // Expects a non-null current record, since its create-exam permission is read at once; 0
        // hides the create button.
        currentUser = new DatabaseUtils().getCurrentInstitute();
        if (currentUser.getCreateExamPermission() == 0) fabCreateExam.setVisibility(View.GONE);
        if (AppUtils.UserSession.isStudent() || AppUtils.UserSession.isParent()) {
            new DatabaseUtils().getCurrentInstitute();
            cardViewMyResultContainer.setVisibility(View.VISIBLE);

        } else cardViewMyResultContainer.setVisibility(View.GONE);
        // The sheet starts hidden, which onBackPressed reads as nothing to close.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // institute_id is stored as a string and parsed here, so an empty or non-numeric value
        // throws NumberFormatException during onCreate. This local departmentId shadows the field,
        // so the department_id sent by loadExamList stays 0.
        int departmentId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        int selectedDepartment = PrefsHelper.getInt("selected_dept_id", 0);

        // Each returned record contributes its departments; the order of records and their lists
        // sets the order shown in the department dialog.
        institutes = new DatabaseUtils().getRecordsByItemId(departmentId);
        for (int i = 0; i < institutes.size(); i++) {
            departments.addAll(institutes.get(i).getSubjects());
        }

        // When several departments share the stored id the last match wins; when none match, the
        // selectedDepartment field stays null.
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getDepartmentId() == selectedDepartment) {
                    this.selectedDepartment = departments.get(i);
                }
            }
        }
        // The create button and the swipe refresh get their listeners last, after the fields they
        // may read have been set.
        fabCreateExam.setOnClickListener(new OpenCreateExamListener(this));
        swipeRefresh.setOnRefreshListener(new ScheduleListRefreshListener(this));
    }

    /**
     * When rows exist, stores the id of the options view found from the first visible row in the
     * optionsViewId field; the prompt itself targets the id passed in.
     */
    final void showSearchTooltip(int optionsViewId) {
        if (examList.size() != 0) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            this.optionsViewId = rvExamList.getChildAt(firstVisiblePosition).getRootView().findViewById(R.id.textViewOptions).getId();
        }
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(optionsViewId);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipSearchInExamList));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipSearchInExamListMessage));
            tooltipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.colorAccent));
            tooltipBuilder.setPromptStateChangeListener(new ScheduleListTooltipDismissListener(this));
            if (tooltipView == null)
                tooltipView = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Turns yyyy-MM-dd text into dd MMM yyyy, so the fifth of March becomes 05 Mar followed by the
     * year; both formats use the default locale, unlike the dateFormat field, which fixes
     * Locale.US.
     */
    public String formatDate(String sourceDate) {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        try {
            date = originalFormat.parse(sourceDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return targetFormat.format(date);
    }


    /**
     * Pairs a status code with its label; the code, not the list position, is what the status
     * dialog stores as a selected id.
     */
    public class StatusOption {
        private int id;
        private String label;

        public StatusOption(int id, String label) {
            this.id = id;
            this.label = label;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Needs a focused view for its window token; with no focus, or no input service, it does
     * nothing. It calls both hide methods with the same token.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    // Mode 1: departments, 2: standards, 3: classes, 4: subjects, 6: statuses
    public class SelectionAdapter extends BaseAdapter {
        /**
         * The enclosing activity, used for system services and resources while rows are drawn.
         */
        final ExamScheduleListActivity activity = ExamScheduleListActivity.this;
        private LayoutInflater inflater = null;
        /**
         * Only the list that matches mode is set; the others stay empty.
         */
        List<Department2> departments = new ArrayList<>();
        List<StudentRecord> standards = new ArrayList<>();
        List<SectionRecord> subjects = new ArrayList<>();
        List<ClassRoom> classes = new ArrayList<>();
        List<StatusOption> statusLists = new ArrayList<>();

        /**
         * Each selection list starts as a copy of the activity's id list for the same mode, so a
         * dialog opens with earlier choices ticked; the getters hand these lists out.
         */
        List<String> selectedClassIds = new ArrayList<>();
        List<String> selectedSubjectIds = new ArrayList<>();
        List<String> selectedStandardIds = new ArrayList<>();
        List<String> selectedStatusIds = new ArrayList<>();

        private int mode;

        /**
         * Takes a raw List assigned unchecked to the typed field for the mode; an unused mode such
         * as 5 leaves every list empty, so getCount returns 0.
         */
        public SelectionAdapter(int mode, List objects) {
            this.mode = mode;
            if (mode == 1)
                this.departments = objects;
            else if (mode == 2) {
                this.standards = objects;
                selectedStandardIds.addAll(standardIds);
            } else if (mode == 3) {
                this.classes = objects;
                selectedClassIds.addAll(classIds);
            } else if (mode == 4) {
                this.subjects = objects;
                selectedSubjectIds.addAll(subjectIds);
            } else if (mode == 6) {
                this.statusLists = objects;
                selectedStatusIds.addAll(statusIds);
            }
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Modes 2, 3, 4 and 6 add one row for the select-all entry at position 0 and department
         * mode has none; three classes give four rows.
         */
        @Override
        public int getCount() {

            if (mode == 1)
                return departments.size();
            else if (mode == 2)
                return standards.size() + 1;
            else if (mode == 3)
                return classes.size() + 1;
            else if (mode == 4)
                return subjects.size() + 1;
            else if (mode == 6)
                return statusLists.size() + 1;
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mode == 1)
                return departments.get(position);
            else if (mode == 2)
                return standards.get(position);
            else if (mode == 3)
                return classes.get(position);
            else if (mode == 4)
                return subjects.get(position);
            else if (mode == 6)
                return statusLists.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given; every mode except departments shows a checkbox beside the
         * label.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View view;
            CheckBox checkBox;
            TextView textView;
            if (convertView == null) {
                view = inflater.inflate(R.layout.element_select_class, parent, false);
            } else {
                view = convertView;
            }
            textView = view.findViewById(R.id.tvElementFacultyName);
            textView.setVisibility(View.VISIBLE);
            checkBox = view.findViewById(R.id.cbElementClassName);
            checkBox.setVisibility(View.GONE);

            if (mode == 1) {
                // The department already chosen, kept as the integer tag of the department field,
                // is drawn in the primary colour; the tag must hold an Integer because it is cast
                // to int.
                if (etAddEventDepartment.getTag() != null && departments.get(position).getDepartmentId() == (int) etAddEventDepartment.getTag()) {
                    textView.setTextColor(activity.getResources().getColor(R.color.primary));
                }
                textView.setText(departments.get(position).getDepartmentName());
                view.setOnClickListener(new ExamScheduleListDepartmentClickListener(this, position));

            } else if (mode == 2) {
                checkBox.setVisibility(View.VISIBLE);
                // Position 0 is the select-all row and real entries sit at position - 1, so
                // standards.get(0) is drawn on row 1.
                if (position == 0) {
                    textView.setText("Select All");
                } else {
                    textView.setText(standards.get(position - 1).getNameLabel());
                    if (!standards.get(position - 1).isSelectable()) {
                        checkBox.setEnabled(false);
                        textView.setEnabled(false);
                    }
                }

                // Checkbox and label get cross-wired listeners: the checkbox's listener is handed
                // the label, and the label's listener the checkbox with its position.
                checkBox.setOnClickListener(new ExamScheduleListTextClickListener(this, textView));
                textView.setOnClickListener(new ExamScheduleListCheckAllListener(this, position, checkBox));

                // Select-all is ticked when the count of selected ids equals the count of entries,
                // so two of three selected leaves it unticked; this counts ids and needs the
                // selection to hold no duplicates.
                if (position == 0) {
                    if (selectedStandardIds.size() == standards.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedStandardIds.size() < standards.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    // Standards are matched by rank label, the same value openStandardDialog uses
                    // as the standard id.
                    if (selectedStandardIds.contains(standards.get(position - 1).getRankLabel() + "")) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }

            } else if (mode == 3) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    textView.setText("Select All");
                } else {
                    textView.setText(classes.get(position - 1).getClassName());
                    // The enabled flag comes from openClassSelectionDialog, which disables classes
                    // with a subject no member covers.
                    if (!classes.get(position - 1).isEnabled()) {
                        checkBox.setEnabled(false);
                        textView.setEnabled(false);
                    }
                }
                checkBox.setOnClickListener(new ExamScheduleListTextTapListener(this, textView));
                textView.setOnClickListener(new ExamScheduleListSubjectCheckListener(this, position, checkBox));
                if (position == 0) {
                    if (selectedClassIds.size() == classes.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedClassIds.size() < classes.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    // Classes are matched by their class id as a string, the form held in
                    // classIds.
                    if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else if (mode == 4) {
                // Subjects have no disabled state, and the header reads All Subjects instead of
                // Select All.
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    textView.setText("All Subjects");
                } else {
                    textView.setText(subjects.get(position - 1).getTitleLabel());
                }
                checkBox.setOnClickListener(new SelectionTextClickListener(this, textView));
                textView.setOnClickListener(new SubjectSelectionClickListener(this, position, checkBox));
                if (position == 0) {
                    if (selectedSubjectIds.size() == subjects.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedSubjectIds.size() < subjects.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    // Subjects are matched by id label as a string, the value openSubjectDialog
                    // copied from each subject.
                    if (selectedSubjectIds.contains(subjects.get(position - 1).getIdLabel() + "")) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else if (mode == 6) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    textView.setText("Select All");
                } else {
                    textView.setText(statusLists.get(position - 1).getLabel());
                }
                checkBox.setOnClickListener(new SelectionLabelClickListener(this, textView));
                textView.setOnClickListener(new StatusSelectionClickListener(this, position, checkBox));
                if (position == 0) {
                    if (selectedStatusIds.size() == statusLists.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedStatusIds.size() < statusLists.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    // Statuses are matched by their code as a string, so ticking declare result
                    // stores 5.
                    if (selectedStatusIds.contains(statusLists.get(position - 1).getId() + "")) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }


            return view;
        }

        public List<String> getSelectedClassIds() {
            return selectedClassIds;
        }

        public List<String> getSelectedSubjectIds() {
            return selectedSubjectIds;
        }

        public List<String> getSelectedStatusIds() {
            return selectedStatusIds;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardIds;
        }
    }

    /**
     * Returns true at the first subject of the class that no member of the selected department has
     * for that class, so one uncovered subject is enough; it runs one query per subject.
     */
    private boolean hasUnmatchedSubject(ClassRoom classRoom) {
        RealmList<SectionRecord> subjects = classRoom.getSubjects();
        for (int j = 0; j < subjects.size(); j++) {
            int count = countMatchingSubjects(classRoom.getClassId(), subjects.get(j).getIdLabel());
            if (count == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts members of the selected department linked through their classrooms to the class id
     * and to the subject id; with no department it returns 0, so every class with subjects is
     * disabled.
     */
    private int countMatchingSubjects(final int classId, final int arrSubId) {
        int size = 0;
        if (selectedDepartment != null) {
            RealmQuery<Member> query = selectedDepartment.getMembers().where();
            query.equalTo("classrooms.class_id", Integer.valueOf(classId));
            query.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(arrSubId));
            RealmResults<Member> classRoomRealmResults = query.findAll();
            size = classRoomRealmResults.size();
        }
        return size;
    }

    /**
     * Sets the class field to the all-classes label when any class id is chosen and empties it
     * otherwise.
     */
    void updateClassFilter(final Department2 department) {
        if (departments != null) {
            RealmList<ClassRoom> classes = new RealmList<>();
            RealmList<ClassRoom> filteredVacs = new RealmList<>();
            List<ClassRoom> roomList = new ArrayList<>();
            for (int i = 0; i < standardIds.size(); i++) {
                RealmQuery<ClassRoom> mQuery = department.getClassrooms().where();
                mQuery.equalTo("standard_id", Integer.valueOf(Integer.parseInt(standardIds.get(i))));
                RealmQuery<ClassRoom> classQuery = mQuery.findAll().where();
                classQuery.equalTo("class_id", 0);
                classes.addAll(classQuery.findAll());
            }
            if (etSelectStandard.getVisibility() == View.VISIBLE) {
                for (int j = 0; j < classes.size(); j++) {
                    if (standardIds.contains(classes.get(j).getStandardId() + "")) {
                        filteredVacs.add(classes.get(j));
                    }
                }
                classes.clear();
                classes.addAll(filteredVacs);
            }
            if (classIds.size() > 0) {
                etAddEventClass.setText(getString(R.string.all_classes));
            } else {
                etAddEventClass.setText("");
            }
        }
    }
    /**
     * Uses the toolbar when the activity provides one through that interface; otherwise looks up
     * action_bar_container, in the app's own package for this activity and in the platform package
     * for any other, and returns null when no such view exists.
     */
    public static View getActionBarView(Activity activity) {
        View title;
        if (activity instanceof ExamResultAdminActivity.ToolbarProvider) {
            title = ((ExamResultAdminActivity.ToolbarProvider) activity).getToolbar();
        } else {
            String packageName = "android";
            if (activity instanceof ExamScheduleListActivity) {
                packageName = activity.getPackageName();
            }
            title = activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", packageName));
        }
        return title;
    }


}
