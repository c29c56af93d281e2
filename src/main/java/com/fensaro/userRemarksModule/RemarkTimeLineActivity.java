/*
 * Shows a paged timeline of remarks for one user, or the institute's achievements when the remark
 * type extra is 1, with search and a bottom-sheet filter by type, category, date range and
 * privacy. onCreate takes the role, school and institute user ids from a passed UserBean or from
 * the session, then initViews wires the toolbar, search, list and listeners and requests the first
 * page. loadRemarks sends the search query, the stored filter strings, a page size of 10 and the
 * current offset, and hands the reply to a callback that holds this activity; refreshList advances
 * the offset by 10 for the next page. The filter menu item fetches the type and category lists,
 * and restoreFilterDefaults rebuilds the sheet's selections from the stored comma-separated
 * strings. The stored filter strings, the selected lists and the adapters are package-visible
 * fields shared with the listener and callback classes that receive this activity.
 */
package com.fensaro.userRemarksModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.EndlessScrollListener;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.RemarkTimeLineModel;
import com.fensaro.model.UserProfile;
import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userRemarksModule.adapters.AdapterRemarkTimeLineList;
import com.fensaro.userRemarksModule.utils.MaterialSearchView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;

public class RemarkTimeLineActivity extends BaseActivity {

    static final String TAG = RemarkTimeLineActivity.class.getSimpleName();

    Toolbar toolbar;
    RecyclerView rvRemarkList;
    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBarSearch;
    MaterialSearchView searchView;
    TextView txtRemarksNotFound;
    ProgressBar progressBar;
    CoordinatorLayout coordinateLayout;
    CardView bottomSheet;
    ImageButton ibBottomSheetClose;
    LinearLayout lytExpandTypeList;
    TextView txtType;
    ImageView btToggleTypeList;
    CardView cardType;
    CheckBox cbSelectAllType;
    RecyclerView rvType;
    LinearLayout lytExpandCategoryList;
    TextView txtCategory;
    ImageView btToggleCategoryList;
    CardView cardCategory;
    CheckBox cbSelectAllCategory;
    RecyclerView rvCategory;
    Button btnApply;
    Button btnClearFilterRemarkList;
    CardView remarkFromDateCard;
    CardView remarkToDateCard;
    AppCompatEditText edtRemarkFromDate;
    AppCompatEditText edtRemarkToDate;
    ImageView btFilterFromDateClear;
    ImageView btFilterToDateClear;
    ProgressBar progressbarApply;
    CheckBox cbPrivate;
    CheckBox cbPublic;

    LinearLayout llBsRemarkContainer;
    NestedScrollView nsvBottomSheetContainer;
    NestedScrollView nsvType;
    NestedScrollView nsvCategory;
    /**
     * Outer scroll container; initViews attaches the endless scroll listener here rather than to
     * rvRemarkList, so paging follows this view's scrolling.
     */
    NestedScrollView include;
    private UserProfile.UserBean userBean;

    AdapterRemarkTimeLineList remarkAdapter;
    RemarkTimeLineModel remarkTimeLineModel;
    Call<RemarkTimeLineModel> remarkCall;
    /**
     * The adapter is built over this same list instance in setupRecyclerView, so whatever this
     * list holds is what the adapter displays.
     */
    List<RemarkTimeLineModel.RemarksBean> remarks = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    EndlessScrollListener scrollListener;

    BottomSheetBehavior sheetBehavior;
    /**
     * Full lists of selectable types and categories; the two filter adapters are built over them,
     * and restoreFilterDefaults matches stored ids against them.
     */
    List<UserRemarkTypeCategoryModel.TypesBean> allTypes = new ArrayList<>();
    List<UserRemarkTypeCategoryModel.CategoriesBean> allCategories = new ArrayList<>();

    SelectRoleAdapter<UserRemarkTypeCategoryModel.TypesBean> typeAdapter;
    SelectRoleAdapter<UserRemarkTypeCategoryModel.CategoriesBean> categoryAdapter;
    /**
     * Subsets of allTypes and allCategories chosen in the sheet; the select-all boxes are checked
     * when a subset's size equals the full list's size.
     */
    List<UserRemarkTypeCategoryModel.TypesBean> selectedTypes = new ArrayList<>();
    List<UserRemarkTypeCategoryModel.CategoriesBean> selectedCategories = new ArrayList<>();

    /**
     * Starts at 0 and is set to 1 by refreshList; loadRemarks reads it only to choose which
     * progress indicator to show.
     */
    int pageNumber = 0;
    /**
     * Paging offset sent with a page size of 10; starts at 0 and grows by 10 per refreshList, so
     * the third page is requested with offset 20.
     */
    int offset = 0;
    /**
     * Defaults to 2; the value 1 switches both the toolbar title and the endpoint used in
     * loadRemarks to the institute variant.
     */
    private int remarkType = 2;


    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;
    Calendar fromCalendar;
    Calendar toCalendar;

    String searchQuery = "";

    private String instituteUserId;
    private String roleId;
    private String schoolId;

    String storedFromDate = "";
    String storedToDate = "";
    /**
     * Filter values applied to every request; empty until set. Types and categories hold
     * comma-separated ids, dates are in yyyy-MM-dd form, and privacy holds "1" and/or "0".
     */
    String storedFilterTypes = "";
    String storedFilterCategories = "";
    String storedFilterFromDate = "";
    String storedFilterToDate = "";
    String storedFilterPrivacy = "";

    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_time_line);
        // The extra key is used as spelled; hasExtra being true guarantees getExtras() is non-null
        // here.
        if (getIntent().hasExtra("REMEMARKTYPE")) {
            remarkType = getIntent().getExtras().getInt("REMEMARKTYPE");
        }
        // With a UserBean the role and institute user come from that bean, but the school id
        // always comes from the session.
        if (getIntent().hasExtra("UserBean")) {
            userBean = getIntent().getParcelableExtra("UserBean");
            roleId = String.valueOf(userBean.getRole_id());
            schoolId = AppUtils.UserSession.getSchoolId();
            instituteUserId = String.valueOf(userBean.getInstitute_user_id());
        } else {
            roleId = AppUtils.UserSession.getRoleId();
            schoolId = AppUtils.UserSession.getSchoolId();
            instituteUserId = AppUtils.UserSession.getInstituteUserId();
        }
        initViews();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_remark_list_search, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so an expanded filter sheet is
            // hidden first instead of closing the screen.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_search:
                searchView.showSearch();
                return true;

            case R.id.action_filter:
                // Requests the type and category lists from the server instead of opening the
                // sheet directly; the reply is handled by RemarkTimeLineTypeCategoryCallback.
                loadFilterOptions();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(remarkType == 1 ? getResources().getString(R.string.insti_Achievements) : getResources().getString(R.string.RemarksTimeLine));
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        rvRemarkList.setLayoutManager(layoutManager);
        remarkAdapter = new AdapterRemarkTimeLineList(context, remarks);
        rvRemarkList.setAdapter(remarkAdapter);
    }

    private void setupSearchView() {
        searchView.setOnQueryTextListener(new SearchTextChangeListener(this));
        searchView.setSearchViewListener(new SearchViewVisibilityCallback(this));
        searchView.setOnItemClickListener(new RemarkTimeLineItemClickListener(this));
        searchView.setBackgroundAlpha(0.8f);
        searchView.setOnItemLongClickListener(new RemarkTimeLineItemLongClickListener(this));
        searchView.setOnVoiceClickedListener(new RemarkTimeLineVoiceSearchListener(this));
    }

    private void initViews() {
        // Binding must come first, because every setup step below reads the view fields.
        ButterKnife.bind(this);
        setupToolbar();
        setupSearchView();
        setupRecyclerView();
        swipeRefresh.setOnRefreshListener(new TimeLineRefreshListener(this));
        // Needs the layoutManager created by setupRecyclerView, so this must stay after that call.
        scrollListener = new RemarkTimeLineScrollListener(this,layoutManager);
        include.setOnScrollChangeListener(scrollListener);
        // First request goes out with offset 0, an empty query and empty filter strings, before
        // the filter sheet is set up.
        loadRemarks();
        setupTypeExpand();
        setupCategoryExpand();
        setupTypeAdapter();
        setupCategoryAdapter();
        // The sheet starts hidden; toggleBottomSheet expands it, and back press hides it again.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        setupDateFilters();
        // Called only to attach the privacy checkbox listeners; the returned string is discarded.
        getPrivacyFilter();
        btnApply.setOnClickListener(new ApplyFilterClickListener(this));
        btnClearFilterRemarkList.setOnClickListener(new ClearFiltersClickListener(this));
        ibBottomSheetClose.setOnClickListener(new ExpandBottomSheetClickListener(this));
    }

    // Loads the next page of remarks.
    final void refreshList() {
        // pageNumber 1 makes loadRemarks show the small search progress bar instead of the full
        // progress indicator.
        pageNumber = 1;
        offset = offset + 10;
        loadRemarks();
    }


    final String getSelectedCategoryIds() {
        // The HashSet drops duplicate ids, and its iteration order decides the order of the output
        // rather than the order of selection.
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.CategoriesBean choice : selectedCategories) {
            list.add(String.valueOf(choice.getId()));
        }
        // Set.toString gives "[3, 7]"; stripping the brackets leaves "3, 7", which is then passed
        // through AppUtils.formatCommaList.
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    final String getSelectedCategoryNames() {
        // Same pattern as the id getter, but with display names; names that are equal collapse
        // into one entry.
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.CategoriesBean choice : selectedCategories) {
            list.add(String.valueOf(choice.getName()));
        }
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    // "1" stands for public remarks, "0" for private ones.
    final String getPrivacyFilter() {
        // A fresh set on every call, filled from the current box states and shared by both
        // checkbox listeners created below.
        HashSet<String> list = new HashSet<>();

        // With both boxes checked the set holds "1" and "0"; with neither checked it is empty, and
        // the result comes from an empty string.
        if (cbPublic.isChecked()) {
            list.add("1");
        }
        if (cbPrivate.isChecked()) {
            list.add("0");
        }
        // Each call replaces both checkbox listeners with new ones that hold this call's set.
        cbPrivate.setOnCheckedChangeListener(new TimeLineZeroCheckListener(this,list));
        cbPublic.setOnCheckedChangeListener(new TimeLineOneCheckListener(this,list));
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }


    final String getSelectedTypeIds() {
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.TypesBean choice : selectedTypes) {
            list.add(String.valueOf(choice.getId()));
        }
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    final String getSelectedTypeNames() {
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.TypesBean choice : selectedTypes) {
            list.add(String.valueOf(choice.getName()));
        }
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Expanding first hides the action bar. Collapsing leaves the sheet visible at its peek height, while
     * back press hides it entirely.
     */
    final void toggleBottomSheet() {
        // Expanded collapses to peek height; any other state, including hidden, hides the action
        // bar and expands.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().hide();
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // The callback is set again on every
        // toggle and replaces the previous one.
        sheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        sheetBehavior.setBottomSheetCallback(new RemarkTimeLineSheetCallback(this));
    }


    final void showFromDatePicker() {
        // The picker opens only while the sheet is expanded, so focus or click events on the date
        // fields do nothing when the sheet is not expanded.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // This local shadows the fromCalendar field, so the picker opens on today's date and
            // the field is not changed here.
            Calendar fromCalendar = Calendar.getInstance();
            fromDatePicker = new DatePickerDialog(this, new RemarkTimeLineFromDateSetListener(this), fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
            // A new from-date pick clears any to-date calendar held in the field.
            if (toCalendar != null) {
                toCalendar.clear();
            }
            fromDatePicker.show();
        }
    }

    final void showToDatePicker() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // Local calendar, so the dialog opens on today; the field of the same name is
            // untouched.
            Calendar toCalendar = Calendar.getInstance();
            toDatePicker = new DatePickerDialog(this, new RemarkTimeLineToDateSetListener(this), toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
            // When a from-date calendar exists, earlier days are disabled, so the to-date cannot
            // fall before it.
            if (fromCalendar != null)
                toDatePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            toDatePicker.show();
        }
    }

    private void setupTypeExpand() {
        // Both filter lists start collapsed; the arrow or the label toggles them.
        lytExpandTypeList.setVisibility(View.GONE);
        btToggleTypeList.setOnClickListener(new RemarkTimeLineTypeToggleListener(this));
        txtType.setOnClickListener(new RemarkTimeLineTypeToggleClickListener(this));
    }

    private void setupCategoryExpand() {
        lytExpandCategoryList.setVisibility(View.GONE);
        btToggleCategoryList.setOnClickListener(new RemarkTimeLineCategoryToggleListener(this));
        txtCategory.setOnClickListener(new TimeLineToggleCategoryListener(this));
    }

    private void setupTypeAdapter() {
        typeAdapter = new SelectRoleAdapter<>(context, allTypes, new TimeLineTypeBinder(this));
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(typeAdapter);
        rvType.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list scrolls with its surrounding NestedScrollView
        // instead of on its own.
        rvType.setNestedScrollingEnabled(false);
        cbSelectAllType.setOnClickListener(new TimeLineSelectAllTypeListener(this));
    }

    private void setupCategoryAdapter() {
        categoryAdapter = new SelectRoleAdapter<>(context, allCategories, new TimeLineCategoryBinder(this));
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        rvCategory.setNestedScrollingEnabled(false);
        cbSelectAllCategory.setOnClickListener(new TimeLineSelectAllCategoryListener(this));
    }

    private void setupDateFilters() {

        // TYPE_NULL keeps the soft keyboard from opening; the dates are set only through the
        // pickers, opened by the click and focus listeners below.
        edtRemarkFromDate.setInputType(InputType.TYPE_NULL);
        edtRemarkFromDate.clearFocus();

        edtRemarkToDate.setInputType(InputType.TYPE_NULL);
        edtRemarkToDate.clearFocus();
        edtRemarkFromDate.setOnFocusChangeListener(new DateFocusChangeListener(this));
        edtRemarkFromDate.setOnClickListener(new ClearDateClickListener2(this));

        edtRemarkToDate.setOnFocusChangeListener(new RemarkTimeLineFocusListener(this));
        edtRemarkToDate.setOnClickListener(new RemarkTimeLineRefreshClickListener(this));

        btFilterFromDateClear.setOnClickListener(new RemarkTimeLineClearFromDateListener(this));
        btFilterToDateClear.setOnClickListener(new RemarkTimeLineClearToDateListener(this));
    }

    final void toggleTypeList(View view) {
        // rotateToggleIcon returns true only when the arrow was at rotation 0, and that result
        // chooses between expand and collapse.
        boolean show = rotateToggleIcon(view);
        if (show) {
            AnimationUtils2.expand(lytExpandTypeList, new RemarkTimeLineTypeExpandListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandTypeList);
        }
    }

    void toggleCategoryList(View view) {
        boolean show = rotateToggleIcon(view);
        if (show) {
            AnimationUtils2.expand(lytExpandCategoryList, new TimeLineCategoryExpandListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandCategoryList);
        }
    }

    /**
     * Posting defers the scroll until after the pending layout pass, when the view's position is
     * known.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        scrollView.post(new ScrollToBottomRunnable(scrollView, view));
    }
    public boolean rotateToggleIcon(View v) {
        float rotation = v.getRotation();
        // Exact match against 0f; any other angle, including one caught mid-animation, is treated
        // as open and rotates back to 0.
        if (rotation == 0f) {
            v.animate().setDuration(200).rotation(180);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }
    final void loadRemarks() {
        // Offline, every loading indicator is stopped and no request is made; the list keeps its
        // current contents.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            dismissProgress();
            progressBarSearch.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (remarkType == 1) {
            // The institute variant takes role and school from the session and sends no institute
            // user id, ignoring ids resolved from a UserBean.
            remarkCall = ApiHelper.getApiInterface().getRemarkInstituteTimeLineList(AppUtils.UserSession.getRoleId(), AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getAcademicYear(),
                    searchQuery, storedFilterCategories, storedFilterTypes, storedFilterFromDate,
                    storedFilterToDate, storedFilterPrivacy, 10, offset);
        } else {
            remarkCall = ApiHelper.getApiInterface().getRemarkTimeLineList(roleId, schoolId, instituteUserId, AppUtils.UserSession.getAcademicYear(),
                    searchQuery, storedFilterCategories, storedFilterTypes, storedFilterFromDate,
                    storedFilterToDate, storedFilterPrivacy, 10, offset);
        }

        // Indicator choice: swipe refresh keeps its spinner, an open search or pageNumber 1 uses
        // the small bar, and otherwise the full progress is shown. The first load, with pageNumber
        // 0 and search closed, calls showProgress.
        if (!swipeRefresh.isRefreshing()) {
            if (searchView.isSearchOpen()) {
                progressBarSearch.setVisibility(View.VISIBLE);
            } else {
                if (pageNumber == 1) {
                    progressBarSearch.setVisibility(View.VISIBLE);
                    dismissProgress();
                } else {
                    showProgress();
                    progressBarSearch.setVisibility(View.GONE);
                }
            }
        } else {
            swipeRefresh.setRefreshing(true);
        }
        // Asynchronous call; the response and failure are handled by RemarkTimeLineCallback, which
        // gets this activity.
        remarkCall.enqueue(new RemarkTimeLineCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a result for request code 42 that returned RESULT_OK with data is used; the first
        // recognition match becomes the search text.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK && intent != null) {
            ArrayList<String> matches;
            matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (searchView.getSearchEditText() != null) {
                searchView.getSearchEditText().setText(matches.get(0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back hides an expanded sheet entirely rather than collapsing it to peek height;
        // otherwise the screen closes.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    private void loadFilterOptions() {
        // Offline, it returns silently without showing progress or making a request.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getUserRemarkTypeCategoryList(AppUtils.UserSession.getRoleId(), AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getInstituteUserId())
                .enqueue(new RemarkTimeLineTypeCategoryCallback(this));
    }

    final void restoreFilterDefaults() {

        Log.d(TAG, "initBottomSheetFilterDefaultValue: storedFilterRemarkType == " + storedFilterTypes);
        Log.d(TAG, "initBottomSheetFilterDefaultValue: storedFilterRemarkCategory == " + storedFilterCategories);
        Log.d(TAG, "initBottomSheetFilterDefaultValue: storedFilterRemarkFromDate == " + storedFilterFromDate);
        Log.d(TAG, "initBottomSheetFilterDefaultValue: storedFilterRemarkToDate == " + storedFilterToDate);
        Log.d(TAG, "initBottomSheetFilterDefaultValue: storedFilterRemarkPrivacy == " + storedFilterPrivacy);
        // Resets the sheet's controls and rebuilds them from the stored applied values, so edits
        // that were never applied are dropped.
        cbSelectAllType.setChecked(false);
        cbSelectAllCategory.setChecked(false);
        edtRemarkFromDate.setText("");
        edtRemarkToDate.setText("");
        // The regex trims spaces around the commas, so "3, 7" becomes ["3", "7"]; an empty string
        // gives [""], which matches no id.
        List<String> selectedTypesId = Arrays.asList(storedFilterTypes.split("\\s*,\\s*"));
        selectedTypes.clear();
        // Each type is compared with every stored id; a duplicate id in the stored string would
        // add the same type twice.
        for (UserRemarkTypeCategoryModel.TypesBean item : allTypes) {
            for (String selectedTypeId : selectedTypesId) {
                if (String.valueOf(item.getId()).equalsIgnoreCase(selectedTypeId)) {
                    selectedTypes.add(item);
                }
            }
        }
        // The adapter rebinds its rows so the checked states follow the rebuilt selectedTypes.
        typeAdapter.notifyDataSetChanged();
        List<String> selectedCategoriesId = Arrays.asList(storedFilterCategories.split("\\s*,\\s*"));
        selectedCategories.clear();
        for (UserRemarkTypeCategoryModel.CategoriesBean item : allCategories) {
            for (String selectedCategoryId : selectedCategoriesId) {
                if (String.valueOf(item.getId()).equalsIgnoreCase(selectedCategoryId)) {
                    selectedCategories.add(item);
                }
            }
        }
        categoryAdapter.notifyDataSetChanged();
        // Checked on equal counts, so two empty lists (0 == 0) also leave select-all checked.
        cbSelectAllType.setChecked(selectedTypes.size() == allTypes.size());
        cbSelectAllCategory.setChecked(selectedCategories.size() == allCategories.size());
        // The placeholder labels are reset only when nothing is selected; otherwise the labels
        // keep their current text.
        if (selectedTypes.isEmpty()) {
            txtType.setText(getResources().getString(R.string.Select_Type));
        }
        if (selectedCategories.isEmpty()) {
            txtCategory.setText(getResources().getString(R.string.select_category));
        }
        // Same split as for ids; "1" maps to the public box and "0" to the private box, and each
        // box is set either way.
        List<String> selectedPrivacy = Arrays.asList(storedFilterPrivacy.split("\\s*,\\s*"));
       if (selectedPrivacy.contains("1")) {
            cbPublic.setChecked(true);
        } else {
            cbPublic.setChecked(false);
        }
        if (selectedPrivacy.contains("0")) {
            cbPrivate.setChecked(true);
        } else {
            cbPrivate.setChecked(false);
        }
        // Copies the applied dates into the sheet's working dates so reopening the sheet starts
        // from the applied range.
        storedFromDate = storedFilterFromDate;
        storedToDate = storedFilterToDate;
        // Both formats use the default locale; the output is the day, the abbreviated month name
        // and the four-digit year.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            // An empty or malformed stored date throws ParseException, which is printed, and the
            // field stays blank from the earlier reset.
            String formattedFrom = outputFormat.format(inputFormat.parse(storedFromDate));
            edtRemarkFromDate.setText(formattedFrom);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // Same conversion for the to-date, which fails and is logged independently of the
            // from-date.
            String formattedTo = outputFormat.format(inputFormat.parse(storedToDate));
            edtRemarkToDate.setText(formattedTo);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

}
