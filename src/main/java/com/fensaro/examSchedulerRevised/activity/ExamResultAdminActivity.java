/*
 * Shows an exam's results to an admin: it posts the exam id, institute, user and classroom filter
 * to the exam-result service through Volley, and populateResult turns a parsed result into the
 * header figures, one row per topper and one ViewPager tab per subject. A bottom-sheet list of
 * classes shares classDataList with its adapter; Apply or Clear writes the chosen id into
 * classroomId and fetches again, so each request carries the current filter. On the first resume,
 * and from the info menu item, delayed tasks run a walkthrough of tap-target prompts, and each
 * show method hands the prompt its own state-change listener object built around this activity.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.adapter.ClassFilterAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonParamRequest;
import com.fensaro.examSchedulerRevised.fragment.ExamResultStudentDataFragment;
import com.fensaro.model.ExamResultAdmin;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import app.common.fragment.listener.FragmentAttachListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class ExamResultAdminActivity extends BaseActivity implements View.OnClickListener, FragmentAttachListener {

    static final String TAG = "ExamResultAdminActivity";
    TextView txtSubjectData;
    TextView txtPresentData;
    TextView txtResultData;
    LinearLayout linearTopperContainer;
    LinearLayout container_admin_result;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    TabLayout tabs;
    ViewPager viewpager;
    RecyclerView recycleViewClassFilter;
    TextView txtClearFilter;
    TextView txtApplyFilter;
    Context mContext;
    Activity mActivity;
    private ClassFilterAdapter classFilterAdapter;
    private Menu optionsMenu;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Assigned only while null, so after the first prompt is built it keeps that instance;
     * onOptionsItemSelected checks whether it is null to decide whether to schedule the tabs
     * reload task.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tooltip;
    /**
     * Rebuilt on every show call, so the texts and listener of an earlier prompt never carry over
     * to the next one.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder tooltipBuilder = null;
    /**
     * Stays empty when the launching intent has no "examId" extra, and is sent that way as
     * exam_id.
     */
    private String examId = "";
    TabPagerAdapter pagerAdapter;
    /**
     * The adapter holds this same list object, so populateResult clears and refills it in place
     * instead of replacing it, then notifies the adapter.
     */
    private ArrayList<ExamResultAdmin.DataBean.ClassDataBean> classDataList = new ArrayList<>();

    /**
     * An activity implementing ToolbarProvider supplies its own Toolbar. Otherwise the view id
     * named "action_bar_container" is looked up by name: in the app's package for this activity,
     * and in the framework's "android" package for any other activity.
     */
    public static View findActionBarView(Activity activity) {
        if (activity instanceof ToolbarProvider)
            return ((ToolbarProvider) activity).getToolbar();
        String packageName = (activity instanceof ExamResultAdminActivity) ? activity.getPackageName() : "android";
        return activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", packageName));
    }

    /**
     * The int named gravity goes to setTarget, which in this prompt library takes the id of the
     * view to highlight. The prompt shown comes from the builder's show(), whether or not tooltip
     * was created by this call.
     */
    final void showFilterTooltip(int gravity) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tooltipBuilder.setTarget(gravity);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipResultFilter));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipResultFilterMessage));
            tooltipBuilder.setFocalColour(androidx.core.content.ContextCompat.getColor(mContext, R.color.colorAccent));
            tooltipBuilder.setPromptStateChangeListener(new ResultAdminStudentDataTabListener(this));
            if (tooltip == null)
                tooltip = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    final void showSortTooltip(int gravity) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tooltipBuilder.setTarget(gravity);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipResultSort));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipResultSortMessage));
            tooltipBuilder.setFocalColour(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
            tooltipBuilder.setPromptStateChangeListener(new ResultAdminFilterTooltipDismissListener(this));
            if (tooltip == null)
                tooltip = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    final void showStudentTooltip(int gravity) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tooltipBuilder.setTarget(gravity);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipResultStudent));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipResultStudentMessage));
            tooltipBuilder.setFocalColour(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
            tooltipBuilder.setPromptStateChangeListener(new ResultAdminAppBarExpandTooltipListener(this));
            if (tooltip == null)
                tooltip = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Differs from the other prompts by using a rectangular focal, a fast-out-slow-in animation
     * and a text width capped at 350.
     */
    final void showStudentProfileTooltip(int gravity) {
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tooltipBuilder.setTarget(gravity);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipResultStudentProfile));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipResultStudentProfileMessage));
            tooltipBuilder.setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
            tooltipBuilder.setMaxTextWidth(350f);
            tooltipBuilder.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            tooltipBuilder.setFocalColour(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
            tooltipBuilder.setPromptStateChangeListener(new ResultAdminTooltipDismissListener(this));
            if (tooltip == null)
                tooltip = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Disables the result container and the filter and search action items so taps during the
     * walkthrough do not reach them; the options menu must already be inflated, or the item lookup
     * returns null and setClickable throws.
     */
    final void showSubjectTabsTooltip(int gravity) {
        AppUtils.setLayoutEnabled(container_admin_result, false);
        findActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
        findActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
        Log.i(TAG, "showTooltip: called ############## ");
        tooltipBuilder = null;
        if (tooltipBuilder == null) {
            tooltipBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            tooltipBuilder.setTarget(gravity);
            tooltipBuilder.setPrimaryText(getString(R.string.toolTipResultSubjectTabs));
            tooltipBuilder.setSecondaryText(getString(R.string.toolTipResultSubjectTabsMessage));
            tooltipBuilder.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
            tooltipBuilder.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            tooltipBuilder.setFocalColour(androidx.core.content.ContextCompat.getColor(mContext, R.color.colorAccent));
            tooltipBuilder.setPromptStateChangeListener(new TooltipDismissListener(this));
            if (tooltip == null)
                tooltip = tooltipBuilder.create();
            tooltipBuilder.show();
        }
    }

    /**
     * Without connectivity it returns before showing progress, so nothing is sent and the screen
     * stays as it was. The user_id is the primary user's id when the session is a primary user,
     * otherwise the session's own user id.
     */
    private void callWebserviceGetExamResults() {

        if (!CommonUtils.checkNetworkConnectivity(mContext)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("exam_id", examId);
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        if (AppUtils.UserSession.isPrimaryUser())
            params.put("user_id", AppUtils.UserSession.getPrimaryUserId());
        else
            params.put("user_id", AppUtils.UserSession.getUserId());
        params.put("classroom_id", classroomId);

        AppUtils.logRequest(TAG, "https://exam-portal.example/api/examscheduler_new/get_exam_result", params);

        showProgress();

        // Method 1 is Volley's POST; the response and error go to listener objects that receive
        // this activity.
        com.android.volley.Request<JSONObject> mJsonParamRequest = new JsonParamRequest(1, "https://exam-portal.example/api/examscheduler_new/get_exam_result", params,
                new ExamResultAdminResponseListener(this),
                new ExamResultAdminErrorListener(this));
        // Each attempt may wait 300000 ms (five minutes), with two retries, and the default
        // backoff multiplier of 1 doubles the timeout on each retry.
        mJsonParamRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag string lets queued requests of this kind be found or cancelled by tag in the
        // request queue.
        MyApplication.getInstance().addToRequestQueue(mJsonParamRequest, "callWebServiceGetExamResults");
    }

    /**
     * Binding must come before the filter list and buttons are used. The fetch is started before
     * the tab listener is added, and because Volley delivers the response on the main thread after
     * this method returns, the listener is attached before any result is shown.
     */
    private void initializationOfObjects() {
        mActivity = this;
        mContext = this;
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        if (getIntent().hasExtra("examId"))
            examId = getIntent().getStringExtra("examId");

        // The View with the BottomSheetBehavior
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 makes the collapsed sheet fully hidden, so collapsed means the filter
        // is closed.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        recycleViewClassFilter.setLayoutManager(new LinearLayoutManager(mContext));
        classFilterAdapter = new ClassFilterAdapter(mContext, classDataList);
        recycleViewClassFilter.setAdapter(classFilterAdapter);

        txtApplyFilter.setOnClickListener(this);
        txtClearFilter.setOnClickListener(this);

        callWebserviceGetExamResults();

        tabs.addOnTabSelectedListener(new ResultAdminTabSelectedListener(this));

    }

    /**
     * Any state other than collapsed, such as expanded or settling, is treated as open and
     * collapses the sheet.
     */
    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Clear resets the adapter's selection before reading it, so whatever id the adapter reports
     * for no selection is what the next request sends.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtApplyFilter:
                if (classFilterAdapter != null) {
                    classroomId = classFilterAdapter.getSelectedClassId();
                    callWebserviceGetExamResults();
                }
                break;
            case R.id.txtClearFilter:
                if (classFilterAdapter != null) {
                    classFilterAdapter.clearSelection();
                    classroomId = classFilterAdapter.getSelectedClassId();
                    callWebserviceGetExamResults();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up every required view in it.
        setContentView(R.layout.activity_exam_result_admin);
        ButterKnife.bind(this);
        initializationOfObjects();
    }

    /**
     * The menu resource is shared with another screen, so the filter item is made visible and the
     * calendar item is hidden here. The search view gets the query listener and this component's
     * searchable configuration.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        optionsMenu = menu;
        final MenuItem menuItemSearch = menu.findItem(R.id.action_search);
        final MenuItem menuItemFilter = menu.findItem(R.id.action_filter);
        final MenuItem menuItemCalender = menu.findItem(R.id.action_calender);
        menuItemFilter.setVisible(true);
        menuItemCalender.setVisible(false);
        final SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);
        SearchView mSearchView = null;
        if (menuItemSearch != null) {
            mSearchView = (SearchView) menuItemSearch.getActionView();
            mSearchView.setOnQueryTextListener(new ExamResultAdminSearchListener(this));
        }
        if (mSearchView != null)
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_filter:
                toggleBottomSheet();
                return true;
            // Collapses the app bar, then after 300 ms runs the view pager reset task; the tabs
            // reload task is scheduled at 500 ms only when no prompt has been created yet.
            case R.id.actionInfo:
                appBarLayout.setExpanded(false);
                new Handler().postDelayed(new ResultAdminViewPagerResetTask(this), 300);
                if (tooltip == null)
                    new Handler().postDelayed(new ResultAdminTabsReloadTask(this), 500);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to true, so only a first resume on an install schedules the app bar
        // collapse at 300 ms and the tabs refresh at 1500 ms. It is set to false and committed on
        // every resume, so later resumes skip the walkthrough.
        if (PrefsHelper.get("firstrunResultAdmin", true)) {
            new Handler().postDelayed(new ResultAdminAppBarCollapseTask(this), 300);
            new Handler().postDelayed(new ResultAdminTabsRefreshTask(this), 1500);
        }
        PrefsHelper.put("firstrunResultAdmin", false);
        PrefsHelper.commit();
    }

    ExamResultStudentDataFragment studentDataFragment;

    /**
     * Every attached fragment is cast to ExamResultStudentDataFragment, and with several subject
     * tabs the field holds the fragment attached most recently.
     */
    @Override
    public void onAttachFragment(androidx.fragment.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        studentDataFragment = (ExamResultStudentDataFragment) fragment;
    }

    /**
     * A null result leaves the screen unchanged, while exam_details is read without a null check.
     * removeAllViews lets repeated calls, such as after a filter, replace the topper rows instead
     * of adding to them.
     */
    void populateResult(ExamResultAdmin.DataBean data) {
        if (data == null) {
            return;
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(data.getExam_details().getName());

        txtSubjectData.setText(data.getExam_details().getSubjects());
        txtPresentData.setText(data.getExam_details().getPresence());
        txtResultData.setText(data.getExam_details().getResult());
        linearTopperContainer.removeAllViews();
        for (int i = 0; i < data.getToppers().size(); i++) {
            final ExamResultAdmin.DataBean.ToppersBean toppersBean = data.getToppers().get(i);
            // Inflating with a null parent drops the row root's layout params, so match-parent
            // width and a top margin of 5 pixels are set explicitly.
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_topper_list_row_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 5, 0, 0);
            view.setLayoutParams(params);
            TextView txtRankNumber = view.findViewById(R.id.txtRankNumber);
            TextView txtStudentName = view.findViewById(R.id.txtStudentName);
            TextView txtPercentage = view.findViewById(R.id.txtPercentage);
            TextView txtMarks = view.findViewById(R.id.txtMarks);

            // Prefixing with "" turns the rank into text. A topper with 45 of 50 marks and
            // percentage 90 shows "45/50" and "90%".
            txtRankNumber.setText("" + toppersBean.getRank());
            txtStudentName.setText(toppersBean.getName());
            txtPercentage.setText(toppersBean.getPercentage() + "%");
            txtMarks.setText(toppersBean.getObtained_marks() + "/" + toppersBean.getTotal_marks());

            txtStudentName.setOnClickListener(new ExamResultToppersClickListener(this, toppersBean));
            linearTopperContainer.addView(view);

        }

        // A new adapter is built on each call, one page per marks_data entry; each bundle carries
        // that subject's marks, the shared exam details and its index as tabId, and the subject
        // name becomes the tab title.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < data.getMarks_data().size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data.getMarks_data().get(i));
            bundle.putParcelable("examDetails", data.getExam_details());
            bundle.putInt("tabId", i);
            pagerAdapter.addFragment(
                    ExamResultStudentDataFragment.newInstance(bundle), data.getMarks_data().get(i).getSubject_name());
        }
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
        // Collapsing the sheet here closes the filter once the filtered results arrive.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        classDataList.clear();
        classDataList.addAll(data.getClass_data());
        classFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps fragments and titles in two parallel lists, so the fragment at index i is shown under
     * the title at index i; pages are the instances added through addFragment, not created on
     * demand.
     */
    class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        private final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

    /**
     * Starts empty, so requests send an empty classroom_id until Apply or Clear stores the
     * adapter's selection.
     */
    private String classroomId = "";

    /**
     * Lets findActionBarView return an activity's own Toolbar instead of looking the action bar
     * container up by resource name.
     */
    public interface ToolbarProvider {
        Toolbar getToolbar();
    }
}
