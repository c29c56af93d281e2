/*
 * Shows a canteen's food menu for one chosen day. init, run from onCreate after setContentView,
 * sets today as the selected date and wires the views. It then asks the server for the institute's
 * canteens; the reply goes to CanteenListCallback. setupCanteenSpinner then requests the first
 * canteen's menu, whose reply goes to CanteenMenuCallback and fills the time-slot list. Picking a
 * day on the calendar rebuilds selectedDate as yyyy-MM-dd text and requests the menu again with
 * the two-digit month. Tapping a food opens a bottom sheet with its details, and DecorateDatesTask
 * turns menuDates into calendar highlights.
 */
package com.fensaro.canteenmodule.Activities;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.canteenmodule.CanteenUtils.FullScreenImageView;
import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.fensaro.canteenmodule.adapters.CanteenTimeSlotAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.model.CanteenListModel;
import com.fensaro.model.CanteenMenuListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.attendance.calendar.decorator.EventDatesDecorator;
import app.attendance.calendar.decorator.SelectedDateDecorator;
import app.attendance.model.AcademicYear;
import app.attendance.model.UserProfile2;

import org.threeten.bp.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CanteenMenuViewActivity extends BaseActivity implements OnDateSelectedListener {

    static final String CLASS_NAME = "com.fensaro.canteenmodule.Activities.CanteenMenuViewActivity";

    CanteenTimeSlotAdapter timeSlotAdapter;
    FullScreenImageView imageViewer;
    private UserProfile2 userProfile;
    MenuItem searchMenuItem;
    MenuItem calendarMenuItem;
    BottomSheetBehavior bottomSheetBehavior;
    CanteenListModel canteenListModel;
    CanteenMenuListModel canteenMenuListModel;
    int selectedCanteenIndex;
    /**
     * Day whose menu is shown, always kept as yyyy-MM-dd text because formatDisplayDate,
     * setupCanteenSpinner and DecorateDatesTask all parse it with that pattern.
     */
    String selectedDate;
    /**
     * Canteen sent with every menu request and with the list screen intent; it stays null until
     * setupCanteenSpinner takes the first canteen's id.
     */
    String canteenId;
    /**
     * Tells the calendar menu action which display mode to switch to; setupCalendar and
     * onDateSelected reset it to true.
     */
    private boolean isWeekMode;
    CoordinatorLayout bgLayout;
    LinearLayout bgLinerLayout;
    CardView bottomSheet;
    ImageButton btBack;
    MaterialCalendarView calendarView;
    CoordinatorLayout coordinateLayout;
    LinearLayout dummyLine;
    ImageView imgFood;
    RecyclerView rvFoodTimeSlotList;
    MaterialSpinner spCanteenName;
    TextView spDate;
    TextView txtFoodDescription;
    TextView txtFoodName;
    TextView txtFoodPrice;
    private DatePickerDialog datePickerDialog;
    SimpleDateFormat dateFormat;
    /**
     * Names shown in the canteen spinner; setupCanteenSpinner hands this list to spCanteenName.
     */
    List<String> canteenNames = new ArrayList<>();
    List<String> selectedDates = new ArrayList<>();
    /**
     * The same list instance is given to timeSlotAdapter in init.
     */
    List<CanteenMenuListModel.DataBean> foodDataList = new ArrayList<>();
    /**
     * Days that have a menu, each as yyyy-MM-dd text; DecorateDatesTask reads them to mark the
     * calendar.
     */
    List<String> menuDates = new ArrayList<>();
    /**
     * Given to the adapter once in init as 0; as an int it is passed by value, so setting it to 1
     * later does not reach that adapter.
     */
    private int viewType = 0;
    /**
     * Sent as the search argument of every menu request; init resets it to empty.
     */
    String searchText = "";

    // Lets the listener classes of this package open the food detail sheet.
    static void callShowFoodDetails(CanteenMenuViewActivity activity,
            CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean bean) {
        activity.showFoodDetails(bean);
    }

    /**
     * With no network it returns quietly, without a progress dialog or message. Otherwise it shows
     * progress first and then queues the listing request for the session's institute, so the
     * callback may close the dialog it finds open.
     */
    private void loadCanteenList() {
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }
        showProgressDialog();
        ApiHelper.getService().getCanteenListing(AppUtils.Session.getInstituteId()).enqueue(new CanteenListCallback(this));
    }

    /**
     * Selects the first canteen and loads its menu for selectedDate before attaching the spinner
     * listeners, so setSelectedIndex(0) cannot reach them. canteenListModel must already be set
     * when this runs.
     */
    final void setupCanteenSpinner() {
        spCanteenName.setItems(canteenNames);
        spCanteenName.setSelectedIndex(0);
        // Comparing the list's text with "[]" treats an empty list like a null one, so no menu is
        // requested when there are no canteens.
        if (canteenListModel.getData() != null && !canteenListModel.getData().toString().equals("[]")) {
            canteenId = canteenListModel.getData().get(0).getId();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The date is parsed only to take its month; for example, a selectedDate ending in
                // -03-07 gives month "03".
                Date date = format.parse(selectedDate);
                String day = (String) DateFormat.format("dd", date);
                String month = (String) DateFormat.format("MM", date);
                String year = (String) DateFormat.format("yyyy", date);
                loadCanteenMenu(canteenId, selectedDate, month);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        spCanteenName.setOnItemSelectedListener(new CanteenSpinnerListener(this));
        spCanteenName.setOnNothingSelectedListener(new SpinnerNothingSelectedListener(this));
    }

    /**
     * Shows selectedDate as "dd MMM yyyy"; taps on the date text go to ActionClickListener.
     */
    private void setupDateView() {
        spDate.setText(formatDisplayDate(selectedDate));
        spDate.setOnClickListener(new ActionClickListener(this));
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.food_menu));
    }

    /**
     * Order matters here: selectedDate must be set before setupDateView parses it, and userProfile
     * must be loaded before setupCalendar reads its academic years. The canteen list request is
     * asynchronous, so its reply arrives after the rest of this method has run.
     */
    private void init() {
        ButterKnife.bind(this);
        userProfile = new DatabaseUtils().getCurrentInstitute();
        viewType = 0;
        searchText = "";
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        selectedDates.clear();
        selectedDates.add(selectedDate);
        setupDateView();
        setupToolbar();
        setupImageViewer();
        loadCanteenList();
        rvFoodTimeSlotList.setLayoutManager(new LinearLayoutManager(this));
        timeSlotAdapter = new CanteenTimeSlotAdapter(this, foodDataList, new FoodClickListener(this),
                new CategoryToggleListener(this), viewType);
        rvFoodTimeSlotList.setAdapter(timeSlotAdapter);
        rvFoodTimeSlotList.setNestedScrollingEnabled(false);
        // The sheet starts hidden; onBackPressed treats the hidden state as "no food detail open".
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        rvFoodTimeSlotList.setOnClickListener(new SheetToggleClickListener(this));
        setupCalendar();
        btBack.setOnClickListener(new SheetCollapseClickListener(this));
    }

    // Limits the calendar to the dates of the current academic year.
    private void setupCalendar() {
        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(40);
        // Today serves as both bounds at first. If no academic year matches the session's id, the
        // calendar allows only today.
        LocalDate minDate = LocalDate.now();
        calendarView.setSelectedDate(minDate);
        calendarView.setOnDateChangedListener(this);
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Iterator<AcademicYear> iterator = userProfile.getAcademicYears().iterator();
        LocalDate maxDate = minDate;
        while (iterator.hasNext()) {
            AcademicYear academicYear = iterator.next();
            // Ids are compared as text, ignoring case. If several years match, the last one sets
            // the bounds, and a date that fails to parse leaves that bound as it was.
            if (String.valueOf(academicYear.getId()).equalsIgnoreCase(AppUtils.Session.getAcademicYearId())) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = format.parse(academicYear.getStartDate());
                    String day = (String) DateFormat.format("dd", date);
                    String month = (String) DateFormat.format("MM", date);
                    // The parsed date is rebuilt from its year, month and day fields, because the
                    // calendar takes a LocalDate rather than a Date.
                    minDate = LocalDate.of(Integer.parseInt((String) DateFormat.format("yyyy", date)),
                            Integer.parseInt(month), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date date = format.parse(academicYear.getEndDate());
                    String day = (String) DateFormat.format("dd", date);
                    String month = (String) DateFormat.format("MM", date);
                    maxDate = LocalDate.of(Integer.parseInt((String) DateFormat.format("yyyy", date)),
                            Integer.parseInt(month), Integer.parseInt(day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
        builder.setMinimumDate(minDate);
        builder.setMaximumDate(maxDate);
        builder.commit();
        isWeekMode = true;
        calendarView.setShowOtherDates(0);
    }

    /**
     * The picker always opens on today, not on selectedDate, and its result goes to
     * DateSetListener. Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
     */
    final void showDatePickerDialog() {
        // Stored in the field before the dialog opens, with a fixed US locale so the digits do not
        // depend on the device language.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open or collapsed food sheet and removes the dimmed background that
        // showFoodDetails set; only a hidden sheet lets the activity close.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_menu_view);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search view's query text goes to SearchQueryListener. Searchable info is set only
        // when the menu has a search item.
        getMenuInflater().inflate(R.menu.menu_canteen_menu_view, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        calendarMenuItem = menu.findItem(R.id.action_calender);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView;
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
        } else {
            searchView = null;
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up (home) calls onBackPressed, so it also closes the food sheet before leaving. The list
        // action opens CanteenFoodListActivity with the current canteen and day, or shows a toast
        // when no canteens are loaded.
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId != R.id.action_calender) {
                if (itemId != R.id.action_list) {
                    return super.onOptionsItemSelected(item);
                }
                if (canteenListModel == null || canteenListModel.getData().isEmpty()) {
                    Toast.makeText(context, "No Food Found", Toast.LENGTH_SHORT).show();
                } else {
                    // Recorded only in this field; the adapter built in init keeps the value it
                    // was given.
                    viewType = 1;
                    Intent intent = new Intent(this, CanteenFoodListActivity.class);
                    intent.putExtra("CANTEEN_ID", canteenId);
                    intent.putExtra("SELECTED_DATE", selectedDate);
                    startActivity(intent);
                }
                return true;
            }
            // Toggles the calendar between week and month view.
            if (isWeekMode) {
                MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
                builder.setCalendarDisplayMode(CalendarMode.MONTHS);
                builder.commit();
                isWeekMode = false;
            } else {
                MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
                builder.setCalendarDisplayMode(CalendarMode.WEEKS);
                builder.commit();
                isWeekMode = true;
            }
            return true;
        }
        onBackPressed();
        return true;
    }

    /**
     * Sets up the full-screen viewer with a black background and no close icon; tapping the image
     * closes it.
     */
    public void setupImageViewer() {
        imageViewer = new FullScreenImageView(this);
        imageViewer.setBackgroundColor(Color.BLACK);
        imageViewer.setFullScreen(true);
        imageViewer.setHideCloseIcon(true);
        imageViewer.setImageOnClickClose(true);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
    }

    /**
     * Turns yyyy-MM-dd text into "dd MMM yyyy". For example, text ending in -03-07 becomes "07
     * Mar" followed by the year, with the month name taken from the default locale.
     */
    public String formatDisplayDate(String dateText) {
        java.text.DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        java.text.DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date;
        try {
            date = inputFormat.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return outputFormat.format(date);
    }

    // Lets the listener classes of this package reload the menu.
    static void callLoadCanteenMenu(CanteenMenuViewActivity activity, String canteenId, String date, String month) {
        activity.loadCanteenMenu(canteenId, date, month);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        isWeekMode = true;
        int day = date.getDay();
        int month = date.getMonth();
        // Month and day are padded to two digits to match the yyyy-MM-dd pattern used elsewhere;
        // for example, month 3 and day 7 give "-03-07".
        selectedDate = date.getYear() + "-" + String.format("%02d", Integer.valueOf(month)) + "-"
                + String.format("%02d", Integer.valueOf(day));
        loadCanteenMenu(canteenId, selectedDate, String.format("%02d", Integer.valueOf(month)));
    }

    /**
     * An expanded sheet is first collapsed, the peek height is set to auto, and the screen behind
     * is dimmed. The item's fields are then written into the sheet. Each call replaces the image
     * click listener and the sheet callback.
     */
    private void showFoodDetails(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean bean) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        RequestCreator requestCreator = Picasso.with(context).load(bean.getPath());
        // The sandwich drawable shows while Picasso loads the food image.
        requestCreator.placeholder(R.drawable.sandwich);
        requestCreator.into(imgFood);
        txtFoodName.setText(bean.getFood_name());
        txtFoodPrice.setText(bean.getFood_price());
        txtFoodDescription.setText(bean.getFood_description());
        // An empty description hides both the text and its divider line, so no gap is left in the
        // sheet.
        if (bean.getFood_description().isEmpty()) {
            txtFoodDescription.setVisibility(View.GONE);
            dummyLine.setVisibility(View.GONE);
        } else {
            txtFoodDescription.setVisibility(View.VISIBLE);
            dummyLine.setVisibility(View.VISIBLE);
        }
        imgFood.setOnClickListener(new FoodImageClickListener(this));
        bottomSheetBehavior.setBottomSheetCallback(new CanteenSheetCallback(this));
    }

    /**
     * Works like loadCanteenList. Without a network it does nothing; otherwise it shows progress
     * and queues the request with institute, canteen, date, search text and month, and
     * CanteenMenuCallback handles the reply.
     */
    private void loadCanteenMenu(String canteenId, String date, String month) {
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }
        showProgressDialog();
        ApiHelper.getService().getCanteenMenuListing(AppUtils.Session.getInstituteId(), canteenId, date, searchText, month)
                .enqueue(new CanteenMenuCallback(this));
    }

    // Marks the dates that have a menu and the selected date on the calendar.
    class DecorateDatesTask extends AsyncTask<Void, Void, List<CalendarDay>> {
        @Override
        protected List<CalendarDay> doInBackground(Void... params) {
            Calendar.getInstance().add(Calendar.MONTH, -2);
            ArrayList<CalendarDay> days = new ArrayList<>();
            for (int i = 0; i < CanteenMenuViewActivity.this.menuDates.size(); i++) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = format.parse(CanteenMenuViewActivity.this.menuDates.get(i));
                    String day = (String) DateFormat.format("dd", date);
                    String month = (String) DateFormat.format("MM", date);
                    days.add(CalendarDay.from(LocalDate.of(Integer.parseInt((String) DateFormat.format("yyyy",
                            date)), Integer.parseInt(month), Integer.parseInt(day))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return days;
        }

        @Override
        protected void onPostExecute(List<CalendarDay> days) {
            super.onPostExecute(days);
            if (CanteenMenuViewActivity.this.isFinishing()) {
                return;
            }
            CanteenMenuViewActivity.this.calendarView.removeDecorators();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(CanteenMenuViewActivity.this.selectedDate);
                String day = (String) DateFormat.format("dd", date);
                String month = (String) DateFormat.format("MM", date);
                LocalDate localDate = LocalDate.of(Integer.parseInt((String) DateFormat.format("yyyy", date)),
                        Integer.parseInt(month), Integer.parseInt(day));
                CanteenMenuViewActivity.this.calendarView.addDecorators(new SelectedDateDecorator(
                        CanteenMenuViewActivity.this.context, CalendarDay.from(localDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            CanteenMenuViewActivity activity = CanteenMenuViewActivity.this;
            activity.calendarView.addDecorator(new EventDatesDecorator(activity.context,
                    activity.getResources().getColor(R.color.green_700), days));
        }
    }
}
