/*
 * Lists the lesson-planner timetable lectures for a chosen date and for either a faculty member or
 * a class within a department. A calendar picks the date, limited to the current academic year; a
 * bottom sheet lets the user pick a department and then a faculty member or class, each list
 * loaded over the network. The tab flag, the selected ids and names, and the selected date are
 * shared state read by every load method, and each request's result goes to a callback object that
 * is given this activity. Views must be bound before initViews runs, and departments are first
 * requested once the calendar and the selection adapters are set up.
 */
package com.fensaro.lessonPlanner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.lessonPlanner.adapter.CustomLessonTimeTableListAdapter;
import com.fensaro.model.ClassDepartmentModel;
import com.fensaro.model.LessonPlanLecturesModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.school365.csi.R;

import app.attendance.calendar.decorator.CalendarDecorators;
import app.attendance.common.adapter.SelectionListAdapter;
import app.attendance.model.AcademicYear;
import app.attendance.model.UserProfile2;

import org.threeten.bp.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

/**
 * Serves as the calendar's date listener and as the single click listener for the two tabs, the
 * two chooser fields and the Apply button.
 */
public class LessonPlannerTimeTableListActivity extends BaseActivity implements OnDateSelectedListener, View.OnClickListener {
    /**
     * View fields are package-private because the generated binding class in this package assigns
     * them directly.
     */
    MaterialCalendarView calendarView;

    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    EditText etSelectDepartment;

    EditText etClass;

    LinearLayout linearSubjectMessageContainer;
    TextView txtNoDataFound;
    RecyclerView recylerViewTimeTableListing;
    LinearLayout linearRecyclerViewContainer;
    NestedScrollView nestedInclude;
    View viewBlur;
    TextView txtBottomSheetTitle;
    TextView txtBottomSheetApply;
    EditText etSearchElements;
    RecyclerView recycleViewElementListing;
    LinearLayout linearListingContainer;
    View viewClassWise;
    TextView txtClassWise;
    View viewFacultyWise;
    TextView txtFacultyWise;
    LinearLayout linearClassWiseContainer;
    CardView bottomSheet;
    CoordinatorLayout coordinatorLayout;

    /**
     * Date sent with each timetable request, in dd-MM-yyyy form; setupCalendar sets it to today
     * and every calendar tap replaces it.
     */
    private String selectedDate = "";
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Ids hold the tapped list entry's id as a string and stay empty until a row is tapped; Apply
     * checks for an empty id before loading anything.
     */
    String selectedDepartmentId = "", selectedDepartmentName = "", selectedClassId = "";
    private String selectedClassName = "";
    String selectedFacultyId = "";
    private String selectedFacultyName = "";
    /**
     * True while the bottom sheet list shows departments, which tells Apply to load the next list
     * rather than the timetable.
     */
    private boolean isDepartmentMode = true;
    /**
     * Faculty tab when true, class tab when false; it decides which list the second field opens
     * and which id the timetable request carries.
     */
    boolean isFacultyWise = true;

    /**
     * Tracks the calendar's display mode so the toggle menu item knows whether to switch to months
     * or to weeks.
     */
    private boolean isWeekView;
    /**
     * Institute record read from the local database; setupCalendar searches its academic years for
     * the session's year.
     */
    private UserProfile2 academicCalendar;
    /**
     * Lists handed to the three selection adapters when they are built.
     */
    ArrayList<ClassDepartmentModel.DataBean> classList = new ArrayList<>();
    ArrayList<ClassDepartmentModel.DataBean> departmentList = new ArrayList<>();
    ArrayList<ClassDepartmentModel.DataBean> facultyList = new ArrayList<>();

    SelectionListAdapter departmentAdapter;
    SelectionListAdapter classAdapter;
    SelectionListAdapter facultyAdapter;

    /**
     * Lectures handed to the timetable adapter in initViews.
     */
    ArrayList<LessonPlanLecturesModel.DataBean> timetableList = new ArrayList<>();

    CustomLessonTimeTableListAdapter timeTableAdapter;

    /**
     * The row binder highlights the row whose id matches selectedFacultyId, compared as strings
     * ignoring case, and dims the rest to 54% alpha. A tap only records the id and name and
     * redraws all rows so the old highlight clears; nothing loads until Apply.
     */
    private void setupFacultyAdapter() {
        facultyAdapter = new SelectionListAdapter<>(activity, facultyList, (holder, data, position) -> {
            if (selectedFacultyId.equalsIgnoreCase(String.valueOf(data.getId()))) {
                holder.textName.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                holder.textName.setAlpha(1.0f);
                holder.viewSelected.setVisibility(View.VISIBLE);
            } else {
                holder.textName.setTextColor(Color.parseColor("#000000"));
                holder.textName.setAlpha(0.54f);
                holder.viewSelected.setVisibility(View.INVISIBLE);
            }
            holder.textName.setText(data.getName());
            holder.textName.setOnClickListener(v -> {
                selectedFacultyId = String.valueOf(data.getId());
                selectedFacultyName = facultyList.get(position).getName();
                facultyAdapter.notifyDataSetChanged();
            });
        });
    }


    /**
     * Shows the list with its Apply button, hides the tab container, then posts a sheet toggle
     * action to the UI thread.
     */
    private void showListingPanel() {
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);
        runOnUiThread(new BottomSheetToggleAction(this));
    }


    /**
     * Shows the tab container under a selection title, hides the list and its Apply button, then
     * posts a sheet toggle action to the UI thread.
     */
    private void showFilterPanel() {
        txtBottomSheetApply.setVisibility(View.GONE);
        txtBottomSheetTitle.setText(getString(R.string.selection));
        linearClassWiseContainer.setVisibility(View.VISIBLE);
        linearListingContainer.setVisibility(View.GONE);
        runOnUiThread(new BottomSheetToggleRunnable(this));
    }

    /**
     * Requests the classes of the selected department using the session's school, year, user type
     * and ids; offline it returns at once, and progress is shown only after that check passes.
     */
    final void loadClassrooms() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        AppUtils.UserSession.getBranchId();
        showProgress();
        ApiHelper.getApiInterface().getClassRooms(UserSession.getSchoolId(),
                UserSession.getAcademicYearId(),
                UserSession.getUserType(),
                UserSession.getSrid(),
                UserSession.getInstituteUserId(),
                selectedDepartmentId)
                .enqueue(new ClassListCallback(this));
    }

    /**
     * Requests departments with an empty string as the fifth argument; like the other loaders it
     * does nothing without a network connection.
     */
    private void loadDepartments() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getDepartments(UserSession.getSchoolId(),
                UserSession.getAcademicYearId(),
                UserSession.getUserType(),
                UserSession.getSrid(),
                "",
                UserSession.getInstituteUserId())
                .enqueue(new DepartmentListCallback(this));
    }

    /**
     * Requests the faculty of the selected department, with the same session arguments as
     * loadClassrooms.
     */
    final void loadFaculty() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getFacultyData(UserSession.getSchoolId(),
                UserSession.getAcademicYearId(),
                UserSession.getUserType(),
                UserSession.getSrid(),
                UserSession.getInstituteUserId(),
                selectedDepartmentId)
                .enqueue(new FacultyListCallback(this));
    }

    /**
     * Sends the date with the faculty id (faculty-wise) or the class id (class-wise), leaving the
     * other id empty. A calendar tap reaches here even before a class or faculty is chosen, in
     * which case those ids are still empty.
     */
    final void loadTimetable() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        // The request is built first, and progress is shown only when it is about to be sent.
        Call<LessonPlanLecturesModel> messageHistoryResponseCall;
        if (isFacultyWise) {
            messageHistoryResponseCall = ApiHelper.getApiInterface().getLessonPlannerTimetableData(UserSession.getSchoolId(),
                    UserSession.getAcademicYearId(),
                    "",
                    selectedFacultyId,
                    selectedDate
            );
        } else
            messageHistoryResponseCall = ApiHelper.getApiInterface().getLessonPlannerTimetableData(UserSession.getSchoolId(),
                    UserSession.getAcademicYearId(),
                    selectedClassId,
                    "",
                    selectedDate
            );
        showProgress();
        messageHistoryResponseCall.enqueue(new LessonPlanLecturesCallback(LessonPlannerTimeTableListActivity.this));
    }

    /**
     * Must run after view binding, since it uses the bound views straight away.
     */
    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.teachersDiary));
        }
        // Read before setupCalendar, which walks its academic years to bound the calendar.
        academicCalendar = new DatabaseUtils().getCurrentInstitute();

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A zero peek height with the collapsed state keeps the sheet fully out of sight until it
        // is expanded.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateListener(this));

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(context));
        recycleViewElementListing.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        recylerViewTimeTableListing.setLayoutManager(new LinearLayoutManager(context));
        recylerViewTimeTableListing.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        timeTableAdapter = new CustomLessonTimeTableListAdapter(activity, timetableList);
        recylerViewTimeTableListing.setAdapter(timeTableAdapter);

        txtClassWise.setOnClickListener(this);
        txtFacultyWise.setOnClickListener(this);

        txtBottomSheetApply.setOnClickListener(this);
        etSelectDepartment.setOnClickListener(this);
        etClass.setOnClickListener(this);

        // The calendar and all three adapters are set up before the first department request goes
        // out.
        setupCalendar();
        setupDepartmentAdapter();
        setupClassAdapter();
        setupFacultyAdapter();
        loadDepartments();
    }

    /**
     * Selects today, sets selectedDate to today in dd-MM-yyyy, and limits the selectable range to
     * the matching academic year; if no year matches or a date fails to parse, that bound stays
     * today.
     */
    private void setupCalendar() {


        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(30);

        LocalDate todayDate = LocalDate.now();
        calendarView.setSelectedDate(todayDate);
        calendarView.setOnDateChangedListener(this);
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        LocalDate minDate = todayDate;
        LocalDate maxDate = todayDate;
        // Limit the selectable range to the start and end of the current academic year
        for (AcademicYear academicYear : academicCalendar.getAcademicYears()) {
            if (String.valueOf(academicYear.getId()).equalsIgnoreCase(UserSession.getAcademicYearId())) {
                // Academic year dates come as yyyy-MM-dd strings; each is parsed to a Date, then
                // its day, month and year are formatted out and read as numbers to build a
                // LocalDate.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = dateFormat.parse(academicYear.getStartDate());

                    String day = (String) DateFormat.format("dd", date);
                    String monthString = (String) DateFormat.format("MM", date);
                    String year = (String) DateFormat.format("yyyy", date);

                    int year1 = Integer.parseInt(year);
                    int month = Integer.parseInt(monthString);
                    int day1 = Integer.parseInt(day);
                    minDate = LocalDate.of(year1, month, day1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date date = dateFormat.parse(academicYear.getEndDate());

                    String day = (String) DateFormat.format("dd", date);
                    String monthString = (String) DateFormat.format("MM", date);
                    String year = (String) DateFormat.format("yyyy", date);

                    int year1 = Integer.parseInt(year);
                    int month = Integer.parseInt(monthString);
                    int day1 = Integer.parseInt(day);

                    maxDate = LocalDate.of(year1, month, day1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both bounds are applied together through one state edit and commit.
        MaterialCalendarView.StateBuilder calendarBuilder = calendarView.state().edit();
        calendarBuilder.setMinimumDate(minDate);
        calendarBuilder.setMaximumDate(maxDate);
        calendarBuilder.commit();
        isWeekView = true;
        isWeekView = true;
        CalendarDecorators calendarDecorators = new CalendarDecorators();
        calendarView.addDecorators(new com.prolificinteractive.materialcalendarview.DayViewDecorator[]{calendarDecorators});
    }

    private void setupClassAdapter() {
        classAdapter = new SelectionListAdapter<>(activity, classList, (holder, data, position) -> {
            if (selectedClassId.equalsIgnoreCase(String.valueOf(data.getId()))) {
                holder.textName.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                holder.textName.setAlpha(1.0f);
                holder.viewSelected.setVisibility(View.VISIBLE);
            } else {

                holder.textName.setTextColor(Color.parseColor("#000000"));
                holder.textName.setAlpha(0.54f);
                holder.viewSelected.setVisibility(View.INVISIBLE);
            }
            holder.textName.setText(data.getName());
            holder.textName.setOnClickListener(v -> {
                selectedClassId = String.valueOf(data.getId());
                selectedClassName = classList.get(position).getName();
                classAdapter.notifyDataSetChanged();
            });
        });
    }

    private void setupDepartmentAdapter() {
        departmentAdapter = new SelectionListAdapter<>(activity, departmentList, (holder, data, position) -> {
            if (selectedDepartmentId.equalsIgnoreCase(String.valueOf(data.getId()))) {
                holder.textName.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                holder.textName.setAlpha(1.0f);
                holder.viewSelected.setVisibility(View.VISIBLE);
            } else {

                holder.textName.setTextColor(Color.parseColor("#000000"));
                holder.textName.setAlpha(0.54f);
                holder.viewSelected.setVisibility(View.INVISIBLE);
            }
            holder.textName.setText(data.getName());
            holder.textName.setOnClickListener(v -> {
                selectedDepartmentId = String.valueOf(data.getId());
                selectedDepartmentName = departmentList.get(position).getName();
                departmentAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Routes clicks by view id: the two fields open a list in the bottom sheet, Apply confirms the
     * choice in the current list, and the tabs switch mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etClass:
                // The check is on classAdapter even when the faculty adapter is the one shown;
                // initViews builds all three together.
                if (classAdapter != null) {
                    isDepartmentMode = false;
                    showListingPanel();
                    // In faculty-wise mode the second field lists faculty instead of classes.
                    if (isFacultyWise) {
                        txtBottomSheetTitle.setText(getString(R.string.faculty));
                        recycleViewElementListing.setAdapter(facultyAdapter);
                        facultyAdapter.notifyDataSetChanged();
                    } else {

                        txtBottomSheetTitle.setText(getString(R.string.classes));
                        recycleViewElementListing.setAdapter(classAdapter);
                        classAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.etSelectDepartment:
                if (departmentAdapter != null) {
                    txtBottomSheetTitle.setText(getString(R.string.departments));
                    isDepartmentMode = true;
                    showListingPanel();
                    recycleViewElementListing.setAdapter(departmentAdapter);
                    departmentAdapter.notifyDataSetChanged();
                }
                break;
            // In department mode a chosen department is shown in its field and its faculty or
            // class list is requested, per tab; otherwise a chosen faculty or class is shown in
            // the second field and the timetable loads. With nothing chosen, nothing loads.
            case R.id.txtBottomSheetApply:
                if (isDepartmentMode) {
                    if (!selectedDepartmentId.isEmpty()) {
                        etSelectDepartment.setText(selectedDepartmentName);
                        if (isFacultyWise)
                            loadFaculty();
                        else
                            loadClassrooms();
                    }
                } else {
                    if (isFacultyWise) {
                        if (!selectedFacultyId.isEmpty()) {
                            etClass.setText(selectedFacultyName);
                            loadTimetable();
                        }
                    } else {
                        if (!selectedClassId.isEmpty()) {
                            etClass.setText(selectedClassName);
                            loadTimetable();
                        }
                    }
                }
                // Runs after either branch, even when nothing was chosen.
                showListingPanel();
                break;
            case R.id.txtClassWise:
                switchTab(false);
                break;
            case R.id.txtFacultyWise:
                switchTab(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_planner_time_table_list);
        // Binding must come before initViews, which uses the bound view fields at once.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_calendar, menu);
        MenuItem actionItem = menu.findItem(R.id.action_filter);
        // The filter item is hidden for students, parents and teachers, and shown for any other
        // user type.
        if (UserSession.isStudent() || UserSession.isParent() || UserSession.isTeacher()) {
            actionItem.setVisible(false);
        } else {
            actionItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up collapses an expanded sheet first and only finishes the screen when the sheet is not
        // expanded.
        if (item.getItemId() == android.R.id.home) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else finish();
        } else if (item.getItemId() == R.id.action_filter) {
            showFilterPanel();
        } else if (isWeekView) {
            MaterialCalendarView.StateBuilder calendarBuilder = calendarView.state().edit();
            calendarBuilder.setCalendarDisplayMode(CalendarMode.MONTHS);
            calendarBuilder.commit();
            isWeekView = false;
        } else {
            MaterialCalendarView.StateBuilder calendarBuilder = calendarView.state().edit();
            calendarBuilder.setCalendarDisplayMode(CalendarMode.WEEKS);
            calendarBuilder.commit();
            isWeekView = true;
        }
        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Resyncs isWeekView with the calendar's actual mode before anything else.
        isWeekView = calendarView.getCalendarMode() == CalendarMode.WEEKS;
        int day = date.getDay();
        int month = date.getMonth();
        int year = date.getYear();
        // Day and month are zero-padded to two digits to match the dd-MM-yyyy form set in
        // setupCalendar, so day 5 becomes 05.
        selectedDate = String.format("%02d", day) + "-" + String.format("%02d", month) + "-" + year;
        loadTimetable();
    }


    /**
     * Recolours the two tab labels, reopens the chooser and reloads departments. Ids chosen
     * earlier are not cleared; only the id for the active tab is sent on the next load.
     */
    private void switchTab(boolean isFacultyWise) {
        this.isFacultyWise = isFacultyWise;
        if (this.isFacultyWise) {
            txtFacultyWise.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            txtFacultyWise.setAlpha(1.0f);
            viewFacultyWise.setVisibility(View.VISIBLE);
            txtClassWise.setTextColor(Color.parseColor("#000000"));
            txtClassWise.setAlpha(0.54f);
            viewClassWise.setVisibility(View.INVISIBLE);
        } else {
            txtClassWise.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            txtClassWise.setAlpha(1.0f);
            viewClassWise.setVisibility(View.VISIBLE);
            txtFacultyWise.setTextColor(Color.parseColor("#000000"));
            txtFacultyWise.setAlpha(0.54f);
            viewFacultyWise.setVisibility(View.INVISIBLE);
        }
        // The filter panel is shown before the department request is sent.
        showFilterPanel();
        loadDepartments();
    }
}
