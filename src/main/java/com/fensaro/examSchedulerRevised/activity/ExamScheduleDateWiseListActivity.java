/*
 * Exam calendar screen. onCreate sets up two bottom sheets and two adapters over the examSchedules
 * and allExams lists. It fills the status choices by role and loads departments from the local
 * Realm store, then requests the current month's exams and, separately, all exams. The filter
 * dialogs form a chain: department, then standard, then class, then subject, each refused until
 * the step before it is chosen, while status stands alone. Choices are kept as string id lists,
 * which loadExamList joins into comma text for every request. Helper listener objects get this
 * activity; ExamDatesTask turns examDates into circles on the calendar.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.adapter.ExamCalendarAdapter;
import com.fensaro.examSchedulerRevised.adapter.ExamScheduleAllExamsListAdapter;
import com.fensaro.model.ExamScheduleListCalendarDataModel;
import com.fensaro.model.StandardObject;
import com.fensaro.model.SubjectData;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

import app.attendance.listener.exam.ExamItemClickListener;
import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.SectionRecord;
import app.attendance.model.StudentRecord;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The exam calendar: a month view that marks the days with exams and lists that month's exams
 * below it, a bottom sheet with every exam grouped by month, and a filter sheet (department,
 * standard, class, subject, status). Opened from the exam list's "exam schedules" card.
 */
public class ExamScheduleDateWiseListActivity extends BaseActivity implements ExamItemClickListener {
    static final String logTag = "ExamScheduleDateWiseListActivity";

    Toolbar examCalendarToolbar;
    Toolbar toolbar;
    TextView txtViewAllExams;
    TextView txtViewFilterExams;
    TextView txtNoDataAvailable;
    EditText etExamSelectDepartment;
    EditText etExamSelectStandard;
    EditText etExamSelectClass;
    EditText etExamSelectSubject;
    EditText etExamSelectStatus;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    LinearLayout dummyView;
    LinearLayout linearRecyclerViewContainer;
    RelativeLayout mainContainer;
    CoordinatorLayout coordinatorLayoutMain;
    CoordinatorLayout coordinatorLayoutFilterExam;
    CoordinatorLayout coordinatorLayoutAllExamList;
    LinearLayout bottomSheetToolbar;
    LinearLayout llFilterExamsList;
    LinearLayout linearEntryList;
    MaterialCalendarView calendarView;
    NestedScrollView nestedInclude;
    FloatingActionButton fab;
    Button btnFilterExamScheduleList;
    Button btnClerAllFilerExamList;
    ImageButton ibBottomSheetClose;
    MaterialSpinner spFilterStatus;
    RecyclerView rvExamSchedule;
    RecyclerView rvAllExamList;
    CardView allExamsBoottomSheet;
    CardView filterExamsBottomSheet;

    /**
     * The all-exams sheet starts collapsed and the filter sheet starts hidden.
     */
    BottomSheetBehavior allExamsSheet;
    BottomSheetBehavior filterSheet;

    /** The month shown, two digits ("03"); empty asks for every exam. */
    String currentMonth = "";
    /**
     * This same list object is handed to dateWiseAdapter in onCreate.
     */
    List<ExamScheduleListCalendarDataModel.DataBean> examSchedules = new ArrayList<>();
    /**
     * This same list object is handed to allExamsAdapter in onCreate.
     */
    List<ExamScheduleListCalendarDataModel.DataBean> allExams = new ArrayList<>();
    /** The days that have an exam, as dd-MM-yyyy. */
    List<String> examDates = new ArrayList<>();
    ExamCalendarAdapter dateWiseAdapter;
    ExamScheduleAllExamsListAdapter allExamsAdapter;

    /**
     * Replaced by each showDialog call, so it holds only the latest filter dialog.
     */
    androidx.appcompat.app.AlertDialog dialog;
    /**
     * Each adapter is stored again whenever its dialog opens, so these fields hold the ticks of
     * the most recent dialog of each kind.
     */
    FilterListAdapter standardAdapter;
    FilterListAdapter classAdapter;
    FilterListAdapter subjectAdapter;
    FilterListAdapter statusAdapter;

    /**
     * Filled once in onCreate from the local records of the signed-in institute.
     */
    List<Department2> departments = new ArrayList<>();
    /**
     * Null until a department is picked; the standard and class dialogs refuse to open while it is
     * null.
     */
    Department2 selectedDepartment;
    String selectedDate = "";
    int filterCount = 0;
    /**
     * Standard ids are the string form of each standard's getRankLabel(), which is the same value
     * FilterListAdapter ticks.
     */
    List<String> standardIds = new ArrayList<>();
    /**
     * Class ids are the string form of getClassId(). The subject dialog depends on this list, and
     * filterClasses and updateSubjectList read it.
     */
    List<String> classIds = new ArrayList<>();
    List<String> subjectIds = new ArrayList<>();
    List<String> selectedStatusIds = new ArrayList<>();
    /**
     * Rebuilt by filterClasses from the chosen standards.
     */
    List<ClassRoom> classes = new ArrayList<>();
    /**
     * The subjects drawn as mark-entry rows by renderSubjectViews.
     */
    List<SubjectData> subjects = new ArrayList<>();
    List<StatusItem> statuses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_date_wise_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.exam_list));

        // Collapsed leaves the all-exams sheet peeking, and hidden keeps the filter sheet off
        // screen until the fab is tapped.
        allExamsSheet = BottomSheetBehavior.from(allExamsBoottomSheet);
        allExamsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        filterSheet = BottomSheetBehavior.from(filterExamsBottomSheet);
        filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        filterSheet.addBottomSheetCallback(new ExamScheduleDateWiseSheetCallback(this));
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // The fab opens and closes the filter sheet.
        fab.setOnClickListener(v -> toggleFilterSheet());

        rvExamSchedule.setLayoutManager(new LinearLayoutManager(context));
        dateWiseAdapter = new ExamCalendarAdapter(context, examSchedules);
        rvExamSchedule.setAdapter(dateWiseAdapter);
        rvAllExamList.setLayoutManager(new LinearLayoutManager(context));
        allExamsAdapter = new ExamScheduleAllExamsListAdapter(context, allExams, this);
        rvAllExamList.setAdapter(allExamsAdapter);

        // The same choices as the exam list's status filter.
        if (AppUtils.UserSession.isStudent() || AppUtils.UserSession.isParent()) {
            // Status code 3 is not among the choices in either branch.
            statuses.add(new StatusItem(1, getString(R.string.see_result)));
            statuses.add(new StatusItem(2, getString(R.string.exam_published)));
        } else {
            statuses.add(new StatusItem(0, getString(R.string.publish_now)));
            statuses.add(new StatusItem(1, getString(R.string.see_result)));
            statuses.add(new StatusItem(2, getString(R.string.fill_marks)));
            statuses.add(new StatusItem(4, getString(R.string.submit_result)));
            statuses.add(new StatusItem(5, getString(R.string.declare_result)));
        }

        // The institute id comes from prefs, with "0" when it is missing. Departments are gathered
        // from each record's getSubjects() list.
        RealmResults<DeptRecord> institutes = new DatabaseUtils().getRecordsByItemId(Integer.parseInt(PrefsHelper.getString("institute_id", "0")));
        for (int i = 0; i < institutes.size(); i++) {
            departments.addAll(institutes.get(i).getSubjects());
        }

        calendarView.setOnMonthChangedListener(new CalendarDateSelectListener(this));
        // Calendar.MONTH is zero-based, so March is 2 and is formatted as "03". Locale.US keeps
        // the digits ASCII.
        currentMonth = String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
        // Two requests start at once, one for the current month and one with "" for every exam,
        // and both start with no filters.
        loadExamList(currentMonth);
        loadExamList("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back first closes an open sheet.
     */
    @Override
    public void onBackPressed() {
        // Any state other than hidden counts as an open filter sheet, and closing it also clears
        // the dimmed backdrop.
        if (filterSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinatorLayoutMain.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (allExamsSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            allExamsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The backdrop is dimmed exactly while the filter sheet is shown.
     */
    private void toggleFilterSheet() {
        if (filterSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            filterSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            coordinatorLayoutMain.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        } else {
            filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinatorLayoutMain.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * "View all exams": opens the sheet that lists every exam.
     */
    public void onViewClicked() {
        allExamsSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Each dialog field first hides the keyboard before opening. The chain rules are: a standard
     * needs a department, a class needs a department and a standard, a subject needs a class, and
     * status needs nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etExamSelectDepartment:
                ExamScheduleListActivity.hideKeyboard(activity);
                openDepartmentDialog();
                break;
            case R.id.etExamSelectStandard:
                ExamScheduleListActivity.hideKeyboard(activity);
                if (selectedDepartment == null) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    openStandardDialog();
                }
                break;
            case R.id.etExamSelectClass:
                ExamScheduleListActivity.hideKeyboard(activity);
                if (selectedDepartment == null) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else if (standardIds.isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    openClassDialog();
                }
                break;
            case R.id.etExamSelectSubject:
                ExamScheduleListActivity.hideKeyboard(activity);
                if (classIds.isEmpty()) {
                    Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectDialog();
                }
                break;
            case R.id.etExamSelectStatus:
                ExamScheduleListActivity.hideKeyboard(activity);
                openStatusDialog();
                break;
            // Applying the filters reloads only the current month; the all-exams list keeps its
            // earlier data.
            case R.id.btnFilterExamScheduleList:
                loadExamList(currentMonth);
                break;
            case R.id.btnClerAllFilerExamList:
                // Clears the department, standard and status choices here; resetFilters then
                // clears the class and subject choices.
                etExamSelectDepartment.setText("");
                etExamSelectStandard.setText("");
                etExamSelectStatus.setText("");
                selectedDepartment = null;
                standardIds.clear();
                selectedStatusIds.clear();
                resetFilters();
                loadExamList(currentMonth);
                break;
            case R.id.ibBottomSheetClose:
                filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                coordinatorLayoutMain.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
        }
    }

    /**
     * A month header of the all-exams list opens or closes its month.
     */
    @Override
    public void onSubheaderClick(int position) {
        // The list position is first mapped to its month section, and that section is toggled.
        allExamsAdapter.toggleSection(allExamsAdapter.getSectionIndex(position));
    }

    /**
     * Asks for the exams of one month ("" for all of them) with the filters chosen.
     */
    final void loadExamList(String month) {
        // With no connection the method returns quietly, before the progress indicator is shown.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        // Arguments in order: user, login institute user, institute, year, month, subjects,
        // standards, classes, statuses. The month is also given to the callback, because onCreate
        // puts two calls for different months in flight.
        ApiHelper.getApiService().getExamListDateWise(AppUtils.UserSession.getUserId(), AppUtils.UserSession.getLoginInstUserId(),
                AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(), month, join(subjectIds), join(standardIds),
                join(classIds), join(selectedStatusIds)).enqueue(new ExamScheduleCalendarCallback(this, month));
    }

    /**
     * List.toString gives "[4, 7]". Stripping the brackets leaves "4, 7", which then goes through
     * AppUtils.removeSpaces. An empty list gives empty text.
     */
    private static String join(List<String> ids) {
        return AppUtils.removeSpaces(ids.toString().replace("[", "").replace("]", ""));
    }

    /**
     * This dialog has no OK or Cancel button; a department is chosen by tapping its row.
     */
    private void openDepartmentDialog() {
        FilterListAdapter adapter = new FilterListAdapter(1, departments);
        showDialog(getString(R.string.select_department), adapter, null, null);
    }

    private void openStandardDialog() {
        // Builds the id/name pairs that the apply listener receives: the rank label as the id and
        // the name label as the name. These match the ids the adapter ticks.
        List<StandardObject> standardObjects = new ArrayList<>();
        for (StudentRecord standard : selectedDepartment.getStandards()) {
            StandardObject standardObject = new StandardObject();
            standardObject.setStandardId(standard.getRankLabel() + "");
            standardObject.setStandardName(standard.getNameLabel());
            standardObjects.add(standardObject);
        }
        standardAdapter = new FilterListAdapter(2, selectedDepartment.getStandards());
        showDialog(getString(R.string.selectStandard), standardAdapter, new ExamScheduleDateWiseStandardSelectListener(this, standardObjects),
                new ExamScheduleDateWiseCancelClick(this));
    }

    private void openClassDialog() {
        // Classes are worked out again from the current standard ids each time, so a changed
        // standard choice is reflected; none found shows a toast and no dialog.
        filterClasses(selectedDepartment);
        if (classes.isEmpty()) {
            Toast.makeText(context, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            return;
        }
        classAdapter = new FilterListAdapter(3, classes);
        showDialog("Select Class", classAdapter, new ClassFilterApplyClickListener(this), new ExamScheduleDateWiseDismissClick(this));
    }

    private void openSubjectDialog() {
        // Subjects shared by several classes are offered once.
        Set<Integer> seen = new HashSet<>();
        List<SectionRecord> list = new ArrayList<>();
        // Only classes whose id is ticked in classIds contribute subjects, in class order, and the
        // first occurrence of each subject id is kept.
        for (ClassRoom classRoom : classes) {
            if (!classIds.contains("" + classRoom.getClassId())) {
                continue;
            }
            for (SectionRecord subject : classRoom.getSubjects()) {
                if (seen.add(subject.getIdLabel())) {
                    list.add(subject);
                }
            }
        }
        if (list.isEmpty()) {
            Toast.makeText(context, "No subjects found", Toast.LENGTH_SHORT).show();
            return;
        }
        subjectAdapter = new FilterListAdapter(4, list);
        showDialog("Select Subject", subjectAdapter, new ExamScheduleDateWiseSubjectApplyClick(this, list), new DismissDialogClickListener(this));
    }

    private void openStatusDialog() {
        statusAdapter = new FilterListAdapter(6, statuses);
        showDialog(getString(R.string.select_status), statusAdapter, new ExamScheduleDateWiseStatusApplyClick(this),
                new ExamScheduleDateWiseCancelClick2(this));
    }

    /**
     * A null listener hides its button. The dialog can be cancelled by back or an outside tap, and
     * then no listener runs and no choice changes.
     */
    private void showDialog(String title, FilterListAdapter adapter, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(title);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(okListener == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(okListener);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(cancelListener == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(cancelListener);
        ListView listView = view.findViewById(R.id.lvDialogClass);
        listView.setAdapter(adapter);
        // Sizes the list to fit all of its rows inside the dialog.
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * A new standard choice drops the chosen classes and subjects.
     */
    final void resetFilters() {
        classIds.clear();
        subjectIds.clear();
        subjects.clear();
        // Only the class and subject fields are emptied here; the department, standard and status
        // fields are left unchanged.
        etExamSelectClass.setText("");
        etExamSelectSubject.setText("");
        linearEntryList.removeAllViews();
    }

    /**
     * The department's classes of the chosen standards.
     */
    final void filterClasses(Department2 department) {
        // Cleared first so that repeated calls do not pile up classes; a null department leaves
        // the list empty.
        classes.clear();
        if (department == null) {
            return;
        }
        // One Realm query runs per chosen standard, so the classes come grouped by standard in the
        // order of standardIds. Each id must parse as an int.
        for (String standardId : standardIds) {
            RealmQuery<ClassRoom> query = department.getClassrooms().where();
            query.equalTo("standard_id", Integer.parseInt(standardId));
            classes.addAll(query.findAll());
        }
    }

    /**
     * After a class choice the subject field shows when the chosen classes have subjects.
     */
    final void updateSubjectList() {
        // Any subject choice is dropped, because the classes it came from may have changed.
        subjectIds.clear();
        subjects.clear();
        etExamSelectSubject.setText("");
        boolean hasSubjects = false;
        for (ClassRoom classRoom : classes) {
            // Checks only the ticked classes; the subject field stays hidden unless at least one
            // of them has subjects.
            if (classIds.contains("" + classRoom.getClassId()) && classRoom.getSubjects().size() > 0) {
                hasSubjects = true;
            }
        }
        etExamSelectSubject.setVisibility(hasSubjects ? View.VISIBLE : View.GONE);
        // subjects was cleared just above, so this call empties linearEntryList and adds no rows.
        renderSubjectViews();
    }

    /**
     * One row per chosen subject.
     */
    final void renderSubjectViews() {
        linearEntryList.removeAllViews();
        // Each row's two text watchers get the row index, which points into subjects, so rows and
        // list entries must stay in the same order.
        for (int i = 0; i < subjects.size(); i++) {
            View rowView = LayoutInflater.from(context).inflate(R.layout.single_exam_scheduler_subject_item, linearEntryList, false);
            ((TextView) rowView.findViewById(R.id.txtSubjectName)).setText(subjects.get(i).getSubjectName());
            ((EditText) rowView.findViewById(R.id.edtTotalMarks)).addTextChangedListener(new TotalMarksTextWatcher(this, i));
            ((EditText) rowView.findViewById(R.id.edtPassingMarks)).addTextChangedListener(new PassingMarksTextWatcher(this, i));
            linearEntryList.addView(rowView);
        }
    }

    /**
     * One status choice of the filter: the status code sent to the server and its label.
     */
    public class StatusItem {
        private final int statusId;
        private final String statusName;

        StatusItem(int statusId, String statusName) {
            this.statusId = statusId;
            this.statusName = statusName;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getStatusName() {
            return statusName;
        }
    }

    /**
     * The rows of a filter dialog. Mode 1: departments (a tap picks one), 2: standards, 3: classes,
     * 4: subjects, 6: statuses; these have a "Select All" row at position 0. The ticks start from
     * the activity's current choice and change only the adapter's own lists.
     */
    public class FilterListAdapter extends BaseAdapter {
        final ExamScheduleDateWiseListActivity activity = ExamScheduleDateWiseListActivity.this;
        private final int mode;
        /**
         * Only the list that matches the mode is filled; the others stay empty.
         */
        List departments = new ArrayList();
        List standards = new ArrayList();
        List classes = new ArrayList();
        List subjects = new ArrayList();
        List statuses = new ArrayList();
        /**
         * The ticked ids are copied from the activity when the dialog is built, so unticking here
         * leaves the activity's lists unchanged.
         */
        List<String> selectedStandardIds = new ArrayList<>();
        List<String> selectedClassIds = new ArrayList<>();
        List<String> selectedSubjectIds = new ArrayList<>();
        List<String> selectedStatusIds = new ArrayList<>();

        FilterListAdapter(int mode, List items) {
            this.mode = mode;
            if (mode == 1) {
                departments = items;
            } else if (mode == 2) {
                standards = items;
                selectedStandardIds.addAll(standardIds);
            } else if (mode == 3) {
                classes = items;
                selectedClassIds.addAll(classIds);
            } else if (mode == 4) {
                subjects = items;
                selectedSubjectIds.addAll(subjectIds);
            } else if (mode == 6) {
                statuses = items;
                selectedStatusIds.addAll(ExamScheduleDateWiseListActivity.this.selectedStatusIds);
            }
        }

        private List items() {
            // Any mode other than 1 to 4 reads statuses.
            return mode == 1 ? departments : mode == 2 ? standards : mode == 3 ? classes : mode == 4 ? subjects : statuses;
        }

        @Override
        public int getCount() {
            // Every mode except 1 has one extra row for "Select All": for example, 3 classes give
            // 4 rows, with class i at position i.
            return mode == 1 ? departments.size() : items().size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows are fully set again below, including their listeners and checked state,
            // so a recycled view carries nothing over from its old position.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.element_select_class, parent, false);
            TextView textView = view.findViewById(R.id.tvElementFacultyName);
            CheckBox checkBox = view.findViewById(R.id.cbElementClassName);
            textView.setVisibility(View.VISIBLE);
            // Department rows hide the checkbox, and the row's listener is given the position that
            // was tapped.
            if (mode == 1) {
                checkBox.setVisibility(View.GONE);
                textView.setText(((Department2) departments.get(position)).getDepartmentName());
                view.setOnClickListener(new ExamScheduleDateWiseDepartmentClick(this, position));
                return view;
            }
            checkBox.setVisibility(View.VISIBLE);
            List<String> selected;
            // Stays null for the "Select All" row, which has no item behind it.
            String id = null;
            if (mode == 2) {
                selected = selectedStandardIds;
                if (position > 0) {
                    textView.setText(((StudentRecord) standards.get(position - 1)).getNameLabel());
                    id = "" + ((StudentRecord) standards.get(position - 1)).getRankLabel();
                }
                // In each mode the checkbox listener is given the label, and the label listener is
                // given the row position and the checkbox.
                checkBox.setOnClickListener(new TextViewClickForwarder(this, textView));
                textView.setOnClickListener(new ClassCheckListener(this, position, checkBox));
            } else if (mode == 3) {
                selected = selectedClassIds;
                if (position > 0) {
                    textView.setText(((ClassRoom) classes.get(position - 1)).getClassName());
                    id = "" + ((ClassRoom) classes.get(position - 1)).getClassId();
                }
                checkBox.setOnClickListener(new TextViewTapForwarder(this, textView));
                textView.setOnClickListener(new DateWiseSelectAllListener(this, position, checkBox));
            } else if (mode == 4) {
                selected = selectedSubjectIds;
                if (position > 0) {
                    textView.setText(((SectionRecord) subjects.get(position - 1)).getTitleLabel());
                    id = "" + ((SectionRecord) subjects.get(position - 1)).getIdLabel();
                }
                checkBox.setOnClickListener(new DateWiseLabelClickListener(this, textView));
                textView.setOnClickListener(new DateWiseSubjectCheckListener(this, position, checkBox));
            } else {
                selected = selectedStatusIds;
                if (position > 0) {
                    textView.setText(((StatusItem) statuses.get(position - 1)).getStatusName());
                    id = "" + ((StatusItem) statuses.get(position - 1)).getStatusId();
                }
                checkBox.setOnClickListener(new DateWiseTextClickListener(this, textView));
                textView.setOnClickListener(new DateWiseGroupCheckListener(this, position, checkBox));
            }
            if (position == 0) {
                textView.setText("Select All");
                // "Select All" is ticked when the count of ticked ids equals the item count; for
                // example, 3 ids ticked out of 3 classes.
                checkBox.setChecked(selected.size() == items().size());
            } else {
                // The ids are compared as strings, such as "12", to match the "" + int form stored
                // in the lists.
                checkBox.setChecked(selected.contains(id));
            }
            return view;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardIds;
        }

        /**
         * The classes or statuses ticked, by the dialog's mode.
         */
        public List<String> getSelectedIds() {
            // Mode 3 returns the class ids; any other mode returns the status ids.
            return mode == 3 ? selectedClassIds : selectedStatusIds;
        }

        public List<String> getSelectedIdList() {
            return selectedSubjectIds;
        }
    }

    /**
     * Marks the days that have an exam on the calendar: the dates are parsed off the main thread
     * and the decorator is added on it.
     */
    class ExamDatesTask extends AsyncTask<Void, Void, Set<CalendarDay>> {

        @Override
        protected Set<CalendarDay> doInBackground(Void... voids) {
            Set<CalendarDay> days = new HashSet<>();
            // A row's date text is parsed with the dd-MM-yyyy pattern. Text that fails to parse is
            // logged and skipped.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Calendar calendar = Calendar.getInstance();
            for (String examDate : examDates) {
                try {
                    calendar.setTime(format.parse(examDate));
                    // Calendar.MONTH is zero-based, so March comes out as 2 and is passed on as 3.
                    // The set keeps each day only once.
                    days.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return days;
        }

        @Override
        protected void onPostExecute(Set<CalendarDay> days) {
            // Nothing is drawn if the activity is already closing by the time parsing ends.
            if (isFinishing()) {
                return;
            }
            // Earlier circles are removed first, so repeated runs replace the marks instead of
            // stacking them.
            calendarView.removeDecorators();
            calendarView.addDecorator(new ExamDayDecorator(days));
        }
    }

    /**
     * Draws a filled circle behind each exam day.
     */
    class ExamDayDecorator implements DayViewDecorator {
        private final Set<CalendarDay> days;

        ExamDayDecorator(Set<CalendarDay> days) {
            this.days = days;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // CalendarDay matches on year, month and day, so any time of day in the source text
            // does not matter.
            return days.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // A new oval is made for each decorate call, filled with the accent color.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(getResources().getColor(R.color.colorAccent));
            view.setBackgroundDrawable(circle);
        }
    }
}
