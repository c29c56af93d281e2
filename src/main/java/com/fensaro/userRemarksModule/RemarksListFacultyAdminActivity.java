/*
 * Lists remarks page by page from the server. onCreate binds views, wires the listener classes,
 * hides the filter sheet and fetches the first page at offset 0. fetchRemarks always sends the
 * stored* filter strings, the search text, a page size of 10 and the current offset; loadMore
 * moves the offset forward. The sheet's type, category, date and privacy choices live in the
 * selected lists and the fromDate/toDate fields, restoreFilterDefaults copies the stored strings
 * back into them, and the getters turn selections into comma lists. A notification receiver is
 * active between onStart and onStop. The static resumed flag, true between onResume and onPause,
 * is read through isListResumed.
 */
package com.fensaro.userRemarksModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.InputType;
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

import androidx.appcompat.app.AlertDialog;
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
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.EndlessScrollListener;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.authenticationModule.brodCastReciverUtilsForNotification.NotificationReceiverHelper;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.RemarkListFacultyAdminModel;
import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userRemarksModule.adapters.AdapterRemarkListFacultyAdmin;
import com.fensaro.userRemarksModule.utils.MaterialSearchView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

import app.attendance.model.UserProfile2;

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

/**
 * The remarks a faculty or admin user has given, ten at a time, with search (typed or spoken) and a
 * filter sheet (types, categories, dates, public/private). A remark opens its details; its menu
 * edits or deletes it; the button adds one (shown when the institute allows this user to add
 * remarks). The list reloads when a remark published in the background reaches the server.
 */
public class RemarksListFacultyAdminActivity extends BaseActivity {

    static final String TAG = RemarksListFacultyAdminActivity.class.getSimpleName();

    /**
     * Static, so it belongs to the class rather than to one screen. onResume sets it and onPause
     * clears it.
     */
    private static boolean resumed;

    /**
     * Layout views; they are used only after onCreate has called ButterKnife.bind.
     */
    Toolbar toolbar;
    TextView txtRemarksNotFound;
    RecyclerView rvRemarkList;
    NestedScrollView include;
    SwipeRefreshLayout swipeRefresh;
    FloatingActionButton floatingCreateRemarks;
    MaterialSearchView searchView;
    ProgressBar progressBar;
    ProgressBar progressBarSearch;
    Button btnClearFilterRemarkList;
    ImageButton ibBottomSheetClose;
    TextView txtType;
    ImageView btToggleTypeList;
    CheckBox cbSelectAllType;
    RecyclerView rvType;
    LinearLayout lytExpandTypeList;
    CardView cardType;
    NestedScrollView nsvType;
    TextView txtCategory;
    ImageView btToggleCategoryList;
    CheckBox cbSelectAllCategory;
    RecyclerView rvCategory;
    LinearLayout lytExpandCategoryList;
    CardView cardCategory;
    NestedScrollView nsvCategory;
    AppCompatEditText edtRemarkFromDate;
    CardView remarkFromDateCard;
    AppCompatEditText edtRemarkToDate;
    CardView remarkToDateCard;
    CheckBox cbPublic;
    CheckBox cbPrivate;
    Button btnApply;
    ProgressBar progressbarApply;
    NestedScrollView nsvBottomSheetContainer;
    LinearLayout llBsRemarkContainer;
    CardView bottomSheet;
    CoordinatorLayout coordinateLayout;
    ImageView btFilterToDateClear;
    ImageView btFilterFromDateClear;

    /**
     * The current institute of the signed-in user: its add-remark permission shows the add button.
     */
    UserProfile2 userSession;

    /**
     * The adapter shows the remarks list object directly, so rows are changed by editing that
     * list.
     */
    AdapterRemarkListFacultyAdmin adapter;
    RemarkListFacultyAdminModel remarkListModel;
    /**
     * The latest list request; each fetchRemarks replaces it.
     */
    Call<RemarkListFacultyAdminModel> remarkCall;
    List<RemarkListFacultyAdminModel.RemarksBean> remarks = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    EndlessScrollListener scrollListener;
    BottomSheetBehavior bottomSheetBehavior;
    private NotificationReceiverHelper notificationReceiver;

    /**
     * Type and category options shown in the sheet; the selected lists hold the ones currently
     * checked there.
     */
    List<UserRemarkTypeCategoryModel.TypesBean> typeList = new ArrayList<>();
    List<UserRemarkTypeCategoryModel.CategoriesBean> categoryList = new ArrayList<>();
    SelectRoleAdapter<UserRemarkTypeCategoryModel.TypesBean> typeAdapter;
    SelectRoleAdapter<UserRemarkTypeCategoryModel.CategoriesBean> categoryAdapter;
    List<UserRemarkTypeCategoryModel.TypesBean> selectedTypes = new ArrayList<>();
    List<UserRemarkTypeCategoryModel.CategoriesBean> selectedCategories = new ArrayList<>();

    /**
     * 0 while the list loads from the top (the answer replaces it), 1 for a following page (the
     * answer is appended); offset moves by the page size of 10.
     */
    int pageNumber = 0;
    int offset = 0;
    String searchText = "";

    /**
     * When fromCalendar is set, it is the earliest day the to-date picker allows.
     */
    Calendar fromCalendar;
    Calendar toCalendar;
    /**
     * The sheet's working dates in yyyy-MM-dd; they become the applied filter only through the
     * stored fields.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * The US locale keeps the digits and separators the same on every device.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * The filters sent with every request: set by Apply, shown again when the sheet opens.
     */
    String storedTypeIds = "";
    String storedCategoryIds = "";
    String storedFromDate = "";
    String storedToDate = "";
    String storedPrivacy = "";

    /**
     * Whether the list is on screen now (the publish service then asks it to reload).
     */
    public static boolean isListResumed() {
        return resumed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks_list_faculty_admin);
        ButterKnife.bind(this);
        // The session must be read before the add button's visibility is decided below.
        userSession = new DatabaseUtils().getCurrentInstitute();
        setupToolbar();
        setupSearchView();
        setupRecyclerView();
        swipeRefresh.setOnRefreshListener(new RemarksListRefreshListener(this));
        // Needs the layout manager that setupRecyclerView has just created, so this order matters.
        scrollListener = new RemarksListScrollListener(this, layoutManager);
        include.setOnScrollChangeListener(scrollListener);
        floatingCreateRemarks.setOnClickListener(new AddRemarkLaunchListener(this));
        // An add-remark permission of 1 shows the add button; any other value hides it.
        floatingCreateRemarks.setVisibility(userSession.getAddRemarkPermission() == 1 ? View.VISIBLE : View.GONE);
        setupTypeFilter();
        setupCategoryFilter();
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The filter sheet starts hidden; toggleBottomSheet and onBackPressed open and close it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new RemarksListBottomSheetCallback(this));
        setupDateFilters();
        setupPrivacyFilter();
        btnApply.setOnClickListener(new RemarksListFilterApplyListener(this));
        btnClearFilterRemarkList.setOnClickListener(new RemarksListClearFiltersClickListener(this));
        ibBottomSheetClose.setOnClickListener(new RemarksListPaginationClickListener(this));
        notificationReceiver = new NotificationReceiverHelper(activity, new RemarksListRefreshCallback(this));
        // The first fetch runs with pageNumber 0 and offset 0, so it blocks the screen with the
        // progress.
        fetchRemarks();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Broadcasts reach this list only between onStart and onStop; onStop removes the receiver
        // again.
        notificationReceiver.register();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared before super.onPause.
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        notificationReceiver.unregister();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_remark_list_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up goes through onBackPressed, so it first closes an open sheet or search.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_search:
                searchView.showSearch();
                return true;

            case R.id.action_filter:
                // Filtering first fetches the type and category lists from the server; offline it
                // does nothing.
                loadFilterOptions();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar is expected to return the
        // toolbar here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.UserRemarks));
    }

    private void setupSearchView() {
        searchView.setOnQueryTextListener(new RemarksListSearchViewListener(this));
        searchView.setSearchViewListener(new RemarksListSearchViewCallback(this));
        searchView.setOnItemClickListener(new RemarksListItemClickListener(this));
        searchView.setBackgroundAlpha(0.8f);
        searchView.setOnItemLongClickListener(new RemarksListItemLongClickListener(this));
        // Spoken text comes back in onActivityResult under request code 42.
        searchView.setOnVoiceClickedListener(new VoiceSearchListener(this));
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        rvRemarkList.setLayoutManager(layoutManager);
        rvRemarkList.setNestedScrollingEnabled(false);
        adapter = new AdapterRemarkListFacultyAdmin(context, remarks);
        adapter.setListener(new RemarkMenuClickListener(this));
        rvRemarkList.setAdapter(adapter);
    }

    private void setupTypeFilter() {
        lytExpandTypeList.setVisibility(View.GONE);
        btToggleTypeList.setOnClickListener(new RemarksTypeToggleListener(this));
        txtType.setOnClickListener(new RemarksTypeExpandListener(this));
        // Both filter lists use SelectRoleAdapter, with a binder that draws each row and its
        // checked state.
        typeAdapter = new SelectRoleAdapter<>(context, typeList, new RemarksTypeBinder(this));
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(typeAdapter);
        rvType.setItemAnimator(new DefaultItemAnimator());
        rvType.setNestedScrollingEnabled(false);
        cbSelectAllType.setOnClickListener(new RemarksListSelectAllTypeClickListener(this));
    }

    private void setupCategoryFilter() {
        lytExpandCategoryList.setVisibility(View.GONE);
        btToggleCategoryList.setOnClickListener(new RemarksListCategoryToggleListener(this));
        txtCategory.setOnClickListener(new RemarksListCategoryToggleClickListener(this));
        categoryAdapter = new SelectRoleAdapter<>(context, categoryList, new RemarksCategoryBinder(this));
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        rvCategory.setNestedScrollingEnabled(false);
        cbSelectAllCategory.setOnClickListener(new RemarksListSelectAllCategoryClickListener(this));
    }

    private void setupDateFilters() {
        // TYPE_NULL keeps the soft keyboard away, so dates come only from the pickers.
        edtRemarkFromDate.setInputType(InputType.TYPE_NULL);
        edtRemarkFromDate.clearFocus();
        edtRemarkToDate.setInputType(InputType.TYPE_NULL);
        edtRemarkToDate.clearFocus();
        edtRemarkFromDate.setOnFocusChangeListener(new RemarksListFromDateFocusListener(this));
        edtRemarkFromDate.setOnClickListener(new RemarksListResetDateListener(this));
        edtRemarkToDate.setOnFocusChangeListener(new RemarksListDateFocusListener(this));
        edtRemarkToDate.setOnClickListener(new RemarksListOpenDateClickListener(this));
        btFilterFromDateClear.setOnClickListener(new RemarksListClearFromDateListener(this));
        btFilterToDateClear.setOnClickListener(new RemarksListClearToDateListener(this));
    }

    // "1" stands for public remarks, "0" for private ones.
    final String setupPrivacyFilter() {
        // Builds a set from the current boxes, then gives that same set to both checkbox
        // listeners.
        HashSet<String> list = new HashSet<>();
        if (cbPublic.isChecked()) {
            list.add("1");
        }
        if (cbPrivate.isChecked()) {
            list.add("0");
        }
        cbPrivate.setOnCheckedChangeListener(new RemarksListZeroCheckListener(this, list));
        cbPublic.setOnCheckedChangeListener(new RemarksListOneCheckListener(this, list));
        // HashSet order is not fixed. With both boxes checked, toString gives "[1, 0]" or "[0,
        // 1]", and removing the brackets leaves "1, 0" or "0, 1" before formatCommaList.
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Ids go through a HashSet, so duplicates collapse and the selection order is lost. For ids 4
     * and 7 the set prints "[4, 7]" and becomes "4, 7"; no selection gives "[]" and then "".
     */
    final String getSelectedTypeIds() {
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.TypesBean choice : selectedTypes) {
            list.add(String.valueOf(choice.getId()));
        }
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same path as the ids, using names; these names label the type field.
     */
    final String getSelectedTypeNames() {
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.TypesBean choice : selectedTypes) {
            list.add(String.valueOf(choice.getName()));
        }
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Category ids, built the same way as the type ids.
     */
    final String getSelectedCategoryIds() {
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.CategoriesBean choice : selectedCategories) {
            list.add(String.valueOf(choice.getId()));
        }
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Category names for the category field's label.
     */
    final String getSelectedCategoryNames() {
        Set<String> list = new HashSet<>();
        for (UserRemarkTypeCategoryModel.CategoriesBean choice : selectedCategories) {
            list.add(String.valueOf(choice.getName()));
        }
        return AppUtils.formatCommaList(list.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Loads the list from offset with the stored filters and the search text. The first page
     * blocks the screen with the progress, a following page or a search shows the small bar.
     */
    final void fetchRemarks() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            // Offline, every busy indicator is cleared and nothing is sent; no message is shown.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            dismissProgress();
            progressBarSearch.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        remarkCall = ApiHelper.getApiInterface().getRemarkListFacultyAdminModelList(AppUtils.UserSession.getRoleId(),
                AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getInstituteUserId(), AppUtils.UserSession.getYearId(),
                searchText, storedCategoryIds, storedTypeIds, storedFromDate, storedToDate, storedPrivacy, 10, offset);
        // A swipe refresh already shows its own spinner. Otherwise a search or a following page
        // uses the small bar, and a first page uses the blocking progress.
        if (!swipeRefresh.isRefreshing()) {
            if (searchView.isSearchOpen() || pageNumber == 1) {
                progressBarSearch.setVisibility(View.VISIBLE);
            } else {
                showProgress();
                progressBarSearch.setVisibility(View.GONE);
            }
        }
        remarkCall.enqueue(new RemarkListCallback(this));
    }

    // Loads the next page of remarks.
    final void loadMore() {
        // Every call moves the window by 10: offset 0 becomes 10, then 20 for the third page.
        pageNumber = 1;
        offset = offset + 10;
        fetchRemarks();
    }

    final void confirmDelete(int remarkId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete);
        builder.setMessage(R.string.delete_remark_confirm);
        builder.setPositiveButton(R.string.Yes, new DeleteConfirmListener(this, remarkId, position));
        builder.setNegativeButton(R.string.No, new DialogDismissListener(this));
        // Not cancelable, so the dialog closes only through Yes or No. Yes passes the remark id
        // and list position on to DeleteConfirmListener.
        builder.setCancelable(false);
        builder.show();
    }

    final void deleteRemark(int remarkId, int position) {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        // Offline the delete is dropped silently; otherwise the progress shows until
        // RemarkDeleteCallback answers.
        showProgress();
        ApiHelper.getApiInterface().getDeleteRemarkResponse(AppUtils.UserSession.getInstituteUserId(), remarkId)
                .enqueue(new RemarkDeleteCallback(this, position));
    }

    private void loadFilterOptions() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getUserRemarkTypeCategoryList(AppUtils.UserSession.getRoleId(), AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getInstituteUserId())
                .enqueue(new RemarkTypeCategoryCallback(this));
    }

    final void toggleBottomSheet() {
        // Only the expanded state closes the sheet; any other state, collapsed included, expands
        // it.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Shows the applied filters again in the sheet: the checked types, categories, privacy and
     * the dates.
     */
    final void restoreFilterDefaults() {
        // The stored string is split on commas together with the spaces around them, so "4, 7"
        // gives ["4", "7"]. An empty string gives [""], which matches no id, so nothing is
        // checked.
        List<String> typeIds = Arrays.asList(storedTypeIds.split("\\s*,\\s*"));
        selectedTypes.clear();
        for (UserRemarkTypeCategoryModel.TypesBean item : typeList) {
            if (typeIds.contains(String.valueOf(item.getId()))) {
                selectedTypes.add(item);
            }
        }
        typeAdapter.notifyDataSetChanged();
        List<String> categoryIds = Arrays.asList(storedCategoryIds.split("\\s*,\\s*"));
        selectedCategories.clear();
        for (UserRemarkTypeCategoryModel.CategoriesBean item : categoryList) {
            if (categoryIds.contains(String.valueOf(item.getId()))) {
                selectedCategories.add(item);
            }
        }
        categoryAdapter.notifyDataSetChanged();
        // Select-all is checked only when the list has options and every one of them is selected.
        cbSelectAllType.setChecked(!typeList.isEmpty() && selectedTypes.size() == typeList.size());
        cbSelectAllCategory.setChecked(!categoryList.isEmpty() && selectedCategories.size() == categoryList.size());
        // With nothing selected, the field shows the prompt string instead of an empty name list.
        txtType.setText(selectedTypes.isEmpty() ? getResources().getString(R.string.Select_Type) : getSelectedTypeNames());
        txtCategory.setText(selectedCategories.isEmpty() ? getResources().getString(R.string.select_category) : getSelectedCategoryNames());
        // A stored "1, 0" checks both boxes, and an empty string checks neither.
        List<String> privacy = Arrays.asList(storedPrivacy.split("\\s*,\\s*"));
        cbPublic.setChecked(privacy.contains("1"));
        cbPrivate.setChecked(privacy.contains("0"));
        // Date picks that were never applied are thrown away; the working dates return to the
        // applied ones.
        fromDate = storedFromDate;
        toDate = storedToDate;
        edtRemarkFromDate.setText(displayDate(storedFromDate));
        edtRemarkToDate.setText(displayDate(storedToDate));
    }

    /**
     * Turns yyyy-MM-dd into dd MMM yyyy in the device's default locale, so month names follow its
     * language. An empty or unparsable value gives "".
     */
    private String displayDate(String apiDate) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            return outputFormat.format(inputFormat.parse(apiDate));
        } catch (ParseException e) {
            return "";
        }
    }

    final void showFromDatePicker() {
        // The pickers open only while the sheet is expanded, and they start on today.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Calendar today = Calendar.getInstance();
            DatePickerDialog picker = new DatePickerDialog(this, new RemarksListFromDatePickerListener(this),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // toDate is cleared as soon as the from-picker opens, whether or not a date is then
            // picked.
            toDate = "";
            picker.show();
        }
    }

    final void showToDatePicker() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Calendar today = Calendar.getInstance();
            DatePickerDialog picker = new DatePickerDialog(this, new RemarksListToDatePickerListener(this),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // The to-picker cannot go back before the chosen from date; without one, any day is
            // allowed.
            if (fromCalendar != null) {
                picker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            }
            picker.show();
        }
    }

    final void toggleTypeList(View view) {
        // The arrow's rotation is the only expanded/collapsed state: the list expands when the
        // arrow turns to 180 and collapses otherwise.
        if (rotateToggleIcon(view)) {
            AnimationUtils2.expand(lytExpandTypeList, new RemarksTypeAnimationListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandTypeList);
        }
    }

    // Shows or hides the category list, turning its arrow.
    final void storeExpandedViewState(View view) {
        if (rotateToggleIcon(view)) {
            AnimationUtils2.expand(lytExpandCategoryList, new RemarksListCategoryExpandListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandCategoryList);
        }
    }

    private boolean rotateToggleIcon(View v) {
        // Only an exact 0 counts as collapsed. A tap during the 200 ms animation reads an
        // in-between angle, so it turns the arrow back to 0 and collapses.
        if (v.getRotation() == 0f) {
            v.animate().setDuration(200).rotation(180);
            return true;
        }
        v.animate().setDuration(200).rotation(0);
        return false;
    }

    public static void scrollToView(NestedScrollView scrollView, View view) {
        // Posting delays the scroll until the view has been laid out.
        scrollView.post(new NestedScrollBottomRunnable(scrollView, view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 42: the spoken search text from the voice button.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK && intent != null) {
            ArrayList<String> matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first recognizer match is used, which is the recognizer's best guess.
            if (matches != null && !matches.isEmpty()) {
                searchView.getSearchEditText().setText(matches.get(0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter sheet first, then the search, and only then leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
