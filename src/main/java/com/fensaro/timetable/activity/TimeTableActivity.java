/*
 * Shows a time table for a chosen date, filtered by department and then by class or by faculty.
 * Departments load on start. A bottom sheet switches between a mode selector (class-wise or
 * faculty-wise) and a list of departments, classes or faculty, whose rows record the chosen id and
 * name. Apply copies the choice into its field and sends the next request: classes or faculty for
 * a department, or the time table for a class or faculty. The calendar is bounded by the current
 * academic year, and every date tap reloads the time table.
 */
package com.fensaro.timetable.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.ClassDepartmentModel;
import com.fensaro.model.TimeTableData;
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
import app.attendance.model.AcademicYear;
import app.attendance.model.UserProfile2;
import com.attendance.timetable.adapter.ElementAdapter;
import com.attendance.timetable.adapter.TimeTableAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalDate;

import retrofit2.Call;

/**
 * Acts as its own listener for calendar taps and for clicks on the two mode tabs, the Apply button
 * and both selection fields.
 */
public class TimeTableActivity extends BaseActivity implements OnDateSelectedListener, View.OnClickListener {


    /**
     * Controls the sheet that hosts both the mode selector and the element list.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.etClass)
    EditText etClass;
    @BindView(R.id.etSelectDepartment)
    EditText etSelectDepartment;
    @BindView(R.id.recylerViewTimeTableListing)
    RecyclerView recylerViewTimeTableListing;

    @BindView(R.id.bottomSheet)
    CardView bottomSheet;

    @BindView(R.id.linearClassWiseContainer)
    LinearLayout linearClassWiseContainer;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;

    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;

    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;

    @BindView(R.id.linearSubjectMessageContainer)
    LinearLayout linearSubjectMessageContainer;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;

    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;


    @BindView(R.id.txtClassWise)
    TextView txtClassWise;
    @BindView(R.id.txtFacultyWise)
    TextView txtFacultyWise;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;

    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.viewClassWise)
    View viewClassWise;
    @BindView(R.id.viewFacultyWise)
    View viewFacultyWise;

    TimeTableAdapter timeTableAdapter;
    ElementAdapter departmentAdapter;
    ElementAdapter classAdapter;
    ElementAdapter facultyAdapter;
    AppBarLayout appBar;
    /**
     * Tracks the calendar display mode for the toolbar toggle. It is set to true in setupCalendar
     * and re-read from the calendar on each date tap.
     */
    private boolean isWeekView;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Date sent with every time table request. It is set to today in setupCalendar and replaced on
     * each calendar tap.
     */
    private String selectedDate = "";
    /**
     * Current institute read from the local database. Its academic years give the calendar its
     * bounds.
     */
    private UserProfile2 academicCalendar;
    /**
     * Selected ids are strings compared with each row's id, and an empty string means nothing has
     * been picked. Apply sends no request while the relevant id is empty.
     */
    String selectedDepartmentId = "";
    @BindView(R.id.viewBlur)
    View viewBlur;
    String selectedDepartmentName = "";
    String selectedClassId = "";
    private String selectedClassName = "";
    String selectedFacultyId = "";
    private String selectedFacultyName = "";
    /**
     * Tells Apply which list is open: true for departments, false for classes or faculty.
     */
    private boolean isDepartmentSelection = true;
    /**
     * Chooses between the class and faculty lists and between the two time table endpoints.
     */
    boolean isFacultyWise = false;
    /**
     * The row click handlers read names from these lists by position when a row is tapped.
     */
    ArrayList<ClassDepartmentModel.DataBean> classList = new ArrayList<>();
    ArrayList<ClassDepartmentModel.DataBean> departmentList = new ArrayList<>();
    ArrayList<ClassDepartmentModel.DataBean> facultyList = new ArrayList<>();
    ArrayList<TimeTableData.DataBean> timeTableList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);

        initViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_calendar, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        if (!UserSession.isStudent() && !UserSession.isTeacher() && !UserSession.isParent()) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Up first collapses an expanded sheet and only finishes the activity when the sheet is
        // not expanded.
        if (item.getItemId() == android.R.id.home) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                finish();
            }
        } else if (item.getItemId() == R.id.action_filter) {
            showSelectionSheet();
        } else {
            // Any item other than up and filter toggles the calendar between week and month
            // display, keeping isWeekView in step with the mode just committed.
            if (isWeekView) {
                MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
                builder.setCalendarDisplayMode(CalendarMode.MONTHS);
                builder.commit();
                isWeekView = false;
            } else {
                MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
                builder.setCalendarDisplayMode(CalendarMode.WEEKS);
                builder.commit();
                isWeekView = true;
            }
        }

        // The base class result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        // Views must be bound here before any step below touches them.
        ButterKnife.bind(this);
        academicCalendar = new DatabaseUtils().getCurrentInstitute();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.timetable));
        }

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 together with the collapsed state keeps the sheet fully out of view
        // until it is opened.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.setBottomSheetCallback(new TimeTableBottomSheetCallback(this));

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(context));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());
        recylerViewTimeTableListing.setLayoutManager(new LinearLayoutManager(context));
        recylerViewTimeTableListing.setItemAnimator(new DefaultItemAnimator());

        // The time table list starts empty and is handed to its adapter once, here.
        timeTableAdapter = new TimeTableAdapter(activity, timeTableList);
        recylerViewTimeTableListing.setAdapter(timeTableAdapter);

        txtClassWise.setOnClickListener(this);
        txtFacultyWise.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        etSelectDepartment.setOnClickListener(this);
        etClass.setOnClickListener(this);

        // setupCalendar gives selectedDate today's value and fixes the calendar bounds. The three
        // element adapters are then created, and finally the first department request is sent.
        setupCalendar();
        setupDepartmentAdapter();
        setupClassAdapter();
        setupFacultyAdapter();
        fetchDepartments();
    }

    private void setupCalendar() {
        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(30);

        LocalDate toDay = LocalDate.now();
        calendarView.setSelectedDate(toDay);
        calendarView.setOnDateChangedListener(this);

        // selectedDate starts as today, written as two-digit day, two-digit month and four-digit
        // year separated by hyphens.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String dateInString = formatter.format(new Date());
        selectedDate = dateInString;

        // Both bounds start at today. If no academic year matches the session's year id, or a date
        // fails to parse, that bound stays at today; with no match at all, only today can be
        // selected.
        LocalDate minDate = toDay;
        LocalDate maxDate = toDay;

        // Limit the calendar to the bounds of the current academic year
        for (AcademicYear academicYear : academicCalendar.getAcademicYears()) {
            // Year ids are compared as strings, ignoring case. If several years match, the last
            // one processed sets the bounds.
            if (String.valueOf(academicYear.getYearId()).equalsIgnoreCase(UserSession.getAcademicYearId())) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The stored start date is read as yyyy-MM-dd. Its day, month and year are
                    // formatted back out as text and parsed to ints for LocalDate.of; the end date
                    // below goes through the same steps.
                    Date date = simpleDateFormat.parse(academicYear.getStartDate());
                    String day = (String) android.text.format.DateFormat.format("dd", date);
                    String month = (String) android.text.format.DateFormat.format("MM", date);
                    String year = (String) android.text.format.DateFormat.format("yyyy", date);
                    minDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    Date date = simpleDateFormat.parse(academicYear.getEndDate());
                    String day = (String) android.text.format.DateFormat.format("dd", date);
                    String month = (String) android.text.format.DateFormat.format("MM", date);
                    String year = (String) android.text.format.DateFormat.format("yyyy", date);
                    maxDate = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both bounds are applied in a single state edit, which takes effect on commit.
        MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
        builder.setMinimumDate(minDate);
        builder.setMaximumDate(maxDate);
        builder.commit();

        isWeekView = true;
        isWeekView = true;
        CalendarDecorators calendarDecorators = new CalendarDecorators();
        calendarView.addDecorators(calendarDecorators);
    }

    /**
     * Each bound row is highlighted when its id equals selectedClassId: primary blue, full alpha
     * and a visible indicator. Other rows are black at 0.54 alpha with the indicator INVISIBLE, so
     * the row keeps its layout space.
     */
    private void setupClassAdapter() {
        classAdapter = new ElementAdapter<>(activity, classList, (holder, object, pos) -> {
            if (selectedClassId.equalsIgnoreCase(String.valueOf(object.getId()))) {
                holder.label.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                holder.label.setAlpha(1f);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.label.setTextColor(Color.parseColor("#000000"));
                holder.label.setAlpha(0.54f);
                holder.indicator.setVisibility(View.INVISIBLE);
            }
            holder.label.setText(object.getName());
            // A tap only records the id and name, and nothing is fetched until Apply. refresh
            // redraws the rows so the highlight moves to the tapped row.
            holder.label.setOnClickListener(view -> {
                selectedClassId = String.valueOf(object.getId());
                selectedClassName = classList.get(pos).getName();
                classAdapter.refresh();
            });
        });
    }

    /**
     * Same row binding and click rule as the class adapter, driven by selectedFacultyId and
     * facultyList.
     */
    private void setupFacultyAdapter() {
        facultyAdapter = new ElementAdapter<>(activity, facultyList, (holder, object, pos) -> {
            if (selectedFacultyId.equalsIgnoreCase(String.valueOf(object.getId()))) {
                holder.label.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                holder.label.setAlpha(1f);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.label.setTextColor(Color.parseColor("#000000"));
                holder.label.setAlpha(0.54f);
                holder.indicator.setVisibility(View.INVISIBLE);
            }
            holder.label.setText(object.getName());
            holder.label.setOnClickListener(view -> {
                selectedFacultyId = String.valueOf(object.getId());
                selectedFacultyName = facultyList.get(pos).getName();
                facultyAdapter.refresh();

            });
        });
    }

    /**
     * Same pattern for departments. Tapping a department here leaves the class and faculty
     * selections as they are.
     */
    private void setupDepartmentAdapter() {
        departmentAdapter = new ElementAdapter<>(activity, departmentList, (holder, object, pos) -> {
            if (selectedDepartmentId.equalsIgnoreCase(String.valueOf(object.getId()))) {
                holder.label.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                holder.label.setAlpha(1f);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.label.setTextColor(Color.parseColor("#000000"));
                holder.label.setAlpha(0.54f);
                holder.indicator.setVisibility(View.INVISIBLE);
            }
            holder.label.setText(object.getName());
            holder.label.setOnClickListener(view -> {
                selectedDepartmentId = String.valueOf(object.getId());
                selectedDepartmentName = departmentList.get(pos).getName();
                departmentAdapter.refresh();
            });
        });
    }

    /**
     * Shows the element list with its Apply button and hides the mode selector. It then runs
     * BottomSheetToggleAction through runOnUiThread, which runs it at once when already on the UI
     * thread.
     */
    private void showListingSheet() {
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);
        runOnUiThread(new BottomSheetToggleAction(this));
    }

    /**
     * Opposite layout: the mode selector under a Selection title and no Apply button. The sheet
     * change goes through BottomSheetToggleRunnable.
     */
    private void showSelectionSheet() {
        txtBottomSheetApply.setVisibility(View.GONE);
        txtBottomSheetTitle.setText(getString(R.string.selection));

        linearClassWiseContainer.setVisibility(View.VISIBLE);
        linearListingContainer.setVisibility(View.GONE);
        runOnUiThread(new BottomSheetToggleRunnable(this));
    }

    public boolean isFacultyWise() {
        return isFacultyWise;
    }

    /**
     * Loads the classes for selectedDepartmentId. When offline it returns silently without showing
     * progress; otherwise it shows progress and leaves the response to ClassListCallback.
     */
    final void fetchClassRooms() {

        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        UserSession.getCampusId();

        showProgress();

        Call<ClassDepartmentModel> call = ApiHelper.getApiInterface().
                getClassRooms(UserSession.getInstituteId(), UserSession.getAcademicYearId(), UserSession.getRoleId(), UserSession.getSrid(), UserSession.getInstituteUserId(), selectedDepartmentId);

        call.enqueue(new ClassListCallback(this));

    }

    /**
     * Loads departments for the session's institute, academic year and role, with an empty string
     * in the fifth argument. Runs on start and after every mode switch, with the result going to
     * DepartmentListCallback.
     */
    private void fetchDepartments() {

        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        showProgress();

        Call<ClassDepartmentModel> call = ApiHelper.getApiInterface().getDepartments(UserSession.getInstituteId(), UserSession.getAcademicYearId(),
                UserSession.getRoleId(), UserSession.getSrid(), "", UserSession.getInstituteUserId());

        call.enqueue(new DepartmentListCallback(this));
    }

    /**
     * Faculty counterpart of fetchClassRooms, also filtered by selectedDepartmentId, with the
     * result going to FacultyListCallback.
     */
    final void fetchFacultyData() {

        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        showProgress();

        Call<ClassDepartmentModel> call = ApiHelper.getApiInterface().
                getFacultyData(UserSession.getInstituteId(), UserSession.getAcademicYearId(), UserSession.getRoleId(), UserSession.getSrid(),
                        UserSession.getInstituteUserId(), selectedDepartmentId);

        call.enqueue(new FacultyListCallback(this));

    }

    /**
     * Both endpoints take the same arguments, so only isFacultyWise decides which one is called.
     * All three selected ids are sent, empty ones included, together with selectedDate.
     */
    final void fetchTimeTable() {

        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        Call<TimeTableData> timeTableCall = null;

        if (!isFacultyWise) {
            timeTableCall = ApiHelper.getApiInterface().
                    getTimeTableDataClassWise(UserSession.getInstituteId(), UserSession.getAcademicYearId(), UserSession.getRoleId(),
                            UserSession.getInstituteUserId(), UserSession.getSrid(), selectedDepartmentId, selectedClassId, selectedFacultyId, selectedDate);
        } else {
            timeTableCall = ApiHelper.getApiInterface().getTimeTableDataFacultyWise(UserSession.getInstituteId(), UserSession.getAcademicYearId(),
                    UserSession.getRoleId(), UserSession.getInstituteUserId(), UserSession.getSrid(), selectedDepartmentId, selectedClassId, selectedFacultyId, selectedDate);
        }

        // Progress is shown only after the offline check, so an offline call returns without
        // showing it.
        showProgress();

        timeTableCall.enqueue(new TimeTableDataCallback(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opening the department list marks the next Apply as a department choice and redraws
            // the rows so the current selection is highlighted.
            case R.id.etSelectDepartment: {
                if (departmentAdapter == null)
                    return;
                txtBottomSheetTitle.setText(getString(R.string.departments));
                isDepartmentSelection = true;
                showListingSheet();
                recycleViewElementListing.setAdapter(departmentAdapter);
                departmentAdapter.refresh();
            }
            break;
            case R.id.etClass: {
                if (classAdapter == null)
                    return;
                isDepartmentSelection = false;
                showListingSheet();


                // The same field opens the faculty list in faculty mode and the class list
                // otherwise, under a matching title.
                if (isFacultyWise) {
                    txtBottomSheetTitle.setText(getString(R.string.faculty));
                    recycleViewElementListing.setAdapter(facultyAdapter);
                    facultyAdapter.refresh();
                } else {
                    txtBottomSheetTitle.setText(getString(R.string.classes));
                    recycleViewElementListing.setAdapter(classAdapter);
                    classAdapter.refresh();
                }
            }
            break;
            case R.id.txtBottomSheetApply: {
                // Apply on the department list fills the field and loads either faculty or classes
                // for that department. With no department picked, nothing is loaded.
                if (isDepartmentSelection) {
                    if (!selectedDepartmentId.isEmpty()) {
                        etSelectDepartment.setText(selectedDepartmentName);

                        if (isFacultyWise) {
                            fetchFacultyData();
                        } else {
                            fetchClassRooms();
                        }
                    }
                } else {

                    // Apply on the second list fills the field with the chosen name and loads the
                    // time table once the faculty or class id for the current mode is set.
                    if (isFacultyWise) {
                        if (!selectedFacultyId.isEmpty()) {
                            etClass.setText(selectedFacultyName);
                            fetchTimeTable();

                        }
                    } else {
                        if (!selectedClassId.isEmpty()) {
                            etClass.setText(selectedClassName);
                            fetchTimeTable();

                        }
                    }

                }

                // showListingSheet runs after every Apply, whether or not a request was sent.
                showListingSheet();
            }
            break;

            // Both mode tabs go through setFacultyWise, which also reopens the selector and
            // reloads departments.
            case R.id.txtClassWise:
                setFacultyWise(false);
                break;
            case R.id.txtFacultyWise:
                setFacultyWise(true);
                break;
        }

    }

    /**
     * Stores the mode and highlights the chosen tab the same way list rows are highlighted,
     * dimming the other tab. It then shows the selection sheet again and reloads departments, the
     * first step of either mode's chain.
     */
    private void setFacultyWise(boolean isFacultyWise) {
        this.isFacultyWise = isFacultyWise;
        if (isFacultyWise) {
            txtFacultyWise.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            txtFacultyWise.setAlpha(1f);
            viewFacultyWise.setVisibility(View.VISIBLE);
            txtClassWise.setTextColor(Color.parseColor("#000000"));
            txtClassWise.setAlpha(0.54f);
            viewClassWise.setVisibility(View.INVISIBLE);
        } else {
            txtClassWise.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            txtClassWise.setAlpha(1f);
            viewClassWise.setVisibility(View.VISIBLE);
            txtFacultyWise.setTextColor(Color.parseColor("#000000"));
            txtFacultyWise.setAlpha(0.54f);
            viewFacultyWise.setVisibility(View.INVISIBLE);
        }

        showSelectionSheet();
        fetchDepartments();
    }


    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        isWeekView = calendarView.getCalendarMode() == CalendarMode.WEEKS;
        int year = date.getDay();
        int month = date.getMonth();
        int day = date.getYear();
        selectedDate = String.format("%02d", year) + "-"
                + String.format("%02d", month) + "-" + day;
        fetchTimeTable();
    }
}
