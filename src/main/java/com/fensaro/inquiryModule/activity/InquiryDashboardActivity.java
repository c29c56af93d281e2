/*
 * Hosts InquiryDashboardFragment above two hideable bottom sheets, the filter sheet and the
 * calendar sheet, with a blur view that is shown alongside the calendar sheet. onCreate binds the
 * views, hides both sheets, and wires the filter controls. It then requests the years with
 * Retrofit, the filter standards with Volley, and the creators with Retrofit, all for the
 * session's year. When a year is picked, yearId changes, the id is passed to
 * SendSMSInBulkActivity, and the current filter strings and year go to the listener registered
 * through setYearSelectListener; after that the creator list reloads. The two sheets are never
 * expanded together, because opening one hides the other. Callers can toggle the bulk SMS menu
 * item and set the follow-up count shown in a menu title.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.inquiryModule.adapter.InquiryYearsAdapter;
import com.fensaro.inquiryModule.fragment.InquiryDashboardFragment;
import com.fensaro.model.CreateInquiryFields;
import com.fensaro.model.InquiryTypeModel;
import com.fensaro.model.InquiryUserModel;
import com.fensaro.model.InquiryYearsList;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.listener.InquiryFilterListener;
import butterknife.ButterKnife;

/**
 * The inquiry pipeline, from the dashboard's inquiry card: hosts InquiryDashboardFragment (the six
 * status tabs), a bottom sheet of filters (dates, standards, creators, form type) and a bottom
 * sheet of academic years. The menu opens follow-ups, search, bulk SMS and the call log.
 */
public class InquiryDashboardActivity extends BaseActivity implements InquiryYearsAdapter.OnYearSelectedListener {

    /**
     * Used as the log tag when the standards request is logged.
     */
    static final String TAG = InquiryDashboardActivity.class.getSimpleName();

    RelativeLayout rlTilteLayout;
    Spinner spinnerYearList;
    ImageButton ivToolbarSpinner;
    Toolbar toolBarCustom;
    TextView textviewCustom;
    CardView bottomSheet;
    CardView bottomSheetCalender;
    LinearLayout lytSpinnerToolBar;
    RecyclerView recyclerViewYear;
    EditText editFromDate;
    EditText editToDate;
    ImageView icCloseBottomsheet;
    CheckBox cbSelectAllStandard;
    CheckBox cbSelectAllUser;
    RecyclerView rvStandrads;
    RecyclerView rvUsers;
    LinearLayout lytExpandTypeList;
    CardView cardType;
    NestedScrollView nsvType;
    TextView txtStandrad;
    ImageView btToggleTypeList;
    LinearLayout lytExpandUserList;
    CardView cardUser;
    NestedScrollView nsvUser;
    TextView txtUser;
    ImageView btToggleUserList;
    TextView txtApplyFilter;
    ImageView btnToggleInstituteCompany;
    TextView txtInquiryType;
    LinearLayout llExpandInstituteCompany;
    CardView cardSelectInstituteCompany;
    NestedScrollView nestedSvInstituteCompany;
    RecyclerView rvSelectInstituteCompany;
    TextView txtClearFilter;
    ImageView btFilterFromDateClear;
    ImageView btFilterToDateClear;

    BottomSheetBehavior filterSheetBehavior;
    BottomSheetBehavior calendarSheetBehavior;
    InquiryFilterListener yearSelectListener;
    InquiryDashboardFragment filterFragment;

    /**
     * This starts as the session's year and changes in onYearSelected. Every request here sends it
     * as text.
     */
    int yearId;
    /**
     * An empty filter string means that filter is not set. standardIdsText and userIdsText are
     * rewritten each time getStandardIds or getUserIds runs.
     */
    String standardIdsText = "";
    String userIdsText = "";
    String typeName = "";
    String fromDateFilter = "";
    String toDateFilter = "";
    /**
     * Passed unchanged as the mode argument of refreshFragments.
     */
    String byFilter = "byFilter";
    String searchText = "";
    /**
     * Incremented each time a date picker is opened, even if that picker is then cancelled.
     */
    int fromDateCount = 0;
    int toDateCount = 0;
    /**
     * When set, minDateCalendar seeds the from-picker and sets the lower bound of the to-picker.
     * maxDateCalendar seeds the to-picker and sets the upper bound of the from-picker.
     */
    Calendar minDateCalendar;
    Calendar maxDateCalendar;
    /**
     * Pattern for year-month-day text with zero-padded month and day. It uses the default locale
     * because no Locale is given.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    CreateInquiryFields createInquiryFields;
    List<CreateInquiryFields.InputFieldsBean> inputFields = new ArrayList<>();
    List<CreateInquiryFields.StandardBean> standardBeans = new ArrayList<>();
    /**
     * Only the selected lists feed the id and name strings below. standardBeans and userBeans hold
     * everything that can be offered.
     */
    List<CreateInquiryFields.StandardBean> selectedStandards = new ArrayList<>();
    List<InquiryUserModel.DataBean> userBeans = new ArrayList<>();
    List<InquiryUserModel.DataBean> selectedUsers = new ArrayList<>();
    ArrayList<InquiryYearsList.InstituteYearsBean> yearBeans = new ArrayList<>();
    List<InquiryTypeModel> inquiryTypes = new ArrayList<>();

    SelectRoleAdapter<CreateInquiryFields.StandardBean> standardAdapter;
    SelectRoleAdapter<InquiryUserModel.DataBean> userAdapter;
    BankAccountAdapter<InquiryTypeModel> typeAdapter;
    InquiryYearsAdapter yearAdapter;

    /**
     * Starts false, so the bulk SMS menu item stays hidden until setMenuVisible(true) is called.
     */
    private boolean menuVisible = false;
    /**
     * When this is empty, the follow-ups item shows its plain title with no count.
     */
    private String followupCount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_dashboard);
        ButterKnife.bind(this);
        // The toolbar must be set as the action bar before getSupportActionBar, or that call
        // returns null and the title setup is skipped.
        setSupportActionBar(toolBarCustom);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        textviewCustom.setText(R.string.inquiry);
        lytSpinnerToolBar.setVisibility(View.GONE);
        findViewById(R.id.viewBlur).setOnClickListener(new DashboardBlurClickListener(this));

        filterSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        filterSheetBehavior.setHideable(true);
        // BottomSheetBehavior honours STATE_HIDDEN only on a hideable sheet, so setHideable(true)
        // has to come before this call. Both sheets start hidden.
        filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        filterSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this));
        calendarSheetBehavior = BottomSheetBehavior.from(bottomSheetCalender);
        calendarSheetBehavior.setHideable(true);
        calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        calendarSheetBehavior.setBottomSheetCallback(new InquiryDashboardSheetCallback(this));

        // The adapters are built before any request is sent, so they already exist when data comes
        // back.
        setupFilters();

        yearAdapter = new InquiryYearsAdapter(this, new DashboardAdapterItemListener(this));
        // The adapter gets an item listener and also this activity as its year-selection listener,
        // which leads to onYearSelected.
        yearAdapter.setSelectListener(this);
        recyclerViewYear.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewYear.setAdapter(yearAdapter);

        // The fragment is created here, but loadYears shows it directly only on the offline path.
        filterFragment = new InquiryDashboardFragment();
        // parseInt throws if the session's year id is not a whole number, so onCreate would fail
        // at this point.
        yearId = Integer.parseInt(AppUtils.UserSession.getYearId());
        // All three loads run with the session year. Only the creator list is fetched again when
        // the year changes.
        loadYears();
        loadFilterStandards();
        loadFilterUsers();
    }

    /**
     * Wires the filter sheet: the date fields and their clear buttons, the standard, creator and
     * form-type lists with their toggles and select-all boxes, apply and clear.
     */
    private void setupFilters() {
        // The date fields can't take focus, so a tap runs the click listener that opens a picker
        // instead of raising the keyboard.
        editFromDate.setFocusable(false);
        editToDate.setFocusable(false);
        editFromDate.setOnClickListener(new FromDatePickerClickListener(this));
        editToDate.setOnClickListener(new ToDatePickerClickListener(this));
        btFilterFromDateClear.setOnClickListener(new ClearFromDateClickListener(this));
        btFilterToDateClear.setOnClickListener(new ClearToDateClickListener(this));
        icCloseBottomsheet.setOnClickListener(v -> toggleFilterSheet());

        standardAdapter = new SelectRoleAdapter<>(this, standardBeans, new StandardAdapterBinder(this));
        standardAdapter.setListener(new SelectableItemListener(this));
        rvStandrads.setLayoutManager(new LinearLayoutManager(this));
        rvStandrads.setAdapter(standardAdapter);
        userAdapter = new SelectRoleAdapter<>(this, userBeans, new UserAdapterBinder(this));
        userAdapter.setListener(new SelectableItemListener(this));
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        rvUsers.setAdapter(userAdapter);

        // The form-type filter always offers these two entries, quick first and detailed second.
        inquiryTypes.add(new InquiryTypeModel(getString(R.string.quick_inquiry)));
        inquiryTypes.add(new InquiryTypeModel(getString(R.string.detailed_inquiry)));
        typeAdapter = new BankAccountAdapter<>(this, inquiryTypes, new InquiryTypeBinder(this));
        rvSelectInstituteCompany.setLayoutManager(new LinearLayoutManager(this));
        rvSelectInstituteCompany.setAdapter(typeAdapter);

        btToggleTypeList.setOnClickListener(new TypeListToggleClickListener(this));
        txtStandrad.setOnClickListener(new TypeListToggleSecondClickListener(this));
        btToggleUserList.setOnClickListener(new UserListToggleClickListener(this));
        txtUser.setOnClickListener(new UserListToggleSecondClickListener(this));
        // The arrow and its label both toggle the list, and both pass the arrow because the expand
        // state is read from the arrow.
        btnToggleInstituteCompany.setOnClickListener(v -> toggleInquiryTypeList(btnToggleInstituteCompany));
        txtInquiryType.setOnClickListener(v -> toggleInquiryTypeList(btnToggleInstituteCompany));
        cbSelectAllStandard.setOnClickListener(new SelectAllStandardClickListener(this));
        cbSelectAllUser.setOnClickListener(new SelectAllUserClickListener(this));
        txtApplyFilter.setOnClickListener(new ApplyFilterClickListener(this));
        txtClearFilter.setOnClickListener(new ResetFilterClickListener(this));
    }

    /** The institute's inquiry years; the active one becomes the year of the lists. */
    private void loadYears() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            // When offline, the years are skipped and the fragment is shown at once with no
            // back-stack entry, so back still leaves the activity.
            showFragment(filterFragment, false);
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getInquiryYears(AppUtils.UserSession.getInstituteId())
                .enqueue(new InquiryYearsCallback(this));
    }

    /** The standards an inquiry can be for, from the inquiry form's definition. */
    private void loadFilterStandards() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            return;
        }
        // Form parameters for the POST. inquiry_id is sent empty, and year_id is sent as the
        // current yearId written as text.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.UserSession.getUserId());
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("department_id", AppUtils.UserSession.getDepartmentId());
        params.put("year_id", yearId + "");
        params.put("inquiry_id", "");
        AppUtils.logRequest(TAG, "https://app.example/api/inquiry/create_inquiry", params);
        // Method 1 is Volley's POST. The response goes to InquiryFieldsResponseListener2 and any
        // failure goes to DashboardErrorListener.
        DebugJsonRequest request = new DebugJsonRequest(1, "https://app.example/api/inquiry/create_inquiry", params,
                new InquiryFieldsResponseListener2(this), new DashboardErrorListener(this));
        // Volley raises the timeout by timeout × multiplier on each retry. The attempts therefore
        // wait up to 300000, 600000 and 1200000 ms, about 35 minutes across three tries.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        // The tag lets this request be found in the shared queue, for example to cancel it.
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFilterStandards");
    }

    /** The staff who created inquiries in the year, for the creator filter. */
    private void loadFilterUsers() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            return;
        }
        // The creators depend on the year, so onYearSelected calls this again with the new yearId.
        ApiHelper.getApiInterface().getSearchInquiryUserList(AppUtils.UserSession.getInstituteId(), yearId + "",
                AppUtils.UserSession.getUserId()).enqueue(new InquiryUsersCallback(this));
    }

    @Override
    public void onYearSelected(InquiryYearsList.InstituteYearsBean bean) {
        yearId = bean.getId();
        // Redraws every year row so the list shows the new choice.
        yearAdapter.notifyDataSetChanged();
        // A static setter, so the year id is stored before SendSMSInBulkActivity is ever opened.
        SendSMSInBulkActivity.setInquiryType(yearId);
        // Posting defers the blur hiding until the current click has finished.
        new Handler().post(new InquiryDashboardHideBlurRunnable(this));
        // If no listener is registered yet, a year change only reloads the creator list. The
        // filter strings sent are the ones last saved, not the values still on screen in the
        // sheet.
        if (yearSelectListener != null) {
            yearSelectListener.refreshFragments(standardIdsText, userIdsText, typeName, byFilter, fromDateFilter, toDateFilter, yearId);
        }
        loadFilterUsers();
    }

    final void showFragment(Fragment fragment, boolean addToBackStack) {
        // Replacing a fragment that is already added is skipped, so repeat calls are harmless.
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "fragment_inquiry_dashboard");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Allows the commit even after the state has been saved, at the cost of losing this
        // transaction if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public void setYearSelectListener(InquiryFilterListener listener) {
        this.yearSelectListener = listener;
    }

    public int getYearId() {
        return yearId;
    }

    /** The bulk SMS item follows the list's can_create, as the row's SMS action does. */
    public void setMenuVisible(boolean visible) {
        // The menu is rebuilt only when the visibility actually changes.
        if (menuVisible != visible) {
            menuVisible = visible;
            invalidateOptionsMenu();
        }
    }

    public void updateFollowupCount(String count) {
        // A null count is stored as empty, which gives the plain title.
        followupCount = count == null ? "" : count;
        invalidateOptionsMenu();
    }

    final void hideProgress() {
        dismissProgress();
    }

    final void toggleFilterSheet() {
        // An expanded filter sheet is hidden. Otherwise the calendar sheet is hidden first so the
        // two are never open together.
        if (filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** Opens or closes the sheet of academic years. */
    final void toggleStandardSheet() {
        if (calendarSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The blur appears and disappears together with the calendar sheet, never with the
            // filter sheet.
            findViewById(R.id.viewBlur).setVisibility(View.GONE);
        } else {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
            calendarSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    final void clearFilters() {
        // Clicking the clear button in code runs ResetFilterClickListener, so clearing always goes
        // through that one path.
        txtClearFilter.performClick();
    }

    final void toggleTypeList(View arrow) {
        // The direction is chosen by AppUtils.isExpanded on the arrow. The slide-down path also
        // passes a listener that runs when the animation ends.
        if (AppUtils.isExpanded(arrow)) {
            AnimationUtils2.slideDown(lytExpandTypeList, new TypeListExpandFinishListener(this));
        } else {
            AnimationUtils2.slideUp(lytExpandTypeList);
        }
    }

    final void toggleUserList(View arrow) {
        if (AppUtils.isExpanded(arrow)) {
            AnimationUtils2.slideDown(lytExpandUserList, new UserListExpandFinishListener(this));
        } else {
            AnimationUtils2.slideUp(lytExpandUserList);
        }
    }

    private void toggleInquiryTypeList(View arrow) {
        if (AppUtils.isExpanded(arrow)) {
            AnimationUtils2.slideDown(llExpandInstituteCompany, new InstituteExpandFinishListener(this));
        } else {
            AnimationUtils2.slideUp(llExpandInstituteCompany);
        }
    }

    /** The from-date can't be after a picked to-date. */
    final void showFromDatePicker() {
        // The picker opens on the picked from-date, or on today if none has been picked.
        Calendar calendar = minDateCalendar != null ? minDateCalendar : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new FromDatePickerListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (maxDateCalendar != null) {
            // With a to-date picked, later days are disabled, which keeps the from-date no later
            // than the to-date.
            dialog.getDatePicker().setMaxDate(maxDateCalendar.getTimeInMillis());
        }
        fromDateCount++;
        dialog.show();
    }

    /** The to-date can't be before a picked from-date. */
    final void showToDatePicker() {
        // The picker opens on the picked to-date, or on today if none has been picked.
        Calendar calendar = maxDateCalendar != null ? maxDateCalendar : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new InquiryDashboardDateSetListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDateCalendar != null) {
            // With a from-date picked, earlier days are disabled.
            dialog.getDatePicker().setMinDate(minDateCalendar.getTimeInMillis());
        }
        toDateCount++;
        dialog.show();
    }

    /** The ids of the picked standards, comma separated; kept as the filter's standard ids. */
    final String getStandardIds() {
        List<String> ids = new ArrayList<>();
        for (CreateInquiryFields.StandardBean standard : selectedStandards) {
            ids.add(String.valueOf(standard.getStandard_id()));
        }
        standardIdsText = android.text.TextUtils.join(",", ids);
        return standardIdsText;
    }

    /**
     * Display text joined with a comma and a space, e.g. "A, B". The ids are not changed.
     */
    final String getStandardNames() {
        List<String> names = new ArrayList<>();
        for (CreateInquiryFields.StandardBean standard : selectedStandards) {
            names.add(standard.getStandard_name());
        }
        return android.text.TextUtils.join(", ", names);
    }

    /** The ids of the picked creators, comma separated; kept as the filter's creator ids. */
    final String getUserIds() {
        List<String> ids = new ArrayList<>();
        for (InquiryUserModel.DataBean user : selectedUsers) {
            ids.add(String.valueOf(user.getId()));
        }
        userIdsText = android.text.TextUtils.join(",", ids);
        return userIdsText;
    }

    final String getUserNames() {
        List<String> names = new ArrayList<>();
        for (InquiryUserModel.DataBean user : selectedUsers) {
            names.add(user.getName());
        }
        return android.text.TextUtils.join(", ", names);
    }

    static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // When nothing has focus, or the service is unavailable, there is no window token and
        // nothing is done.
        if (activity.getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    static void scrollToView(NestedScrollView scrollView, View view) {
        // Posting waits for layout to run, so the target view's position is known before the
        // scroll.
        scrollView.post(new ScrollToViewRunnable(scrollView, view));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inquiry_dashboard, menu);
        // These two items get their own click listeners here and are not handled in
        // onOptionsItemSelected.
        menu.findItem(R.id.action_filter).setOnMenuItemClickListener(new FilterMenuClickListener(this));
        menu.findItem(R.id.action_calender).setOnMenuItemClickListener(new CalendarMenuClickListener(this));
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs again after each invalidateOptionsMenu, so the visibility and title always
        // follow the latest setMenuVisible and updateFollowupCount calls.
        menu.findItem(R.id.action_bulk_sms).setVisible(menuVisible);
        // For example, a count of "4" gives the follow-ups label followed by " (4)".
        menu.findItem(R.id.action_followups).setTitle(followupCount.isEmpty() ? getString(R.string.followups)
                : getString(R.string.followups) + " (" + followupCount + ")");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_followups:
                startActivity(new Intent(this, FollowupDashboardActivity.class));
                return true;
            case R.id.action_my_followups:
                startActivity(new Intent(this, MyFollowupsActivity.class));
                return true;
            case R.id.action_search:
                // Search receives the year id as an int extra, so it works in the year currently
                // chosen here.
                startActivity(new Intent(this, SearchInquiryListActivity.class).putExtra("yearId", yearId));
                return true;
            case R.id.action_bulk_sms:
                startActivity(new Intent(this, InquiryBulkSmsListActivity.class));
                return true;
            case R.id.action_call_logs:
                startActivity(new Intent(this, CallLogsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an expanded sheet, checking the filter sheet before the calendar
        // sheet, and leaves the screen only when neither is open.
        if (filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (calendarSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }
}
