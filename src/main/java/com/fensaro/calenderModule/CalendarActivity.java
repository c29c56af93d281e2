package com.fensaro.calenderModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.prefs.PrefsHelper;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activityViews.DrawerActivity;
import com.fensaro.calenderModule.adapter.CalendarAdapter;
import com.fensaro.calenderModule.utill.AlarmReceiver;
import com.fensaro.calenderModule.utill.AlarmScheduler;
import com.fensaro.calenderModule.utill.CalendarSyncTask;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The daily / activity calendar: a month view that marks the days with items, the month's events,
 * notes, homework, adverts, targets and exams as a list filtered by class, and the action buttons
 * (new event, note, homework, advert, target, attendance, marks, analyses, report), each shown as
 * the server allows in its answer and checked again on the tap (CalendarFabClickListener). A tapped
 * day opens DatePage. Opened from the dashboard card, the drawer (calendar-only users) and
 * EventDetails.
 */
public class CalendarActivity extends DrawerActivity {
    final String tag = "CalendarActivity";
    /** The events shown, newest first; DatePage reads them. */
    public static JSONArray eventArray = new JSONArray();
    /** The month's items as the server sent them; the search adapter reads them. */
    public static JSONArray scheduleList = new JSONArray();
    static final String[] MENU_FLAGS = {"showEvent", "showNote", "showHomeWork", "showTarget", "showAttendence",
            "showExamMark", "showAttAna", "showExamAna", "showReport"};

    Dialog instituteChangeDialog;
    ProgressDialog progressDialog;
    boolean loading = false;
    boolean firstLoad = true;
    boolean backPressedOnce = false;
    int pageNumber = 0;
    final int pageSize = 10;
    int pendingCount = 0;
    String selectedMonth;
    String selectedYear;
    CalendarDay calendarHelper;
    final List<String> shownDates = new ArrayList<>();
    Spinner classSpinner;
    Spinner deptSpinner;
    LinearLayout instituteLayout;
    DeptSpinnerListener deptSpinnerBinder;
    FloatingActionMenu actionMenu;
    MaterialCalendarView calendarView;
    RecyclerView eventList;
    LinearLayoutManager layoutManager;
    CalendarAdapter adapter;
    private final CalendarReceiver2 uploadReceiver = new CalendarReceiver2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_calendar, null, false);
        drawerLayout.addView(view, 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarParentDashboard);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CalendarDrawerToggle drawerToggle = new CalendarDrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        ((TextView) findViewById(R.id.tvActionBarTitle)).setText(R.string.Daily_Calendar);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        classSpinner = (Spinner) findViewById(R.id.spinnerCalendarClass);
        deptSpinner = departmentSpinner;
        instituteLayout = drawerSpinnerLayout;
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        eventList = (RecyclerView) findViewById(R.id.rvCalendarEvents);
        actionMenu = (FloatingActionMenu) findViewById(R.id.fabCalenderMenu);

        layoutManager = new LinearLayoutManager(this);
        eventList.setLayoutManager(layoutManager);
        adapter = new CalendarAdapter(this, eventArray = new JSONArray(), 0, false, eventList, new CalendarItemClickListener(this));
        eventList.setAdapter(adapter);
        eventList.addOnScrollListener(new CalendarScrollListener(this));

        CalendarFabClickListener fabClick = new CalendarFabClickListener(this);
        findViewById(R.id.ivToolbarSpinner).setOnClickListener(fabClick);
        for (int id : new int[]{R.id.fabCalenderNewEvent, R.id.fabCalenderNewNote, R.id.fabCalenderAttendance, R.id.fabCalenderHomeWork,
                R.id.fabCalenderAdvertise, R.id.fabCalenderTarget, R.id.fabCalenderAttendanceAnalysis, R.id.fabCalenderExam,
                R.id.fabCalenderExamAnalysis, R.id.fabCalenderProgressReport}) {
            findViewById(id).setOnClickListener(fabClick);
        }
        actionMenu.setOnMenuButtonClickListener(new CalendarPlusClickListener(this));
        applyMenuSettings(this, null);

        calendarView.setOnDateChangedListener(new CalendarDateSelectListener(this));
        calendarView.setOnMonthChangedListener(new CalendarMonthChangeListener(this));
        classSpinner.setOnItemSelectedListener(new CalendarSpinnerListener(this));
        new YearSpinnerListener(this, this, yearSpinner, yearLayout, true, true);
        deptSpinnerBinder = new DeptSpinnerListener(this, this, deptSpinner, departmentLayout, false, true);
        setupInstituteSpinner();

        Calendar today = Calendar.getInstance();
        calendarHelper = CalendarDay.today();
        selectedMonth = String.format("%02d", today.get(Calendar.MONTH) + 1);
        selectedYear = String.valueOf(today.get(Calendar.YEAR));
        registerReceiver(uploadReceiver, new IntentFilter("evetnt_upload"));
        initViews();
        promptInstituteChange(getIntent().getStringExtra("I_id"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    private void setupInstituteSpinner() {
        List<List<String>> institutes = new DatabaseUtils().getInstituteNamesAndIds();
        instituteSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, institutes.get(0)));
        instituteLayout.setVisibility(institutes.get(0).size() < 2 ? View.GONE : View.VISIBLE);
        instituteSpinner.setSelection(institutes.get(1).indexOf(PrefsHelper.get("institute_id", "")));
        instituteSpinner.setOnItemSelectedListener(new InstituteSpinnerSelectListener(this, institutes));
    }

    /** An item of another institute (from a notification) offers to switch to it. */
    private void promptInstituteChange(String instituteId) {
        if (instituteId == null || instituteId.equalsIgnoreCase(PrefsHelper.get("institute_id", ""))) {
            return;
        }
        String name = new DatabaseUtils().getInstituteName(instituteId);
        instituteChangeDialog = new Dialog(this);
        instituteChangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instituteChangeDialog.setContentView(R.layout.dialog_intitute_change);
        instituteChangeDialog.setCancelable(false);
        instituteChangeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) instituteChangeDialog.findViewById(R.id.txtMsg)).setText(getString(R.string.you_are_currently_logged_into) + " "
                + new DatabaseUtils().getInstituteName(PrefsHelper.get("institute_id", "")) + " " + getString(R.string.you_want_change_to) + name + "?");
        ((Button) instituteChangeDialog.findViewById(R.id.btnInstituteChange)).setOnClickListener(new SyncClickListener(this, name, instituteId));
        ((Button) instituteChangeDialog.findViewById(R.id.btnCancel)).setOnClickListener(new CalendarDismissListener(this));
        instituteChangeDialog.show();
    }

    /**
     * Loads the shown month again from its first page; offline work waiting in Realm and the local
     * store is sent first.
     */
    public void initViews() {
        if (CommonUtils.checkNetworkConnectivity(this)) {
            new CalendarSyncTask(this, false).execute();
        }
        pageNumber = 0;
        firstLoad = true;
        loadEvents(selectedMonth, selectedYear, pageSize, pageNumber, true);
    }

    /** The year or department changed. */
    void reloadData() {
        initViews();
    }

    /** Online the month comes from the server, offline from the copy kept of its last answer. */
    void loadEvents(String month, String year, int limit, int offset, boolean showProgress) {
        if (CommonUtils.checkNetworkConnectivity(this)) {
            fetchCalendarData(month, year, limit, offset, showProgress);
            return;
        }
        try {
            JSONObject cached = new JSONObject(PrefsHelper.get("calender_module" + month, "{}"));
            showEvents(this, cached.optJSONArray("data") == null ? new JSONArray() : cached.optJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void fetchCalendarData(String month, String year, int limit, int offset, boolean showProgress) {
        loading = true;
        if (showProgress && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        CalendarRequest request = new CalendarRequest(this, com.android.volley.Request.Method.POST,
                "https://school-portal.example/api/calendar/event_list", new CalendarResponseListener(this),
                new CalendarErrorListener(this), month, year, limit, offset);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "calendarEvents");
    }

    /**
     * The action buttons the server allows (its "showEvent", ... flags, kept as preferences that
     * the buttons check again); before an answer the kept flags apply.
     */
    static void applyMenuSettings(CalendarActivity activity, JSONObject answer) {
        int[] buttons = {R.id.fabCalenderNewEvent, R.id.fabCalenderNewNote, R.id.fabCalenderHomeWork, R.id.fabCalenderTarget,
                R.id.fabCalenderAttendance, R.id.fabCalenderExam, R.id.fabCalenderAttendanceAnalysis, R.id.fabCalenderExamAnalysis,
                R.id.fabCalenderProgressReport};
        for (int i = 0; i < MENU_FLAGS.length; i++) {
            if (answer != null) {
                PrefsHelper.put(MENU_FLAGS[i], answer.optInt(MENU_FLAGS[i]));
            }
            int allowed = PrefsHelper.get(MENU_FLAGS[i], 0);
            ((FloatingActionButton) activity.findViewById(buttons[i])).setVisibility(allowed == 1 ? View.VISIBLE : View.GONE);
        }
        // Adverts go with homework (CalendarFabClickListener checks the same flag).
        activity.findViewById(R.id.fabCalenderAdvertise).setVisibility(PrefsHelper.get("showHomeWork", 0) == 1 ? View.VISIBLE : View.GONE);
        if (answer != null) {
            PrefsHelper.commit();
        }
    }

    /**
     * Shows one page of items: the first page of a month replaces the list, later pages add to it.
     * The list is kept newest first, each day's first item carries the date, the days with items
     * are marked on the month view and the class filter offers the classes the items go to.
     */
    static void showEvents(CalendarActivity activity, JSONArray page) {
        if (page == null) {
            page = new JSONArray();
        }
        if (activity.firstLoad || activity.pageNumber == 0) {
            scheduleList = new JSONArray();
            activity.shownDates.clear();
        }
        List<JSONObject> events = new ArrayList<>();
        for (int i = 0; i < scheduleList.length(); i++) {
            events.add(scheduleList.optJSONObject(i));
        }
        for (int i = 0; i < page.length(); i++) {
            events.add(page.optJSONObject(i));
            scheduleList.put(page.optJSONObject(i));
        }
        Collections.sort(events, new EventDateComparator(activity, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)));
        eventArray = new JSONArray();
        Set<String> classNames = new java.util.TreeSet<>();
        String lastDate = "";
        for (JSONObject event : events) {
            try {
                event.put("isFirst", !event.optString("event_date").equals(lastDate));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            lastDate = event.optString("event_date");
            if (!activity.shownDates.contains(lastDate)) {
                activity.shownDates.add(lastDate);
            }
            JSONArray classes = event.optJSONArray("class_list");
            for (int c = 0; classes != null && c < classes.length(); c++) {
                classNames.add(classes.optJSONObject(c).optString("class_name"));
            }
            eventArray.put(event);
        }
        List<String> spinnerItems = new ArrayList<>();
        spinnerItems.add("All");
        spinnerItems.addAll(classNames);
        Object selected = activity.classSpinner.getSelectedItem();
        activity.classSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, spinnerItems));
        if (selected != null && spinnerItems.contains(selected.toString())) {
            activity.classSpinner.setSelection(spinnerItems.indexOf(selected.toString()));
        }
        activity.adapter.updateEvents(eventArray, 0);
        activity.calendarView.removeDecorators();
        activity.calendarView.addDecorator(new EventDayDecorator(activity.shownDates));
    }

    /** Marks the days that have items with a dot. */
    static class EventDayDecorator implements DayViewDecorator {
        private final Set<String> days;

        EventDayDecorator(List<String> days) {
            this.days = new HashSet<>(days);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return days.contains(String.format(Locale.ENGLISH, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay()));
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new android.text.style.ForegroundColorSpan(0xFF1565C0));
        }
    }

    /** Shows only the items of the class picked in the toolbar ("All" shows every item). */
    void filterByClass(String className) {
        if (className.equalsIgnoreCase("all")) {
            adapter.updateEvents(eventArray, 0);
        } else {
            adapter.updateEvents(eventArray, 0);
            adapter.getFilter().filter(className);
        }
    }

    /** The name of a month, 1 to 12. */
    String getMonthName(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    /** When the drawer closes the action menu closes too. */
    void closeActionMenu() {
        actionMenu.close(true);
    }

    /**
     * An action the server does not allow was tapped: the user is signed out here, as the drawer's
     * logout does (session and offline data cleared), and every screen of the app closes.
     */
    public void logoutUser() {
        Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        userInfoHelper.clearSession();
        new DatabaseUtils().refreshDatabase();
        finishAffinity();
    }

    /** A second back press within two seconds leaves the calendar. */
    @Override
    public void onBackPressed() {
        if (actionMenu.isOpened()) {
            actionMenu.close(true);
            return;
        }
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again_exit, Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(this), 2000);
    }

    /**
     * A pushed event's reminder: an alarm (AlarmReceiver) at its date and start time, or at its
     * notify_at time when given; nothing without a date.
     */
    public static void scheduleAlarm(Context context, JSONObject flags) {
        if (flags == null || flags.optString("schedule_date").isEmpty()) {
            return;
        }
        String when = flags.optString("notify_at").isEmpty()
                ? flags.optString("schedule_date") + " " + (flags.optString("start_time").isEmpty() ? "08:00:00" : flags.optString("start_time"))
                : flags.optString("notify_at");
        try {
            Calendar time = Calendar.getInstance();
            time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(when));
            AlarmScheduler.scheduleAlarm(context, new Intent(context, AlarmReceiver.class), flags.optInt("schedule_id"), flags, time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
