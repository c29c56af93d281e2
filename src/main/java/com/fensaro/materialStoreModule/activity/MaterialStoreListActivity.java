/*
 * Shows the material store list with a bottom-sheet class filter. onCreate binds the views and
 * wires the list, refresh, scroll, add and filter controls in setupViews, which ends by calling
 * fetchAllMaterials; it then loads the first page with loadMaterialPage, and onResume posts
 * another offset-0 load 300 ms later. Both requests go through ApiHelper with session ids, the
 * search query, a limit and an offset, and separate callback classes that receive this activity
 * handle the responses. Those helper classes share state through package-visible fields such as
 * pageOffset, refreshFlag, query, selectedClassFilter and storeListModel. On the first resume
 * ShowInfoTooltipRunnable is posted, and each of the four prompt methods registers its own
 * state-change listener class.
 */
package com.fensaro.materialStoreModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.fensaro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.fensaro.model.AllMaterialStoreListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.storage.prefs.PrefsHelper;
import io.realm.RealmResults;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import com.fensaro.model.GenericAPIResponseForCreateMsg;
import retrofit2.Call;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lists material store entries in pages of 60, with a bottom-sheet class filter, a search field
 * and a first-run tooltip sequence. The offset and refreshFlag fields drive paging.
 */
public class MaterialStoreListActivity extends BaseActivity {

    /**
     * Builder for the prompt being shown. Each show*Tooltip method resets it and builds a new one.
     */
    MaterialTapTargetPrompt.Builder active = null;
    ArrayList<AllMaterialStoreListModel.ClassDataBean> classList = new ArrayList<>();
    SelectRoleAdapter roleAdapter;
    /**
     * Attached to nestedScrollViewStoreList, not to rvMaterialList, and constructed with the
     * list's layout manager.
     */
    EndlessScrollListener scrollListener;
    private ArrayList<AllMaterialStoreListModel> materialListItems = new ArrayList<>();
    private ArrayList<AllMaterialStoreListModel.DataBean> materialStoreList = new ArrayList<>();
    private ArrayList<AllMaterialStoreListModel> ItemList = new ArrayList<>();
    private List<String> selectedClassList = new ArrayList<>();
    /**
     * deleteMaterialStore sends this value, not an id taken from the model it receives, so it must
     * hold the target entry's id before that call.
     */
    int deleteId = 0;
    /**
     * Search term sent by both fetchAllMaterials and loadMaterialPage. It stays empty until
     * changed.
     */
    String query = "";
    BottomSheetBehavior behavior;
    /**
     * Offset of the next page request. It is 0 after onCreate and onResume and is raised by 60 in
     * loadNextPage.
     */
    int pageOffset = 0;
    int refreshFlag = 0;
    boolean isRefreshing = false;
    String selectedClassFilter = "0";
    /**
     * Read by toggleBottomSheet for can_create. Nothing in this class assigns it.
     */
    AllMaterialStoreListModel storeListModel;
    MaterialStoreListAdapter materialStoreAdapter;
    /**
     * Classes read by getClassIds and getClassNames.
     */
    ArrayList<AllMaterialStoreListModel.ClassDataBean> selectedClasses = new ArrayList<>();
    LinearLayoutManager manager;
    RecyclerView rvMaterialList;
    View viewBlur;
    TextView txtBottomSheetToolbarTitle;
    ImageButton ibBottomSheetClose;
    LinearLayout bottomSheetToolbar;
    TextView txtClassList;
    ImageView btToggleClassList;
    CheckBox cbSelectAllClass;
    RecyclerView rvSelectClassList;
    LinearLayout lytExpandClassList;
    CardView cardViewClassList;
    NestedScrollView nsvClassList;
    Button btnSelectClass;
    LinearLayout llExpandClassList;
    NestedScrollView nestedSvFilterClassName;
    LinearLayout llAllMaterialList;
    CardView bottomSheet;
    CoordinatorLayout coordinatorLayout;
    FloatingActionButton fabAddMaterialStore;
    TextView txtNoStoreFound;
    RelativeLayout rlMainMaterialStoreList;
    SwipeRefreshLayout swipeRefreshForStoreList;
    NestedScrollView nestedScrollViewStoreList;
    Button btnClearFilerMaterial;
    MaterialTapTargetPrompt tooltip;

    /**
     * Comma-separated subject ids built by fetchAllMaterials and sent in its request. It stays
     * null until that method finds at least one subject.
     */
    String selectedClassId;

    /**
     * Joins the ids of selectedClasses. The HashSet drops duplicate ids and does not keep their
     * order. HashSet.toString brackets are stripped first, e.g. ids 3, 7, 3 give "[3, 7]", and "3,
     * 7" reaches joinValues. An empty selection passes "" to joinValues.
     */
    final String getClassIds() {
        HashSet<String> classIds = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean attItem : selectedClasses) {
            classIds.add(String.valueOf(attItem.getId()));
        }
        return AppUtils.joinValues(classIds.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same steps as getClassIds but over names, e.g. names A, B, A give "A, B" in no fixed order.
     * String.valueOf turns a null name into the text null.
     */
    final String getClassNames() {
        HashSet<String> classId = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean attItem : selectedClasses) {
            classId.add(String.valueOf(attItem.getName()));
        }
        return AppUtils.joinValues(classId.toString().replace("[", "").replace("]", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8808 reloads whatever the result code, while 777 reloads only on RESULT_OK.
        // Neither resets pageOffset or refreshFlag, so the reload uses the current values.
        if (requestCode == 8808) {
            loadMaterialPage();

        }
        if (requestCode == 777 && resultCode == RESULT_OK) {
            loadMaterialPage();
        }

    }

    @Override
    public void onBackPressed() {
        // While the sheet is in any state other than hidden, back hides it and clears the
        // coordinator background instead of leaving the screen.
        int state = behavior.getState();
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();
        } else {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_store_list);
        // Views are bound before setupViews, which dereferences them at once.
        ButterKnife.bind(this);
        setupToolbar();
        setupViews();
        // Starts from the first page. This request is enqueued after the one from
        // fetchAllMaterials, and the two responses can arrive in either order.
        pageOffset = 0;
        loadMaterialPage();
    }

    private void setupViews() {
        // activity and context are not declared here, so they come from BaseActivity. They are set
        // first because later steps pass context to adapters, network checks and colour lookups.
        activity = this;
        context = this;

        // The sheet starts hidden, and onBackPressed uses the hidden state to decide whether back
        // leaves the screen.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        manager = new LinearLayoutManager(context);
        rvMaterialList.setLayoutManager(manager);
        // The adapter starts with an empty data list and shares ItemList. StoreItemClickListener
        // gets the activity to handle item taps.
        materialStoreAdapter = new MaterialStoreListAdapter(context,
                new ArrayList<>(), ItemList, new StoreItemClickListener(MaterialStoreListActivity.this));
        rvMaterialList.setAdapter(materialStoreAdapter);

        // loadMaterialPage stops the refresh spinner itself only in the offline branch.
        swipeRefreshForStoreList.setOnRefreshListener(
                new StoreRefreshListener(MaterialStoreListActivity.this));
        scrollListener = new StoreItemRangeObserver(MaterialStoreListActivity.this, manager);
        nestedScrollViewStoreList.setOnScrollChangeListener(scrollListener);
        fabAddMaterialStore.setOnClickListener(new AddStoreClickListener(MaterialStoreListActivity.this));

        ibBottomSheetClose.setOnClickListener(new FabHideClickListener(MaterialStoreListActivity.this));
        btnClearFilerMaterial.setOnClickListener(new ClearClassSelectionListener(MaterialStoreListActivity.this));
        setupClassListToggle();
        setupClassSelector();
        // Runs last, after every view and listener above is set up.
        fetchAllMaterials();
    }

    private void setupClassListToggle() {
        // The class list starts collapsed. The arrow and the label each get their own listener to
        // toggle it.
        lytExpandClassList.setVisibility(View.GONE);
        btToggleClassList.setOnClickListener(new ToggleClassListClickListener(MaterialStoreListActivity.this));
        txtClassList.setOnClickListener(new ToggleClassListClickListener2(MaterialStoreListActivity.this));
    }

    private void setupToolbar() {
        // getSupportActionBar returns null when the theme provides no action bar, and both calls
        // would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.material_store));
    }


    /**
     * The step of 60 matches the limit sent by loadMaterialPage, so offsets go 0, 60, 120.
     * refreshFlag is 1 here and 0 on resume, which separates a next-page load from a fresh one.
     */
    final void loadNextPage() {
        refreshFlag = 1;
        pageOffset += 60;
        loadMaterialPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        MenuItem mSearch = menu.findItem(R.id.action_search);
        MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
        mSearch.setVisible(true);
        filterMenuItem.setVisible(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView mSearchView = null;
        if (mSearch != null) {
            // The action view is cast to the AppCompat SearchView, so the menu item must declare
            // that class.
            mSearchView = (SearchView) mSearch.getActionView();
            mSearchView.setOnQueryTextListener(new SearchQueryListener(MaterialStoreListActivity.this));
        }
        if (mSearchView != null) {
            // Links the field to the searchable configuration registered for this activity's
            // component.
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            AutoCompleteTextView searchTextView =
                    mSearchView.findViewById(R.id.search_src_text);
            try {
                // Reflection writes TextView's private mCursorDrawableRes. Any failure, such as
                // the field not existing, is caught and ignored, so the menu still builds.
                Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorDrawableRes.setAccessible(true);
                cursorDrawableRes.set(searchTextView, R.drawable.searchview_cursor); // use the app's cursor drawable in the search field
            } catch (Exception e) {
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                // toggleBottomSheet may collapse the sheet, but both branches below then set it to
                // expanded, so choosing filter always ends with the sheet expanded.
                toggleBottomSheet();
                if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return true;
            case R.id.action_calender:
                // The calendar action is consumed with no effect here.
                return true;
            case R.id.actionInfo:
                // A new info prompt is built only while no prompt is held in tooltip.
                if (tooltip == null) showInfoTooltip(R.id.actionInfo);
                return true;
            case android.R.id.home:
                // Up navigation finishes without the sheet check that onBackPressed makes.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The add button is hidden while the sheet is open. On collapse it comes back only if
     * can_create is 1, so storeListModel must be set before this branch runs. A peek
     * height of -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO.
     */
    private void toggleBottomSheet() {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (storeListModel.getCan_create() == 1) {
                fabAddMaterialStore.setVisibility(View.VISIBLE);
            }
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Opening the sheet hides both the action bar and the add button.
            getSupportActionBar().hide();
            fabAddMaterialStore.setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        behavior.setPeekHeight(-1);
        // setBottomSheetCallback replaces any earlier callback, so repeated toggles leave a single
        // BottomSheetStateListener registered.
        behavior.setBottomSheetCallback(new BottomSheetStateListener(MaterialStoreListActivity.this));
    }

    private void fetchAllMaterials() {
        // The stored default is an empty string, so Integer.valueOf throws NumberFormatException
        // when institute_id was never saved.
        int institute_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        final DatabaseUtils databaseUtils = new DatabaseUtils();
        // Department records for this institute come from the local database, and their subjects
        // fill classRoomlocal below.
        RealmResults<DeptRecord> teachingDepartments = databaseUtils.getRecordsByItemId(institute_id);
        List<Department2> classRoomlocal = new ArrayList<>();
        final ArrayList<Integer> classies = new ArrayList<>();
        final ArrayList<Integer> selectedClassList = new ArrayList<>();
        // Class ids come from the session's classrooms, not from the filter selection.
        for (ClassRoom data : AppUtils.UserSession.getClassRooms()) {
            classies.add(data.getClassId());
        }
        // E.g. classrooms 4 and 9 give "[4, 9]", which is trimmed and stripped to "4, 9" before
        // joinValues.
        final String classIds = AppUtils.joinValues(classies.toString().trim().replace("[", "").replace("]", ""));

        for (Department2 data : classRoomlocal) {
            selectedClassList.add(data.getSubjectId());
        }
        for (int i = 0; i < teachingDepartments.size(); i++) {
            DeptRecord record = teachingDepartments.get(i);
            classRoomlocal.addAll(record.getSubjects());
        }
        // Joins subject ids with commas and no spaces, e.g. 12 then 15 give "12,15". With no
        // subjects the field keeps its earlier value, which is null on the first call.
        if (classRoomlocal.size() > 0) {
            for (int index = 0; index < classRoomlocal.size(); index++) {
                if (index == 0) {
                    selectedClassId = String.valueOf(classRoomlocal.get(index).getSubjectId());
                } else {
                    selectedClassId = selectedClassId + "," + String.valueOf(classRoomlocal.get(index).getSubjectId());
                }
            }
        }
        AppUtils.joinValues(selectedClassList.toString().trim().replace("[", " ").replace("]", " "));
        // Offline, no request is made and the progress indicator is dismissed.
        if (CommonUtils.checkNetworkConnectivity(context)) {
            showProgress();
            // Sent with limit 0 and offset 0, unlike the paged request in loadMaterialPage.
            Call<AllMaterialStoreListModel> call = ApiHelper
                    .getApiInterface().getAllMaterialList(AppUtils
                                    .UserSession.getInstituteId(),
                            AppUtils.UserSession.getSrid(), classIds, AppUtils.UserSession
                                    .getYearId(), selectedClassId, AppUtils.UserSession
                                    .getInstituteUserId(), AppUtils.UserSession
                                    .getRole(), query, 0,
                            0);
            // ClassListCallback receives the activity and handles the response.
            call.enqueue(new ClassListCallback(MaterialStoreListActivity.this));
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After 300 ms the paging fields are reset and the first page is reloaded, so every resume
        // refetches from offset 0 with refreshFlag 0.
        new Handler().postDelayed(() -> {
            refreshFlag = 0;
            pageOffset = 0;
            loadMaterialPage();
        }, 300L);
        // The flag defaults to true and is written false right after, so the info prompt is posted
        // only while the stored flag is still unset or true.
        if (PrefsHelper.getBoolean("firstruning", true)) {
            new Handler().postDelayed(new ShowInfoTooltipRunnable(MaterialStoreListActivity.this), 300L);
        }
        PrefsHelper.putBoolean("firstruning", false);
        PrefsHelper.commit();
    }

    private void setupClassSelector() {
        // The adapter is built over classList, which is still empty at this point. ClassItemBinder
        // gets the activity for binding rows.
        roleAdapter = new SelectRoleAdapter<>(context, classList, new ClassItemBinder(MaterialStoreListActivity.this));
        rvSelectClassList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassList.setAdapter(roleAdapter);
        rvSelectClassList.setItemAnimator(new DefaultItemAnimator());
        roleAdapter.notifyDataSetChanged();
        // Nested scrolling is off, so the class list scrolls with its enclosing NestedScrollView
        // rather than on its own.
        rvSelectClassList.setNestedScrollingEnabled(false);
        cbSelectAllClass.setOnClickListener(new SelectAllClassClickListener2(MaterialStoreListActivity.this));
        btnSelectClass.setOnClickListener(new ApplyClassFilterListener(MaterialStoreListActivity.this));
    }

    /**
     * Sends selectedClassFilter ("0" until a filter is applied), the subject ids of every department of
     * the institute, the search query, a limit of 60 and the current offset.
     */
    final void loadMaterialPage() {
        // As in fetchAllMaterials, an empty stored institute_id makes Integer.valueOf throw.
        int institute_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        int selectedYear = PrefsHelper.getInt("selected_year_id", 0);
        int selectedDept = PrefsHelper.getInt("selected_dept_id", 0);
        final DatabaseUtils databaseUtils = new DatabaseUtils();
        RealmResults<DeptRecord> teachingDepartments = databaseUtils.getRecordsByItemId(institute_id);
        List<Department2> classRoomlocal = new ArrayList<>();
        final ArrayList<Integer> classies = new ArrayList<>();
        final ArrayList<Integer> selectedClassList = new ArrayList<>();
        for (int i = 0; i < teachingDepartments.size(); i++) {
            DeptRecord record = teachingDepartments.get(i);
            classRoomlocal.addAll(record.getSubjects());

        }
        for (ClassRoom data : AppUtils.UserSession.getClassRooms()) {
            classies.add(data.getClassId());
        }
        for (Department2 data : classRoomlocal) {
            selectedClassList.add(data.getSubjectId());
        }
        // Brackets become spaces rather than being removed, e.g. subjects 12 and 15 give " 12, 15
        // " before joinValues.
        String selectedId = AppUtils.joinValues(selectedClassList.toString().trim().replace("[", " ").replace("]", " "));
        if (CommonUtils.checkNetworkConnectivity(context)) {
            showProgress();
            // The class argument here is selectedClassFilter, whereas fetchAllMaterials sends the
            // session's classroom ids.
            Call<AllMaterialStoreListModel> call = ApiHelper
                    .getApiInterface().getAllMaterialList(AppUtils
                                    .UserSession.getInstituteId(),
                            AppUtils.UserSession.getSrid(), selectedClassFilter, AppUtils.UserSession
                                    .getYearId(), selectedId, AppUtils.UserSession
                                    .getInstituteUserId(), AppUtils.UserSession
                                    .getRole(), query, 60,
                            pageOffset);
            // MaterialStoreListCallback receives the activity to apply the response.
            call.enqueue(new MaterialStoreListCallback(MaterialStoreListActivity.this));
        } else {
            // Offline, a running pull-to-refresh spinner is stopped here, since no request was
            // sent and so no callback will stop it.
            if (swipeRefreshForStoreList.isRefreshing()) {
                swipeRefreshForStoreList.setRefreshing(false);
            }
            dismissProgress();
        }
    }

    final void showInfoTooltip(int index) {
        // Locks the main layout and makes the filter and search actions unclickable before the
        // prompt appears. This method does not re-enable them.
        AppUtils.setViewEnabled(rlMainMaterialStoreList, false);
        // Each menu item view is found by id from the root of the view that findActionBarView
        // returns.
        findActionBarView(activity).getRootView().findViewById(R.id.action_filter).setClickable(false);
        findActionBarView(activity).getRootView().findViewById(R.id.action_search).setClickable(false);
        Log.i("MaterialStoreListActivity", "showTooltip: called ############## ");
        // active is cleared just before the test, so the branch always runs and every call makes a
        // new builder.
        active = null;
        if (active == null) {
            // Staff and teachers get one secondary message and all other roles get another.
            // Target, title and focal colour are the same for both.
            if (AppUtils.UserSession.isStaff() || AppUtils.UserSession.isTeacher()) {
                active = new MaterialTapTargetPrompt.Builder(activity);
                active.setTarget(index);
                active.setPrimaryText(getString(R.string.toolTipStep4InfoForStore));
                active.setSecondaryText(getString(R.string.toolTipStep4InfoForMaterialStoreMessage));
                active.setFocalColour(ContextCompat.getColor(context, R.color.fbutton_color_carrot));
            } else {
                active = new MaterialTapTargetPrompt.Builder(activity);
                active.setTarget(index);
                active.setPrimaryText(getString(R.string.toolTipStep4InfoForStore));
                active.setSecondaryText(getString(R.string.toolTipStep4InfoForParentForMaterialStoreMessage));
                active.setFocalColour(ContextCompat.getColor(context, R.color.fbutton_color_carrot));
            }
            active.setPromptStateChangeListener(new ToolTipStateChangeListener(MaterialStoreListActivity.this));
            // tooltip keeps only the first prompt created, and onOptionsItemSelected checks it to
            // skip building another info prompt.
            if (tooltip == null) tooltip = active.create();
            active.show();
        }
    }

    /**
     * Search step of the tooltip sequence. tooltip is only assigned if it is still null.
     */
    final void showSearchTooltip(final int index) {
        Log.i("MaterialStoreListActivity", "showTooltip: called ############## ");
        active = null;
        if (active == null) {
            // Only the texts, focal colour and listener class differ from showFilterTooltip.
            active = new MaterialTapTargetPrompt.Builder(activity);
            active.setTarget(index);
            active.setPrimaryText(getString(R.string.toolTipStep5SearchStore));
            active.setSecondaryText(getString(R.string.toolTipStep5SearchMaterialStoreMessage));
            active.setFocalColour(ContextCompat.getColor(context, R.color.white));
            active.setPromptStateChangeListener(new ToolTipEnableListener(MaterialStoreListActivity.this));
            if (tooltip == null) {
                tooltip = active.create();
            }
            active.show();
        }
    }

    /**
     * Filter step of the tooltip sequence, using the same single-assignment rule for
     * tooltip.
     */
    final void showFilterTooltip(final int index) {
        Log.i("MaterialStoreListActivity", "showTooltip: called ############## ");
        active = null;
        if (active == null) {
            active = new MaterialTapTargetPrompt.Builder(activity);
            active.setTarget(index);
            active.setPrimaryText(getString(R.string.toolTipStep2FilterStore));
            active.setSecondaryText(getString(R.string.toolTipStep2FilterMaterialStoreMessage));
            active.setFocalColour(ContextCompat.getColor(context, R.color.fbutton_color_sun_flower));
            active.setPromptStateChangeListener(new ToolTipSearchListener(MaterialStoreListActivity.this));

            if (tooltip == null) {
                tooltip = active.create();
            }
            active.show();
        }
    }

    final void showCreateTooltip(final int index) {
        // Locks the main layout at once. DisableMenuClicksRunnable runs 300 ms later through a
        // Handler on the calling thread's looper.
        AppUtils.setViewEnabled(rlMainMaterialStoreList, false);
        new Handler().postDelayed(new DisableMenuClicksRunnable(MaterialStoreListActivity.this), 300L);
        Log.i("MaterialStoreListActivity", "showTooltip: called ############## ");
        active = null;
        if (active == null) {
            active = new MaterialTapTargetPrompt.Builder(activity);
            active.setTarget(index);
            active.setPrimaryText(getString(R.string.toolTipStep1CreateStore));
            active.setSecondaryText(getString(R.string.toolTipStep1CreateMaterialStoreMessage));
            // The colour is read through Resources directly, whereas the other prompts use
            // ContextCompat.
            active.setFocalColour(context.getResources().getColor(R.color.pink));
            // ToolTipFilterListener receives this prompt's state changes.
            active.setPromptStateChangeListener(new ToolTipFilterListener(MaterialStoreListActivity.this));
            if (tooltip == null) tooltip = active.create();
            active.show();
        }
    }

    void toggleClassList(View view) {
        // rotateExpandIcon returns true when it turns the icon up, meaning the list opens. Only
        // the opening slide passes ScrollToViewAnimationListener.
        if (rotateExpandIcon(view)) {
            AnimationUtils2.slideDown(lytExpandClassList, new ScrollToViewAnimationListener(MaterialStoreListActivity.this));
        } else {
            AnimationUtils2.slideUp(lytExpandClassList);
        }
    }

    public static void scrollToView(final NestedScrollView scrollView,
                                    final View view) {
        // post defers the scroll until the view's queue runs after the pending layout pass, so the
        // target's position is known.
        scrollView.post(new ScrollToViewRunnable(scrollView, view));
    }

    public boolean rotateExpandIcon(View v) {
        // The test reads the current rotation. A tap during the 200 ms animation, e.g. at 90
        // degrees, is treated as the open state, so the icon rotates back to 0 and false is
        // returned.
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);//UP
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);//Back to DOWN
            return false;
        }
    }


    void deleteMaterialStore(AllMaterialStoreListModel.DataBean model, int position) {
        // Offline, nothing happens: no progress is shown and no request is sent.
        if (CommonUtils.checkNetworkConnectivity(context)) {
            showProgress();
            // The API receives the session user id and the deleteId field.
            Call<GenericAPIResponseForCreateMsg> call = ApiHelper.getApiInterface()
                    .getDeleteMaterialStore(AppUtils.UserSession.getUserId(), deleteId);
            // position goes to DeleteResponseCallback along with the activity.
            call.enqueue(new DeleteResponseCallback(MaterialStoreListActivity.this, position));
        }
    }

    public static View findActionBarView(Activity activity) {
        // Activities that expose a toolbar return it directly.
        if (activity instanceof ExamResultAdminActivity.ToolbarProvider) {
            return ((ExamResultAdminActivity.ToolbarProvider) activity).getToolbar();
        } else {
            // Otherwise the action_bar_container id is resolved by name: in this app's package for
            // MaterialStoreListActivity, and in the platform package for any other activity.
            final String packageName = (activity instanceof MaterialStoreListActivity) ? activity.getPackageName() : "android";

            // getIdentifier returns 0 when no id of that name exists in the package.
            return activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", packageName));
        }
    }
}
