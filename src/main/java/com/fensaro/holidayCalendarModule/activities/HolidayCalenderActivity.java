/*
 * Runs an academic planner screen: a month calendar bounded by the current academic year, coloured
 * markers on dates that have holidays, half days, week offs or events, a list of the month's
 * entries, a sectioned list of all holidays, and bottom sheets for filtering, details and
 * deletion. onCreate builds views, calendar and adapters in a fixed order, and onResume then
 * requests the entries for currentMonth and currentYear, filtered by role, classes, job titles and
 * types. Network callbacks and click listeners are separate classes constructed with this
 * activity, so they can reach its package-visible fields and methods. MarkerTask groups marker
 * colours per date on a background thread and applies them to the calendar as decorators on the
 * main thread.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.attendance.model.AcademicYear;
import app.attendance.model.UserProfile2;
import app.attendance.calendar.decorator.CalendarDecorators;
import app.attendance.holiday.decorators.MarkerDecorator;
import app.attendance.holiday.listeners.TimeSlotListener;
import app.storage.prefs.PrefsHelper;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.calenderModule.utill.AlarmReceiver;
import com.fensaro.calenderModule.utill.AlarmScheduler;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.holidayCalendarModule.adapters.AdapterHolidayDetailClassList;
import com.fensaro.holidayCalendarModule.adapters.AdapterHolidayDetailJobRoleList;
import com.fensaro.holidayCalendarModule.adapters.AdapterWeekOff;
import com.fensaro.holidayCalendarModule.adapters.AllHolidayAdapter;
import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;
import com.fensaro.holidayCalendarModule.adapters.GenericListAdapter;
import com.fensaro.holidayCalendarModule.adapters.HolidayAdapter;
import com.fensaro.model.GenericAPIResponse;
import com.fensaro.model.HolidayClassJobListModel;
import com.fensaro.model.HolidayDataModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.NotificationHelper;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class HolidayCalenderActivity extends BaseActivity implements OnDateSelectedListener, TimeSlotListener {

    CoordinatorLayout coordinatorLayout;
    CardView llBottomSheet;
    LinearLayout llClassContainerMain;
    LinearLayout llClasContainer;
    LinearLayout llJobContainer;
    LinearLayout llDaysFrequencyContainer;
    LinearLayout llSelectRoleJobContainer;
    LinearLayout llDateContainer;
    NestedScrollView nestedInclude;
    LinearLayout eventListData;
    RecyclerView rvAllLeaveList;
    RecyclerView rvWeekOffList;
    RecyclerView rvDetailClassList;
    RecyclerView rvDetailRoleList;
    RelativeLayout mainContainer;
    TextView txtViewAllLeaves;
    /**
     * Set to true on a fresh onCreate and on every onResume; nothing in this class reads it.
     */
    boolean needsRefresh;
    RelativeLayout noConnectionContainer;
    ConstraintLayout countContainer;
    AppBarLayout appBar;
    CollapsingToolbarLayout toolbarLayout;
    LinearLayout lytNoConnection;
    ProgressBar progressBarHorizontal;

    ProgressBar progressbar;
    ImageView imgConnection;
    /**
     * Two-digit month string such as "08", paired with currentYear below; together they name the
     * month onResume requests. setupCalendar fills both from the device clock or the academic-year
     * start, and onDateSelected overwrites currentYear with the year of the tapped date.
     */
    String currentMonth;
    String currentYear;
    Toolbar toolbar;
    ImageView btToggleTextStaff;
    LinearLayout lytExpandTextStaff;
    View viewBlur;
    CardView bottomSheetDetailHoliday;
    ImageView btnCloseDetailBottomSheet;
    private LinearLayoutManager eventsLayoutManager;
    CardView bottomSheetFilter;
    /**
     * holidayEvents backs the month's list in rvEvents, and onDateSelected searches it by start
     * and end dates to find the row to scroll to; allHolidays backs the sectioned list inside the
     * leave bottom sheet.
     */
    ArrayList<HolidayDataModel.DataBean> holidayEvents;
    ArrayList<HolidayDataModel.DataBean> allHolidays;
    HolidayDataModel holidayData;
    CardView cardSelectType;
    CardView cardSelectClas;
    CardView cardSelectJob;
    Toolbar calendarToolbar;
    MaterialCalendarView widget;
    CardView eventListCard;
    /**
     * Three sheets: filter, holiday detail and the all-holidays list. onBackPressed closes
     * whichever is expanded, in that order, before leaving the screen.
     */
    BottomSheetBehavior filterBottomSheet;
    BottomSheetBehavior detailBottomSheet;
    BottomSheetBehavior leaveBottomSheet;
    NestedScrollView nestedScrollView;
    NestedScrollView scrollDetails;
    HolidayAdapter holidayAdapter;
    AllHolidayAdapter allHolidayAdapter;
    ClassroomListAdapter classAdapter;
    private AdapterHolidayDetailJobRoleList detailRoleAdapter;
    private AdapterHolidayDetailClassList detailClassAdapter;
    AdapterWeekOff weekOffAdapter;
    /**
     * Role filter: 0 for all, 1 for students, 2 for staff, matching setupRoleList. It decides
     * which of the class and job lists setupClassJobLists shows and is sent with both the
     * class/job request and the holiday request.
     */
    int selectedRole;
    LinearLayout dummyView;
    TextView txtBottomSheetFilterTitle;
    TextView txtClearFilter;
    TextView txtApplyFilter;
    RecyclerView rvSelectRoles;
    RecyclerView rvTypeList;
    RecyclerView rvEvents;
    RecyclerView rvJobList;
    RecyclerView rvClassList;
    GenericListAdapter roleAdapter;
    SelectRoleAdapter typeAdapter;
    SelectRoleAdapter jobAdapter;
    CalendarDecorators holidayDecorator;
    private int selectedMonth = 5;
    private int selectedDay;
    /**
     * Index into holidayEvents of the entry that covers the tapped date; it keeps its previous
     * value when no entry matches.
     */
    private int selectedPosition = 0;
    /**
     * Cached results of getSelectedClassIds, getSelectedJobIds and getSelectedTypeIds; each getter
     * rewrites its field on every call.
     */
    private String selectedClassIds = "";
    private String selectedJobIds = "";
    private String selectedTypeIds = "";
    CheckBox cbSelectAllClass;
    CheckBox cbSelectAllJob;
    int selectAllClassState = 0;
    int selectAllJobState = 0;
    /**
     * Dates that have at least one entry, as "dd-MM-yyyy" strings. onDateSelected tests membership
     * with that exact format and MarkerTask parses the same pattern; loadHolidayList clears this
     * list and dayMarkers before each month request.
     */
    ArrayList<String> holidayDates = new ArrayList<>();
    /**
     * One DayMarker per entry and date, so a date can appear several times with different types;
     * MarkerTask folds them into one colour set per date.
     */
    ArrayList<DayMarker> dayMarkers = new ArrayList<>();
    AppBarLayout.OnOffsetChangedListener offsetListener = new HolidayCalenderAppBarOffsetListener(this);
    private NotificationHelper notificationHelper;
    TextView txtConnectionTitle;

    FloatingActionMenu fabCreateHoliday;
    FloatingActionButton fabHolidayEventBtn;
    FloatingActionButton fabHalfDayBtn;
    TextView txtSelectTypeTag;
    TextView txtClassList;
    TextView txtRoleList;
    TextView txtSelectJobTag;
    TextView txtSelectClassTag;
    TextView txtDate;
    TextView txtMonth;
    TextView txtEventName;
    TextView txtDateRange;
    TextView txtLeaveCount;
    TextView txtDay;
    TextView txtDetails;
    CardView holidayDetailsCard;
    LinearLayout eventListContainer;
    LinearLayout linearRecyclerViewContainer;
    TextView txtWeekOffFrequency;
    TextView txtNoDataAvailable;
    /**
     * AdapterWeekOff is constructed with this list instance in setupWeekOffList.
     */
    ArrayList<HolidayDataModel.WeekoffDataBean> weekOffs = new ArrayList<>();
    /**
     * allClassrooms and allJobTitles hold every choice offered in the filter sheet;
     * selectedClassrooms and selectedJobTitles hold the checked ones, which the getSelected...Ids
     * methods turn into id strings for loadHolidayList.
     */
    List<HolidayClassJobListModel.DataBean.ClassroomsBean> allClassrooms = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClassrooms = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.JobtitlesBean> allJobTitles = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.JobtitlesBean> selectedJobTitles = new ArrayList<>();
    /**
     * Starts with holiday, half day and event chosen by setupTypeList, and feeds
     * getSelectedTypeIds.
     */
    List<GenericAPIResponse> selectedTypes = new ArrayList<>();
    /**
     * When this is empty, choosing the filter menu item calls loadClassJobList again before the
     * sheet opens.
     */
    List<HolidayClassJobListModel.DataBean> loadedHolidays = new ArrayList<>();

    /**
     * The builder is rebuilt on every showLegend call, while tooltip is created from it only once
     * and then kept.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder tooltipBuilder = null;
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tooltip;
    private UserProfile2 instituteSettings;


    /**
     * Opens the filter sheet and wires its two buttons. A sheet that is already expanded is first
     * collapsed with zero peek height and then expanded again. The sheet callback and both click
     * listeners are replaced on each call, because setBottomSheetCallback and setOnClickListener
     * each keep a single listener. Apply hands control to ReloadHolidayListClickListener and Clear
     * to FilterResetClickListener.
     */
    private void setupFilterSheet() {

        if (filterBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterBottomSheet.setPeekHeight(0);
            filterBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        filterBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        filterBottomSheet.setBottomSheetCallback(new BottomSheetStateListener(this));

        txtApplyFilter.setOnClickListener(new ReloadHolidayListClickListener(this));

        txtClearFilter.setOnClickListener(new FilterResetClickListener(this));
    }

    @Override
    public void onBackPressed() {
        if (filterBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // With a peek height of 0 a collapsed sheet shows no strip at all, so collapsing here
            // takes it fully out of view.
            filterBottomSheet.setPeekHeight(0);
            filterBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        } else if (detailBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            detailBottomSheet.setPeekHeight(0);
            detailBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (leaveBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // The leave sheet is collapsed without touching its peek height, unlike the two sheets
            // above.
            leaveBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Only reached when none of the three sheets is expanded, so Back first closes open
            // sheets one at a time.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender);
        ButterKnife.bind(this);
        initViews();
        // needsRefresh is raised only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            needsRefresh = true;
        }
        loadClassJobList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        // The menu resource is shared, so the search and calendar items are hidden on this screen,
        // leaving filter and info.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_calender).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.action_filter: {

                // The class and job choices are fetched again only if nothing has been loaded yet.
                if (loadedHolidays.isEmpty()) {
                    loadClassJobList();
                }

                // The leave sheet and the action bar are hidden so the filter sheet has the screen
                // to itself.
                leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                getSupportActionBar().hide();
                setupFilterSheet();
                return true;
            }

            case R.id.actionInfo:
                showLegend(R.id.actionInfo);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        needsRefresh = true;

        // currentYear is already a String, so String.valueOf passes it through unchanged.
        loadHolidayList(currentMonth, String.valueOf(currentYear), getSelectedTypeIds());

        // The info prompt is posted 500 ms later only while the stored flag is absent or true; the
        // flag is then written as false and committed on every resume, so the prompt appears once
        // per installation data.
        if (PrefsHelper.getBoolean("firstrunHoliday", true)) {
            new Handler().postDelayed(new HolidayCalenderInfoRunnable(this), 500);
        }

        PrefsHelper.putBoolean("firstrunHoliday", false);
        PrefsHelper.commit();
        super.onResume();

    }


    /**
     * Builds the three role choices and selects All (status 0) by default, so the first
     * setupClassJobLists call shows both the class and the job list.
     */
    private void setupRoleList() {
        List<GenericAPIResponse> roles = new ArrayList<>();
        roles.add(new GenericAPIResponse(0, getResources().getString(R.string.All)));
        roles.add(new GenericAPIResponse(1, getResources().getString(R.string.Student)));
        roles.add(new GenericAPIResponse(2, getResources().getString(R.string.Staff_Members)));

        // Role status values double as the selectedRole codes checked in setupClassJobLists.
        selectedRole = roles.get(0).getStatus();
        roleAdapter = new GenericListAdapter<>(context, roles, new StatusBinder(this));
        rvSelectRoles.setAdapter(roleAdapter);
        rvSelectRoles.setItemAnimator(new DefaultItemAnimator());
        rvSelectRoles.setNestedScrollingEnabled(false);
    }

    /**
     * Week-off rows get an edit listener through the constructor and a popup-menu listener
     * afterwards.
     */
    private void setupWeekOffList() {
        weekOffAdapter = new AdapterWeekOff(context, weekOffs, new WeekOffItemEditListener(this));
        rvWeekOffList.setAdapter(weekOffAdapter);
        weekOffAdapter.setMenuListener(new HolidayCalenderPopupMenuListener(this));
    }

    /**
     * Order matters: the lists are created before the adapters that receive them, and
     * setupRoleList sets selectedRole before setupClassJobLists reads it to decide which lists to
     * show.
     */
    private void initLists() {
        holidayEvents = new ArrayList<>();
        allHolidays = new ArrayList<>();
        holidayDates = new ArrayList<>();
        dayMarkers = new ArrayList<>();
        setupEventsList();
        setupAllHolidayList();
        setupRoleList();
        setupClassJobLists();
        setupTypeList();
        setupWeekOffList();

    }

    /**
     * The staff text block starts hidden; its toggle button's listener opens and closes it.
     */
    private void setupTextStaffToggle() {
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(new StaffToggleClickListener(this));

    }

    /**
     * The calendar toolbar becomes the action bar, with an Up arrow that onOptionsItemSelected
     * routes to onBackPressed.
     */
    private void setupToolbar() {
        setSupportActionBar(calendarToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.academic_planner));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
    }

    /**
     * Builds the whole screen. Selections are cleared first so a repeat setup does not add
     * defaults twice; instituteSettings is loaded before setupCalendar, which reads its academic
     * years; the filter and detail sheets start collapsed with zero peek height, i.e. out of view.
     * The two FAB buttons lead to holiday/event creation and week-off creation, and the menu
     * closes on a touch outside it.
     */
    private void initViews() {

        ButterKnife.bind(this);
        selectedTypes.clear();
        selectedClassrooms.clear();
        selectedJobTitles.clear();

        instituteSettings = new DatabaseUtils().getCurrentInstitute();
        setupToolbar();
        setupNoConnection();
        setupCalendar();
        initLists();
        setupLeaveSheet();
        setupTextStaffToggle();

        filterBottomSheet = BottomSheetBehavior.from(bottomSheetFilter);
        filterBottomSheet.setPeekHeight(0);
        filterBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        detailBottomSheet = BottomSheetBehavior.from(bottomSheetDetailHoliday);
        detailBottomSheet.setPeekHeight(0);
        detailBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        appBar.addOnOffsetChangedListener(offsetListener);
        fabHolidayEventBtn.setOnClickListener(new CreateHolidayClickListener(this));
        fabHalfDayBtn.setOnClickListener(new CreateWeekOffClickListener(this));
        fabCreateHoliday.setClosedOnTouchOutside(true);
        fabCreateHoliday.setOnMenuToggleListener(new FabMenuToggleListener(this));

    }

    /**
     * Builds the class-id string sent with the holiday request. A HashSet drops duplicate ids, its
     * toString gives a form like "[3, 7]", and stripping the brackets leaves "3, 7" before
     * AppUtils.formatIdList takes over. The set has no defined order, so ids may come out in any
     * order; an empty selection yields "[]", which stripping reduces to nothing.
     */
    final String getSelectedClassIds() {

        HashSet<String> classIdSet = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean item : selectedClassrooms) {
            classIdSet.add(String.valueOf(item.getId()));
        }
        selectedClassIds = classIdSet.toString();
        selectedClassIds = selectedClassIds.replace("[", "");
        selectedClassIds = selectedClassIds.replace("]", "");
        selectedClassIds = AppUtils.formatIdList(selectedClassIds);

        return selectedClassIds;
    }

    /**
     * Same steps as getSelectedClassIds, applied to the status values of selectedTypes; with the
     * default types from setupTypeList the set holds "1", "2" and "4".
     */
    final String getSelectedTypeIds() {

        HashSet<String> typeIdSet = new HashSet<>();
        for (GenericAPIResponse item : selectedTypes) {
            typeIdSet.add(String.valueOf(item.getStatus()));
        }
        selectedTypeIds = typeIdSet.toString();
        selectedTypeIds = selectedTypeIds.replace("[", "");
        selectedTypeIds = selectedTypeIds.replace("]", "");
        selectedTypeIds = AppUtils.formatIdList(selectedTypeIds);
        return selectedTypeIds;
    }

    /**
     * Same steps as getSelectedClassIds, applied to the ids of selectedJobTitles.
     */
    final String getSelectedJobIds() {

        HashSet<String> jobIdSet = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.JobtitlesBean item : selectedJobTitles) {
            jobIdSet.add(String.valueOf(item.getId()));
        }
        selectedJobIds = jobIdSet.toString();
        selectedJobIds = selectedJobIds.replace("[", "");
        selectedJobIds = selectedJobIds.replace("]", "");
        selectedJobIds = AppUtils.formatIdList(selectedJobIds);

        return selectedJobIds;
    }

    /**
     * Shows a tap-target prompt on the given view id whose secondary text is an HTML legend
     * pairing each coloured bullet with the localized name of one entry type. The prompt object is
     * created only on the first call, while the freshly built builder is shown on every call.
     */
    final void showLegend(int anchorView) {

        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            // Html.fromHtml below turns the font tags into coloured spans, and each line break
            // puts one type on its own row.
            String msgString = "<font color=\"#E72A02\"><bold>" + "\u25cf RED" + "</bold></font>" + " = " + getResources().getString(R.string.Holiday) +
                    "<br />" + "<font color=\"#999999\"><bold>" + "\u25cf GREY" + "</bold></font>" + " = " + getResources().getString(R.string.HalfDay) +
                    "<br />" + "<font color=\"#dea01e\"><bold>" + "\u25cf ORANGE" + "</bold></font>" + " = " + getResources().getString(R.string.WeekOff) +
                    "<br />" + "<font color=\"#388E3C\"><bold>" + "\u25cf GREEN" + "</bold></font>" + " = " + getResources().getString(R.string.Event) +
                    "<br />";

            tooltipBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(activity);
            tooltipBuilder.setTarget(anchorView);
            tooltipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.fbutton_color_carrot));
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipHolidayModule));
            tooltipBuilder.setSecondaryText(Html.fromHtml(msgString));
            tooltipBuilder.setPromptStateChangeListener(new ActionListener(this));
            if (tooltip == null)
                tooltip = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Requests the class and job-title choices for the current institute, user, academic year and
     * selectedRole. With no network it returns silently, without showing the no-connection view;
     * otherwise the result goes to HolidayClassListCallback.
     */
    final void loadClassJobList() {

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        ApiHelper.getApiInterface().getHolidayClassJobListing(
                AppUtils.UserSession.getInstituteId(),
                AppUtils.UserSession.getInstituteUserId(),
                AppUtils.UserSession.getAcademicYearId(),
                selectedRole).enqueue(new HolidayClassListCallback(this));
    }

    /**
     * The all-holidays sheet starts collapsed; the "view all" text and the sheet callback are
     * handled by separate listener classes.
     */
    private void setupLeaveSheet() {

        leaveBottomSheet = BottomSheetBehavior.from(llBottomSheet);
        leaveBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        txtViewAllLeaves.setOnClickListener(new HolidayCalenderFabClickListener(this));
        leaveBottomSheet.setBottomSheetCallback(new HolidayCalenderSheetFabCallback(this));
    }

    /**
     * Configures the calendar and sets its selectable range. The range runs from the academic
     * year's start to its end when the session's academic year is found; otherwise both limits
     * stay at the device date. It also fixes currentMonth and currentYear, which onResume uses for
     * the first request.
     */
    private void setupCalendar() {

        holidayDecorator = new CalendarDecorators();

        widget.setOnDateChangedListener(this);
        widget.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        widget.setLeftArrow(R.drawable.ic_calender_left_arrow);
        widget.setRightArrow(R.drawable.ic_calender_right_arrow);
        // today is first used as the selected date, then reused as the minimum date and replaced
        // by the academic-year start when one is found.
        org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now();

        widget.setSelectedDate(today);

        org.threeten.bp.LocalDate maxDate = today;
        // Date.getMonth is zero-based, so 1 is added and the result padded to two digits: August
        // gives "08".
        currentMonth = String.format("%02d", Calendar.getInstance().getTime().getMonth() + 1);
        currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Log.i("HolidayCalenderActivity", "initCalender: deviceMonth >> " + currentMonth);

        // Only the academic year whose id equals the session's academic-year id changes the range;
        // with no match both limits remain today's date.
        for (AcademicYear academicYear : instituteSettings.getAcademicYears()) {
            if (String.valueOf(academicYear.getId()).equalsIgnoreCase(AppUtils.UserSession.getAcademicYearId())) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Start dates are parsed as "yyyy-MM-dd" and split into day, month and year to
                    // build a LocalDate. If parsing fails, the minimum date and
                    // currentMonth/currentYear keep their device-based values.
                    Date date = simpleDateFormat.parse(academicYear.getStartDate());
                    String dayName = (String) DateFormat.format("dd", date);
                    String monthName = (String) DateFormat.format("MM", date);
                    String yearName = (String) DateFormat.format("yyyy", date);
                    today = org.threeten.bp.LocalDate.of(Integer.parseInt(yearName), Integer.parseInt(monthName), Integer.parseInt(dayName));
                    // If the device month is earlier than the academic year's start month, loading
                    // starts at the start month instead. Year and month are compared together. For
                    // example, device month "02" against start month "06" of the same year gives "06".
                    if (Integer.parseInt(currentYear + currentMonth) < Integer.parseInt(yearName + monthName)) {
                        currentMonth = monthName;
                        currentYear = yearName;
                    }
                    Log.i("HolidayCalenderActivity", "initCalender: institute startMonth >> " + monthName);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    // The end date sets the maximum selectable date; a parse failure leaves
                    // maxDate at the device date.
                    Date date = simpleDateFormat.parse(academicYear.getEndDate());
                    String dayName = (String) DateFormat.format("dd", date);
                    String monthName = (String) DateFormat.format("MM", date);
                    String yearName = (String) DateFormat.format("yyyy", date);
                    maxDate = org.threeten.bp.LocalDate.of(Integer.parseInt(yearName), Integer.parseInt(monthName), Integer.parseInt(dayName));
                    Log.i("HolidayCalenderActivity", "initCalender: institute endMonth >> " + monthName);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        // The bounds take effect only when the state builder is committed.
        MaterialCalendarView.StateBuilder builder = widget.state().edit();
        builder.setMinimumDate(today);
        builder.setMaximumDate(maxDate);
        builder.commit();
        // holidayDecorator is added here and re-added by MarkerTask each time it clears all
        // decorators.
        widget.addDecorators(new DayViewDecorator[]{holidayDecorator});
        // SHOW_NONE replaces the SHOW_ALL set earlier, so the final setting hides days belonging
        // to neighbouring months.
        widget.setShowOtherDates(MaterialCalendarView.SHOW_NONE);
        widget.setTileHeightDp(35);
        widget.setTileWidthDp(50);
        widget.setSelectionColor(getResources().getColor(R.color._red));
        widget.setBackgroundColor(getResources().getColor(R.color.blue));

        // Month paging is handled by MonthChangeListener, registered after the bounds are
        // committed.
        widget.setOnMonthChangedListener(new MonthChangeListener(this));

    }


    /**
     * Both the full-screen progress bar and the no-connection layout start hidden; tapping the
     * no-connection layout triggers RetryClickListener.
     */
    private void setupNoConnection() {
        progressbar.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);
        lytNoConnection.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * The all-holidays adapter groups entries into sections that all start collapsed;
     * onHeaderChanged opens and closes them.
     */
    private void setupAllHolidayList() {
        allHolidayAdapter = new AllHolidayAdapter(activity, allHolidays, this, new AllHolidayClickListener(this));
        rvAllLeaveList.setLayoutManager(new LinearLayoutManager(this));
        rvAllLeaveList.setAdapter(allHolidayAdapter);
        allHolidayAdapter.collapseAllSections();
        allHolidayAdapter.setMenuListener(new AllHolidayMenuListener(this));

    }

    /**
     * Nested scrolling is turned off on rvEvents, and onDateSelected scrolls the surrounding
     * nestedInclude view to a row's Y position rather than scrolling the list itself.
     */
    private void setupEventsList() {
        rvEvents.setNestedScrollingEnabled(false);
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(rvEvents, false);
        eventsLayoutManager = new LinearLayoutManager(this);
        rvEvents.setLayoutManager(eventsLayoutManager);
        holidayAdapter = new HolidayAdapter(this, holidayEvents, new HolidayItemClickListener(this));
        rvEvents.setAdapter(holidayAdapter);
        holidayAdapter.setMenuListener(new HolidayItemMenuListener(this));
    }

    /**
     * Builds the class and job adapters for the filter sheet and shows the lists that fit
     * selectedRole. The class adapter works by department: its callback gets the department id of
     * the toggled header and adds or removes every classroom of that department.
     */
    private void setupClassJobLists() {
        classAdapter = new ClassroomListAdapter(context,
                allClassrooms,
                selectedClassrooms,
                (pos, checked, departmentID) -> {

                    // Checking a department adds each of its classrooms not already selected; the
                    // contains check keeps selectedClassrooms free of duplicates, which the size
                    // comparison below relies on.
                    if (checked) {

                        for (HolidayClassJobListModel.DataBean.ClassroomsBean item : allClassrooms) {

                            if (item.getDepartment_id() == departmentID) {
                                if (!selectedClassrooms.contains(item)) {

                                    selectedClassrooms.add(item);
                                }

                            }
                        }

                    } else {
                        // Unchecking removes every selected classroom of that department; the loop
                        // walks allClassrooms, so removing from selectedClassrooms while iterating
                        // does not disturb it.
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean item : allClassrooms) {
                            if (selectedClassrooms.contains(item)) {
                                if (item.getDepartment_id() == departmentID) {

                                    selectedClassrooms.remove(item);
                                }

                            }

                        }
                    }

                    // The select-all box is ticked only when every classroom is selected, e.g. 12
                    // of 12; 11 of 12 clears it. selectAllClassState is set to 0 in both branches
                    // before setChecked, which fires the box's change listener when the value
                    // changes.
                    if (selectedClassrooms.size() == allClassrooms.size()) {
                        selectAllClassState = 0;
                        cbSelectAllClass.setChecked(true);
                    } else {
                        selectAllClassState = 0;
                        cbSelectAllClass.setChecked(false);
                    }
                    Log.d("HolidayCalenderActivity", "onCBSelectAllCheckListener: === " + getSelectedClassIds());
                    // The class adapter is refreshed 150 ms later through AdapterRefreshTask, not
                    // from inside its own callback.
                    new Handler().postDelayed(new AdapterRefreshTask(this), 150);
                }, new SelectionToggleListener(this), new ClassItemBinder(this));

        cbSelectAllClass.setOnCheckedChangeListener(new SelectAllClassListener(this));

        jobAdapter = new SelectRoleAdapter<>(context, allJobTitles, new JobTitleBinder(this));

        cbSelectAllJob.setOnCheckedChangeListener(new SelectAllJobTitlesListener(this));

        rvClassList.setLayoutManager(new LinearLayoutManager(this));
        rvJobList.setLayoutManager(new LinearLayoutManager(this));
        // Role 1 shows only classes, role 2 only job titles and role 0 both; any other value
        // leaves visibility and adapters unchanged.
        if (selectedRole == 1) {
            llClasContainer.setVisibility(View.VISIBLE);
            llJobContainer.setVisibility(View.GONE);
            rvClassList.setAdapter(classAdapter);
            classAdapter.collapseAllSections();
        } else if (selectedRole == 2) {
            llClasContainer.setVisibility(View.GONE);
            llJobContainer.setVisibility(View.VISIBLE);
            rvJobList.setAdapter(jobAdapter);
        } else if (selectedRole == 0) {
            llClasContainer.setVisibility(View.VISIBLE);
            llJobContainer.setVisibility(View.VISIBLE);
            rvClassList.setAdapter(classAdapter);
            classAdapter.collapseAllSections();
            rvJobList.setAdapter(jobAdapter);
        }

        rvClassList.setItemAnimator(new DefaultItemAnimator());
        rvClassList.setNestedScrollingEnabled(false);
        rvJobList.setItemAnimator(new DefaultItemAnimator());
        rvJobList.setNestedScrollingEnabled(false);
    }

    /**
     * Type ids 1 to 4 are holiday, half day, week off and event, the same codes the detail sheet
     * and markers switch on.
     */
    private void setupTypeList() {
        List<GenericAPIResponse> types = new ArrayList<>();
        types.add(new GenericAPIResponse(1, getResources().getString(R.string.Holiday)));
        types.add(new GenericAPIResponse(2, getResources().getString(R.string.HalfDay)));
        types.add(new GenericAPIResponse(3, getResources().getString(R.string.WeekOff)));
        types.add(new GenericAPIResponse(4, getResources().getString(R.string.Event)));

        // Week off is left unselected by default, so the first request asks only for holidays,
        // half days and events.
        selectedTypes.add(types.get(0));
        selectedTypes.add(types.get(1));
        selectedTypes.add(types.get(3));

        typeAdapter = new SelectRoleAdapter<GenericAPIResponse>(context, types, new HolidayListBinder(this));
        rvTypeList.setAdapter(typeAdapter);
        rvTypeList.setItemAnimator(new DefaultItemAnimator());
        rvTypeList.setNestedScrollingEnabled(false);
    }

    public HolidayDataModel getHolidayData() {
        return holidayData;
    }

    /**
     * Expands the staff text when toggleRotation reports the arrow moved to the expanded position,
     * and collapses it otherwise.
     */
    void toggleTextStaffExpand(View v) {

        if (toggleRotation(v)) {
            AnimationUtils2.expand(lytExpandTextStaff, new StaffTextExpandFinishCallback(this));
        } else {
            AnimationUtils2.collapse(lytExpandTextStaff);
        }
    }

    /**
     * Asks for confirmation before deleting a holiday entry and/or a week-off entry. Types 3 and 2
     * get a message warning that every entry named after that day will go; other types get only a
     * title. The dialogs cannot be dismissed by tapping outside or pressing Back, so the user must
     * choose Yes or Cancel.
     */
    final void showDeleteDialogs(HolidayDataModel.DataBean dataBean, HolidayDataModel.WeekoffDataBean weekOffDataBean, int itemPosition, int menuAction) {

        if (dataBean != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            if (dataBean.getType() == 3) {
                alertDialog.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " + dataBean.getDay_name() + " " + getResources().getString(R.string.WeekOff) + ".");
            } else if (dataBean.getType() == 2) {
                alertDialog.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " + dataBean.getDay_name() + " " + getResources().getString(R.string.HalfDay) + ".");
            } else {
                alertDialog.setTitle(R.string.delete_msg);
            }
            // Yes hands the entry, position and menu action to DeleteHolidayDialogListener.
            alertDialog.setPositiveButton(R.string.yes, new DeleteHolidayDialogListener(this, dataBean, itemPosition, menuAction));
            alertDialog.setNegativeButton(R.string.cancel, new ActivityDialogDismissListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        // This check is independent of the one above, so passing both beans shows two dialogs, one
        // after the other.
        if (weekOffDataBean != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            if (weekOffDataBean.getType() == 3) {
                alertDialog.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " + weekOffDataBean.getDay_name() + " " + getResources().getString(R.string.WeekOff) + ".");
            } else if (weekOffDataBean.getType() == 2) {
                alertDialog.setMessage(getResources().getString(R.string.delete_msg) + getResources().getString(R.string.it_will_delete_all) + " " + weekOffDataBean.getDay_name() + " " + getResources().getString(R.string.HalfDay) + ".");
            } else {
                alertDialog.setTitle(R.string.delete_msg);
            }
            alertDialog.setPositiveButton(R.string.yes, new WeekOffDeleteListener(this, weekOffDataBean, itemPosition, menuAction));
            alertDialog.setNegativeButton(R.string.cancel, new ActivityDialogDismissAction(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

    }

    @Override
    public void onHeaderChanged(int position) {

        if (allHolidayAdapter.isSectionExpanded(allHolidayAdapter.getSectionIndex(position))) {
            allHolidayAdapter.collapseSection(allHolidayAdapter.getSectionIndex(position));
        } else {
            allHolidayAdapter.expandSection(allHolidayAdapter.getSectionIndex(position));
        }
    }

    /**
     * A new NotificationHelper is created for each call and kept in the field, replacing the
     * previous one.
     */
    final void setNotification(Context context, String title, String content, String type, Intent intent) {

        notificationHelper = new NotificationHelper(context);
        notificationHelper.showNotification(title, content, type, intent);
    }

    /**
     * The scroll is posted to the scroll view's message queue instead of running immediately.
     */
    public static void scrollToView(NestedScrollView scrollView, View view) {
        scrollView.post(new ScrollViewScrollRunnable(scrollView,view));
    }

    /**
     * Starts a 200 ms rotation and reports the new state from the rotation read before it: exactly
     * 0 turns to 180 and returns true, and any other value, including one read mid-animation,
     * turns back to 0 and returns false.
     */
    public boolean toggleRotation(View v) {
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);
            return true; // Expanded
        } else {
            v.animate().setDuration(200).rotation(0);
            return false; // Collapsed
        }
    }

    /**
     * Fills the detail sheet from whichever bean is non-null and opens it. An already expanded
     * sheet is collapsed and re-expanded so it restarts in the expanded state. One second later
     * HideToolbarActionsRunnable runs; the sheet callback and the close button listener are
     * replaced on each call.
     */
    void showDetailSheet(HolidayDataModel.DataBean dataBean, HolidayDataModel.WeekoffDataBean weekoffDataBean) {

        if (dataBean != null) {
            bindHolidayDetails(dataBean);
        }

        if (weekoffDataBean != null) {
            bindWeekOffDetails(weekoffDataBean);
        }

        if (detailBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            detailBottomSheet.setPeekHeight(0);
            detailBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        detailBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        new Handler().postDelayed(new HideToolbarActionsRunnable(this), 1000);

        detailBottomSheet.setBottomSheetCallback(new HolidayCalenderSheetStateCallback(this));
        btnCloseDetailBottomSheet.setOnClickListener(new BottomSheetToggleClickListener(this));

    }

    /**
     * Fills the detail sheet for a dated entry. It first makes visible the views that
     * bindWeekOffDetails hides, since both methods share the same sheet.
     */
    private void bindHolidayDetails(HolidayDataModel.DataBean dataBean) {

        txtDate.setVisibility(View.VISIBLE);
        txtMonth.setVisibility(View.VISIBLE);
        txtDateRange.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.VISIBLE);
        llDateContainer.setVisibility(View.VISIBLE);
        llDaysFrequencyContainer.setVisibility(View.VISIBLE);
        holidayDetailsCard.setVisibility(View.VISIBLE);

        // Types: 1 holiday, 2 half day, 3 week off, 4 event
        switch (dataBean.getType()) {
            case 2:
                txtEventName.setText(dataBean.getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.HalfDay));
                break;
            case 3:
                txtEventName.setText(dataBean.getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.WeekOff));
                break;
            default:
                txtEventName.setText(dataBean.getTitle());
                break;
        }
        // Day and month are read by position from AppUtils.formatDate's output, characters 0-1 as
        // day and 3-4 as month, so that output must begin with a two-digit day, a separator and a
        // two-digit month.
        String startDateString = AppUtils.formatDate(dataBean.getStart());
        String endDateString = AppUtils.formatDate(dataBean.getEnd());

        String startDay = startDateString.substring(0, 2);
        String endDay = endDateString.substring(0, 2);
        String startMonth = AppUtils.formatDate(dataBean.getStart()).substring(3, 5);
        String endMonth = AppUtils.formatDate(dataBean.getEnd()).substring(3, 5);

        txtDate.setText(startDay);
        // The month label is the first three characters of the start month's name.
        txtMonth.setText(AppUtils.getMonthName(Integer.parseInt(startMonth)).substring(0, 3));

        // Day and month are compared but not the year, so two dates with the same day and month in
        // different years take the single-day branch.
        if (startDay.equalsIgnoreCase(endDay) && startMonth.equalsIgnoreCase(endMonth)) {

            switch (dataBean.getType()) {
                case 1:
                    if (dataBean.getIs_halfday() == 1) {
                        // Single-day label: start day, short end-month name, a grey bar, then the
                        // type; holidays and events marked as half day append the half-day name,
                        // e.g. "05 Aug | Holiday - Half Day" for English strings of that form.
                        String rangeString = startDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday) + " - " + context.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(rangeString), TextView.BufferType.SPANNABLE);
                    } else {
                        String rangeString = startDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday);
                        txtDateRange.setText(Html.fromHtml(rangeString), TextView.BufferType.SPANNABLE);
                    }
                    break;
                case 2:
                    String rangeString = startDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.HalfDay);
                    txtDateRange.setText(Html.fromHtml(rangeString), TextView.BufferType.SPANNABLE);
                    break;
                case 3:
                    String rangeString3 = startDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.WeekOff);
                    txtDateRange.setText(Html.fromHtml(rangeString3), TextView.BufferType.SPANNABLE);
                    break;
                case 4:
                    if (dataBean.getIs_halfday() == 1) {
                        String rangeString2 = startDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event) + " - " + context.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(rangeString2), TextView.BufferType.SPANNABLE);
                    } else {
                        String rangeString2 = startDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event);
                        txtDateRange.setText(Html.fromHtml(rangeString2), TextView.BufferType.SPANNABLE);
                    }
                    break;
                default:
                    // A type outside 1 to 4 gets only the date, without a type label.
                    txtDateRange.setText(startDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3));
                    break;
            }

        } else {

            switch (dataBean.getType()) {
                case 1:
                    if (dataBean.getIs_halfday() == 1) {
                        // Range label: "startDay - endDay" and the short name of the end month
                        // only, so a range that crosses months shows the start day beside the end
                        // month's name.
                        String rangeString = startDay + " - " + endDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday) + " - " + context.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(rangeString), TextView.BufferType.SPANNABLE);
                    } else {
                        String rangeString = startDay + " - " + endDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Holiday);
                        txtDateRange.setText(Html.fromHtml(rangeString), TextView.BufferType.SPANNABLE);
                    }
                    break;
                case 2:
                    String rangeString = startDay + " - " + endDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.HalfDay);
                    txtDateRange.setText(Html.fromHtml(rangeString), TextView.BufferType.SPANNABLE);
                    break;
                case 3:
                    String rangeString3 = startDay + " - " + endDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.WeekOff);
                    txtDateRange.setText(Html.fromHtml(rangeString3), TextView.BufferType.SPANNABLE);
                    break;
                case 4:
                    if (dataBean.getIs_halfday() == 1) {
                        String rangeString2 = startDay + " - " + endDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event) + " - " + context.getResources().getString(R.string.HalfDay);
                        txtDateRange.setText(Html.fromHtml(rangeString2), TextView.BufferType.SPANNABLE);
                    } else {
                        String rangeString2 = startDay + " - " + endDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + context.getResources().getString(R.string.Event);
                        txtDateRange.setText(Html.fromHtml(rangeString2), TextView.BufferType.SPANNABLE);
                    }
                    break;
                default:
                    txtDateRange.setText(startDay + " - " + endDay + " " + AppUtils.getMonthName(Integer.parseInt(endMonth)).substring(0, 3));
                    break;
            }
        }


        // Show only integer value in text view.
        int intLeaveCount = (int) dataBean.getDays();
        String leaveString;
        // A whole number of days shows without a decimal part: 2.0 gives "2", while 1.5 stays
        // "1.5".
        if (intLeaveCount == dataBean.getDays()) {
            leaveString = String.valueOf(intLeaveCount);
        } else {
            leaveString = String.valueOf(dataBean.getDays());
        }

        txtLeaveCount.setText(leaveString);

        // Values of 1 or less, including 0.5, use the singular label; anything above 1 uses the
        // plural.
        if (dataBean.getDays() <= 1.0) {
            txtDay.setText(context.getResources().getString(R.string.Day));
        } else {
            txtDay.setText(context.getResources().getString(R.string.Days));
        }

        // Roles appear as chips in a single row that does not wrap.
        if (dataBean.getUser_role().size() > 0) {

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
            rvDetailRoleList.setLayoutManager(flexboxLayoutManager);

            detailRoleAdapter = new AdapterHolidayDetailJobRoleList(context, dataBean.getUser_role());
            rvDetailRoleList.setAdapter(detailRoleAdapter);
            rvDetailRoleList.setNestedScrollingEnabled(false);
        } else {
            // With no roles the adapter is removed so chips from a previously shown entry
            // disappear.
            rvDetailRoleList.setAdapter(null);
        }

        // Text colours follow the type codes used by the markers; other values fall back to black.
        switch (dataBean.getType()) {
            case 1:
                txtEventName.setTextColor(context.getResources().getColor(R.color.red_new));
                txtDate.setTextColor(context.getResources().getColor(R.color.red_new));
                txtMonth.setTextColor(context.getResources().getColor(R.color.red_new));
                break;
            case 2:
                txtEventName.setTextColor(context.getResources().getColor(R.color.grey_40));
                txtDate.setTextColor(context.getResources().getColor(R.color.grey_40));
                txtMonth.setTextColor(context.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                txtEventName.setTextColor(context.getResources().getColor(R.color.orange_new));
                txtDate.setTextColor(context.getResources().getColor(R.color.orange_new));
                txtMonth.setTextColor(context.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                txtEventName.setTextColor(context.getResources().getColor(R.color.green_700));
                txtDate.setTextColor(context.getResources().getColor(R.color.green_700));
                txtMonth.setTextColor(context.getResources().getColor(R.color.green_700));
                break;
            default:
                txtEventName.setTextColor(context.getResources().getColor(R.color.black_new));
                txtDate.setTextColor(context.getResources().getColor(R.color.black_new));
                txtMonth.setTextColor(context.getResources().getColor(R.color.black_new));
                break;
        }


        // The classroom string is split on commas together with any spaces around them: "A , B,C"
        // gives "A", "B" and "C", each shown as a chip.
        if (dataBean.getApplied_classrooms().isEmpty()) {
            llClassContainerMain.setVisibility(View.GONE);
        } else {
            llClassContainerMain.setVisibility(View.VISIBLE);
            List<String> classList = Arrays.asList(dataBean.getApplied_classrooms().split("\\s*,\\s*"));
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
            rvDetailClassList.setLayoutManager(flexboxLayoutManager);

            detailClassAdapter = new AdapterHolidayDetailClassList(context, classList);
            rvDetailClassList.setAdapter(detailClassAdapter);
            rvDetailClassList.setNestedScrollingEnabled(false);
        }

        // An empty description hides the description card; the placeholder text is still set in
        // the hidden view.
        if (dataBean.getDescription().isEmpty()) {
            holidayDetailsCard.setVisibility(View.GONE);
            txtDetails.setText(getResources().getString(R.string.no_description));
        } else {
            holidayDetailsCard.setVisibility(View.VISIBLE);
            txtDetails.setText(dataBean.getDescription());
        }
    }

    /**
     * Fills the detail sheet for a recurring week-off rule: date, count and description views are
     * hidden, and the frequency row and the role and class chips are shown.
     */
    private void bindWeekOffDetails(HolidayDataModel.WeekoffDataBean weekoffDataBean) {


        txtDate.setVisibility(View.GONE);
        txtMonth.setVisibility(View.GONE);
        txtDateRange.setVisibility(View.GONE);
        countContainer.setVisibility(View.GONE);
        llDateContainer.setVisibility(View.GONE);
        llDaysFrequencyContainer.setVisibility(View.VISIBLE);
        holidayDetailsCard.setVisibility(View.GONE);

        // When the role list is empty the role list's adapter is left as it was.
        if (weekoffDataBean.getUser_role().size() > 0) {

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
            rvDetailRoleList.setLayoutManager(flexboxLayoutManager);

            detailRoleAdapter = new AdapterHolidayDetailJobRoleList(context, weekoffDataBean.getUser_role());
            rvDetailRoleList.setAdapter(detailRoleAdapter);
            rvDetailRoleList.setNestedScrollingEnabled(false);
        }

        // The label names the day and what it is, such as a day name followed by the week-off
        // string; an unknown type only resets the colour and keeps the previous text.
        switch (weekoffDataBean.getType()) {
            case 1:
                txtEventName.setText(weekoffDataBean.getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.Holiday));
                txtEventName.setTextColor(context.getResources().getColor(R.color.red_new));
                break;
            case 2:
                txtEventName.setText(weekoffDataBean.getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.HalfDay));
                txtEventName.setTextColor(context.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                txtEventName.setText(weekoffDataBean.getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.WeekOff));
                txtEventName.setTextColor(context.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                txtEventName.setText(weekoffDataBean.getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.Event));
                txtEventName.setTextColor(context.getResources().getColor(R.color.green_700));
                break;
            default:
                txtEventName.setTextColor(context.getResources().getColor(R.color.black_new));
                break;
        }


        if (weekoffDataBean.getApplied_classrooms().isEmpty()) {
            llClassContainerMain.setVisibility(View.GONE);
        } else {
            llClassContainerMain.setVisibility(View.VISIBLE);

            List<String> classList = Arrays.asList(weekoffDataBean.getApplied_classrooms().split("\\s*,\\s*"));
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
            rvDetailClassList.setLayoutManager(flexboxLayoutManager);

            detailClassAdapter = new AdapterHolidayDetailClassList(context, classList);
            rvDetailClassList.setAdapter(detailClassAdapter);
            rvDetailClassList.setNestedScrollingEnabled(false);
        }

        // An empty frequency is shown as All.
        if (weekoffDataBean.getDay_frequency().isEmpty()) {
            txtWeekOffFrequency.setText(context.getResources().getString(R.string.All));
        } else {
            txtWeekOffFrequency.setText(weekoffDataBean.getDay_frequency());
        }

        // Tapping the event list container then triggers BottomSheetCollapseClickListener, and the
        // all-holidays sheet is hidden.
        eventListContainer.setOnClickListener(new BottomSheetCollapseClickListener(this));
        leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    /**
     * Handles a tap on a calendar day by finding the entry that covers it and scrolling the list
     * to that row. The date is turned into a "dd-MM-yyyy" key; dates without an entry show a toast
     * and stop. The tapped year also replaces currentYear, which onResume then uses.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        selectedDay = date.getDay();
        selectedMonth = date.getMonth();
        currentYear = String.valueOf(date.getYear());

        String dayNM = String.format("%02d", selectedDay);
        String monthN = String.format("%02d", selectedMonth);
        // Example: 3 August 2024 gives "03-08-2024", the same format stored in holidayDates.
        String dateYearNew = dayNM + "-" + monthN + "-" + currentYear;

        if (holidayDates.contains(dateYearNew)) {

            // Single-day entries are compared in "yyyy-MM-dd" form against getStart, unlike the
            // "dd-MM-yyyy" key used for holidayDates and ranges.
            String inputDate = currentYear + "-" + String.format("%02d", selectedMonth) + "-" + String.format("%02d", selectedDay);

            for (int idx = 0; idx < holidayEvents.size(); idx++) {
                // An entry whose start equals its end is a single day and needs only one
                // comparison; the first match wins.
                if (holidayEvents.get(idx).getStart().equalsIgnoreCase(holidayEvents.get(idx).getEnd())) {
                    if (holidayEvents.get(idx).getStart().equalsIgnoreCase(inputDate)) {
                        selectedPosition = idx;
                        Log.d("HolidayCalenderActivity", "onDateSelected: ===== if == mSelectedDatePosition" + selectedPosition);
                        Log.d("HolidayCalenderActivity", "onDateSelected: ===== if == selectedDate" + selectedPosition);
                        break;
                    }
                } else {
                    // For multi-day entries every date from start to end is listed by
                    // AppUtils.getDateRange and searched for the "dd-MM-yyyy" key, so that
                    // helper's output must use the same format.
                    List<String> dateList = new ArrayList<>();
                    dateList.addAll(AppUtils.getDateRange(holidayEvents.get(idx).getStart(), holidayEvents.get(idx).getEnd()));
                    if (dateList.contains(dateYearNew)) {

                        for (int i = 0; i < dateList.size(); i++) {
                            selectedPosition = idx;
                            Log.d("HolidayCalenderActivity", "onDateSelected: ===== else == mSelectedDatePosition" + selectedPosition);
                            Log.d("HolidayCalenderActivity", "onDateSelected: ===== else == selectedDate" + selectedPosition);
                        }
                        break;
                    }
                }
            }
        } else {
            Toast.makeText(this, "No holiday on this date!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scroll uses the Y position of the row at selectedPosition inside rvEvents and is
        // issued twice in a row.
        for (int i = 0; i < 2; i++) {
            float y = rvEvents.getChildAt(selectedPosition).getY();
            nestedInclude.smoothScrollTo(0, (int) y);
            Log.d("HolidayCalenderActivity", "onDateSelected: ========" + y);

        }

    }

    /**
     * Requests one month of entries with the current role, class, job and type filters and hands
     * the reply, with the month, year and types, to HolidayDataCallback. Empty month and year use
     * the full-screen progress bar; otherwise the date and marker lists are cleared first and a
     * thin horizontal bar is shown. With no network it shows the no-connection layout and sends
     * nothing.
     */
    void loadHolidayList(String month, String year, String types) {
        Log.i("HolidayCalenderActivity", "callWebServiceHolidayList: month >> " + month);
        if (month.isEmpty() && year.isEmpty()) {
            mainContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            progressBarHorizontal.setVisibility(View.GONE);
        } else {

            // Clearing here means the date and marker lists hold nothing from the previous month
            // while the request is pending.
            holidayDates.clear();
            dayMarkers.clear();
            mainContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            progressBarHorizontal.setVisibility(View.VISIBLE);

        }

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            progressbar.setVisibility(View.GONE);
            progressBarHorizontal.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the main container's layout space while the no-connection view is
            // shown.
            mainContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }

        showProgress();

        String roleId;
        // When the stored role string is "4" the request sends role id "3"; any other stored value
        // sends the session's role id.
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            roleId = String.valueOf(3);
        } else {
            roleId = AppUtils.UserSession.getRoleId();
        }
        ApiHelper.getApiInterface().getHolidayListing(
                AppUtils.UserSession.getInstituteId(),
                AppUtils.UserSession.getInstituteUserId(),
                AppUtils.UserSession.getAcademicYearId(),
                roleId,
                String.valueOf(selectedRole),
                month,
                year,
                getSelectedClassIds(),
                getSelectedJobIds(),
                types).enqueue(new HolidayDataCallback(this, month, year, types));
    }

    /**
     * Deletes one entry on the server. The id and week-off flag come from whichever bean is
     * non-null; if both are given, the week-off bean is used because it is read second. With no
     * network it returns silently; the reply goes to HolidayDeleteCallback together with the
     * holiday bean and id.
     */
    void deleteHoliday(HolidayDataModel.DataBean dataList, HolidayDataModel.WeekoffDataBean weekOffData, int itemPos, int menuAction) {

        String holidayID = "";
        int isType = 1000;
        if (dataList != null) {
            holidayID = dataList.getId();
            isType = dataList.getIs_week_off();
        }

        if (weekOffData != null) {
            holidayID = weekOffData.getId();
            isType = weekOffData.getIs_week_off();
        }

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getDeleteHolidayResponse(
                AppUtils.UserSession.getInstituteId(),
                holidayID,
                String.valueOf(isType)).enqueue(new HolidayDeleteCallback(this, dataList, holidayID));
    }

    /**
     * Sends a notification request with the given title and content for the current institute,
     * user, role and academic year; the reply is ignored by EmptyGenericResponseCallback, and
     * nothing is sent without a network.
     */
    void sendHolidayNotification(String title, String content) {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        ApiHelper.getApiInterface().getNotificationForHolidayEventResponse(
                AppUtils.UserSession.getInstituteId(),
                AppUtils.UserSession.getInstituteUserId(),
                AppUtils.UserSession.getRole(),
                AppUtils.UserSession.getSrid(),
                AppUtils.UserSession.getAcademicYearId(),
                title,
                content).enqueue(new EmptyGenericResponseCallback(this));
    }

    /**
     * A single calendar mark: a "dd-MM-yyyy" date string and an entry type from 1 to 4, which
     * MarkerTask maps to a colour.
     */
    public class DayMarker {
        private String date;
        private int type;

        public DayMarker(String date, int type) {
            this.date = date;
            this.type = type;
        }

        public String getDate() {
            return date;
        }

        public int getType() {
            return type;
        }


    }

    /**
     * Turns dayMarkers into a map from date string to the set of marker colours for that date, off
     * the main thread, and then adds one MarkerDecorator per date to the calendar.
     */
    class MarkerTask extends AsyncTask<Void, Void, HashMap<String, HashSet<Integer>>> {

        // Copies taken on the main thread, so the background work never reads the shared lists.
        private ArrayList<String> holidayDates;
        private ArrayList<DayMarker> dayMarkers;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            holidayDates = new ArrayList<>(HolidayCalenderActivity.this.holidayDates);
            dayMarkers = new ArrayList<>(HolidayCalenderActivity.this.dayMarkers);
        }

        @Override
        protected HashMap<String, HashSet<Integer>> doInBackground(Void... voids) {
            // Each holiday date is parsed from "dd-MM-yyyy" into a CalendarDay; strings that fail
            // to parse are skipped.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -2);
            ArrayList<CalendarDay> dates = new ArrayList<>();
            for (int j = 0; j < holidayDates.size(); j++) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    Date date = simpleDateFormat.parse(holidayDates.get(j));
                    String dayName = (String) DateFormat.format("dd", date);
                    String monthName = (String) DateFormat.format("MM", date);
                    String yearName = (String) DateFormat.format("yyyy", date);

                    CalendarDay day = CalendarDay.from(org.threeten.bp.LocalDate.of(Integer.parseInt(yearName), Integer.parseInt(monthName), Integer.parseInt(dayName)));
                    dates.add(day);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Collects the marker colours of all entries that fall on the same date
            HashMap<String, HashSet<Integer>> eventAttendance = new HashMap<>();
            // Example: markers ("03-08-2024", 1), ("03-08-2024", 4) and ("03-08-2024", 1) give one
            // key with the red and green colours; the set drops the repeated red.
            for (int i = 0; i < dayMarkers.size(); i++) {
                // A date seen before has its existing colour set extended in place; putting it
                // back replaces the entry with the same set.
                if (eventAttendance.keySet().contains(dayMarkers.get(i).getDate())) {
                    HashSet<Integer> eventColors = new HashSet<>();
                    eventColors = eventAttendance.get(dayMarkers.get(i).getDate());
                    if (dayMarkers.get(i).getType() == 1) {
                        eventColors.add(getResources().getColor(R.color.red_new));
                    } else if (dayMarkers.get(i).getType() == 2) {
                        eventColors.add(getResources().getColor(R.color.grey_20));
                    } else if (dayMarkers.get(i).getType() == 3) {
                        eventColors.add(getResources().getColor(R.color.orange_400));
                    }else if (dayMarkers.get(i).getType() == 4) {
                        eventColors.add(getResources().getColor(R.color.green_700));
                    }
                    eventAttendance.put(dayMarkers.get(i).getDate(), eventColors);
                } else {
                    // A new date gets a fresh set; a type outside 1 to 4 still creates the key,
                    // with an empty set.
                    HashSet<Integer> eventColors = new HashSet<>();
                    if (dayMarkers.get(i).getType() == 1) {
                        eventColors.add(getResources().getColor(R.color.red_new));
                    } else if (dayMarkers.get(i).getType() == 2) {
                        eventColors.add(getResources().getColor(R.color.grey_20));
                    } else if (dayMarkers.get(i).getType() == 3) {
                        eventColors.add(getResources().getColor(R.color.orange_400));
                    }else if (dayMarkers.get(i).getType() == 4) {
                        eventColors.add(getResources().getColor(R.color.green_700));
                    }
                    eventAttendance.put(dayMarkers.get(i).getDate(), eventColors);
                }
            }
            return eventAttendance;
        }

        @Override
        protected void onPostExecute(HashMap<String, HashSet<Integer>> eventAttendance) {
            super.onPostExecute(eventAttendance);
            // If the activity is finishing, the decorators are not touched.
            if (isFinishing()) {
                return;
            }
            // Removing every decorator drops the markers of the previous month, so
            // holidayDecorator has to be added again right after.
            widget.removeDecorators();
            widget.addDecorators(new DayViewDecorator[]{holidayDecorator});
            List<CalendarDay> calendarDays = new ArrayList<>();
            // Each date key is parsed from "dd-MM-yyyy" and gets its own decorator with that
            // date's colour set; keys that fail to parse get no marker.
            for (String key : eventAttendance.keySet()) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    Date date = simpleDateFormat.parse(key);
                    String dayName = (String) DateFormat.format("dd", date);
                    String monthName = (String) DateFormat.format("MM", date);
                    String yearName = (String) DateFormat.format("yyyy", date);

                    CalendarDay calendarDay = CalendarDay.from(org.threeten.bp.LocalDate.of(Integer.parseInt(yearName), Integer.parseInt(monthName), Integer.parseInt(dayName)));
                    calendarDays.add(calendarDay);
                    Log.d("HolidayCalenderActivity", "onPostExecute: ======== calenderDay ==" + calendarDay);
                    Log.d("HolidayCalenderActivity", "onPostExecute: ======== Value ==" + String.valueOf(eventAttendance.get(key)));
                    MarkerDecorator markerDecorator = new MarkerDecorator(calendarDay, eventAttendance.get(key));
                    widget.addDecorator(markerDecorator);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Schedules a local alarm for a holiday at its "start_date", read as "yyyy-MM-dd HH:mm:ss",
     * using the numeric "holiday_id" as the alarm id. The JSON keys must be present: optString
     * returns an empty string for a missing key, and Integer.valueOf of that throws
     * NumberFormatException.
     */
    public static void scheduleHolidayAlarm(Context context, JSONObject jsonObject) {

        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        Calendar notificationTime = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String notificationTimes = jsonObject.optString("start_date");
        try {
            Date date = simpleDateFormat.parse(notificationTimes);
            String dayName = (String) android.text.format.DateFormat.format("dd", date);
            String monthName = (String) android.text.format.DateFormat.format("MM", date);
            String yearName = (String) android.text.format.DateFormat.format("yyyy", date);
            String mHour_ = (String) android.text.format.DateFormat.format("HH", date);
            String mMinute_ = (String) android.text.format.DateFormat.format("mm", date);
            String mSecond_ = (String) android.text.format.DateFormat.format("ss", date);

            // Calendar months are zero-based, so the parsed month is reduced by 1: "2024-08-15
            // 09:30:00" sets month 7, day 15, 09:30:00.
            notificationTime.set(Integer.valueOf(yearName), Integer.valueOf(monthName) - 1, Integer.valueOf(dayName), Integer.valueOf(mHour_), Integer.valueOf(mMinute_), Integer.valueOf(mSecond_));
            Log.d("HolidayCalenderActivity", "notificationTime: ===== hour=== " + notificationTime.get(Calendar.DAY_OF_MONTH));
            Log.d("HolidayCalenderActivity", "notificationTime: ===== hour=== " + notificationTime.get(Calendar.MONTH));
            Log.d("HolidayCalenderActivity", "notificationTime: ===== hour=== " + notificationTime.get(Calendar.YEAR));
            Log.d("HolidayCalenderActivity", "notificationTime: ===== hour=== " + notificationTime.get(Calendar.HOUR_OF_DAY));
            Log.d("HolidayCalenderActivity", "notificationTime: ===== minute=== " + notificationTime.get(Calendar.MINUTE));
            Log.d("HolidayCalenderActivity", "notificationTime: ===== seconds=== " + notificationTime.get(Calendar.SECOND));

        } catch (ParseException e) {
            // On a parse failure notificationTime keeps the current time from
            // Calendar.getInstance, and the alarm below is still scheduled with it.
            e.printStackTrace();
        }
        // The holiday id, the JSON object and the computed time are handed to AlarmScheduler
        // together with an intent aimed at AlarmReceiver.
        AlarmScheduler.scheduleAlarm(context, alarmIntent, Integer.valueOf(jsonObject.optString("holiday_id")), jsonObject, notificationTime);
    }



}
