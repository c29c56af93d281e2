/*
 * Presents marks entry for one exam subject. onCreate reads the subject bean, exam id and exam
 * name from the launching intent. initViews then fills the header with the exam title, subject
 * name, total and passing marks, and posts a request for the subject's class data. populateTabs
 * turns a list of classes into one ViewPager tab per class. Each tab is an
 * ExamSchedulerFillMarksFragment given the same total marks, exam id, subject id and edit flag.
 * Listener objects built with this activity handle the request's response and error, search text
 * and page changes.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.examSchedulerRevised.fragment.ExamSchedulerFillMarksFragment;
import com.fensaro.model.ExamSchedulerDataFromExamIdModel;
import com.fensaro.model.ExamSchedulerFillMarks;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExamScheduleFillMarksActivity extends BaseActivity {
    /**
     * Log tag passed along with each outgoing request.
     */
    static final String TAG = "ExamScheduleFillMarksActivity";
    TextView txtSubject;
    TextView txtSubjectValue;
    TextView txtTotalMarks;
    TextView txtPassingMarks;
    LinearLayout linearClassContainer;
    CardView examListDataContaineCard;
    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    AppBarLayout appBar;
    TextView txtExamTitle;
    TabLayout tabs;
    ViewPager viewpager;
    NestedScrollView nestedScrollView;
    CoordinatorLayout coordinatorLayout;

    FillMarksPagerAdapter pagerAdapter;
    String query = "";
    private int totalMarks = 0;

    private int passingMarks = 0;
    private int examId;
    String searchQuery;
    private int subjectId;
    private ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean subject;
    ExamSchedulerFillMarks fillMarks;
    private String examName;
    /**
     * True when the subject's can_fill_marks value is non-zero. It is passed unchanged to every
     * tab's fragment.
     */
    private boolean canFillMarks = false;
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> students = new ArrayList();
    SearchView searchView;
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> selectedStudents = new ArrayList();

    private void callFillMarksWebService() {
        // Without connectivity the method returns at once, with no progress indicator and no
        // request.
        if (CommonUtils.checkNetworkConnectivity(this.context)) {
            Map<String, String> params = new HashMap();
            // When an alternate user is active, that user's id replaces the session user id as
            // inst_user_id.
            if (AppUtils.UserSession.isAlternateUser()) {
                params.put("inst_user_id", AppUtils.UserSession.getAlternateUserId());
            } else {
                params.put("inst_user_id", AppUtils.UserSession.getUserId());
            }
            params.put("i_id", AppUtils.UserSession.getInstituteId());
            params.put("exam_id", String.valueOf(this.examId));
            params.put("subject_id", String.valueOf(this.subjectId));
            // Progress is shown before the request is queued, so it stays visible for the whole
            // round trip.
            showProgress();
            String requestUrl = "https://portal.example/api/examscheduler_new/get_fill_mark";
            AppUtils.logRequest(TAG, requestUrl, params);
            // Method 1 is Volley's POST. The params map goes to the project's JsonObjectRequest
            // together with response and error listeners that both hold this activity.
            Request<JSONObject> dailySyllabusVolleyRequest = new JsonObjectRequest(1, requestUrl, params, new FillMarksResponseListener(this), new FillMarksErrorListener(this));
            // Volley waits up to 300000 ms (five minutes) per attempt and retries at most 2 times,
            // growing the timeout by the default backoff multiplier.
            dailySyllabusVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(dailySyllabusVolleyRequest, "callWebServiceInquiryList");
        }
    }

    private void initViews() {
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.fill_marks));
        // examName and subject must be set before this runs; onCreate assigns both just before it
        // calls initViews.
        txtExamTitle.setText(examName);
        txtSubjectValue.setText(subject.getName());
        txtTotalMarks.setText(String.valueOf(totalMarks));
        txtPassingMarks.setText(String.valueOf(passingMarks));
        // Tabs exist only once populateTabs runs; until then the pager is empty.
        callFillMarksWebService();
        viewpager.addOnPageChangeListener(new FillMarksPageChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_fill_marks);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("EXAMSCHEDULE_SUBJECTBEAN") || getIntent().hasExtra("EXAMSCHEDULE_EXAM_NAME")) {
            subject = getIntent().getExtras().getParcelable("EXAMSCHEDULE_SUBJECTBEAN");
            // Total marks, passing marks, subject id and the edit flag all come from the parcelled
            // subject bean. Only the exam id and exam name come from separate extras.
            totalMarks = subject.getTotal_marks();
            passingMarks = subject.getRequired_marks();
            subjectId = subject.getSubject_id();
            // A missing exam id extra yields 0, which is then sent as exam_id and handed to every
            // tab.
            examId = getIntent().getIntExtra("EXAMSCHEDULE_EXAM_ID", 0);
            canFillMarks = subject.getCan_fill_marks() != 0;

            examName = getIntent().getExtras().getString("EXAMSCHEDULE_EXAM_NAME");
            initViews();
        } else {
            // Without these extras the screen stays unfilled and no request is made.
            Toast.makeText(context, getResources().getString(R.string.data_not_found_dueto_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Reset on each menu creation, so a view left from an earlier menu is not kept when the
        // search item is absent.
        searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new FillMarksSearchListener(this));
        }
        if (searchView != null) {
            // Links the search view to this activity's searchable configuration from the system
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // sets the previous screen on the back key
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // One tab per class, each with its own fill-marks fragment
    void populateTabs(ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean> classes) {
        // A new adapter is built on each call, so a second call replaces all the tabs rather than
        // adding to them.
        pagerAdapter = new FillMarksPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < classes.size(); i++) {
            Bundle bundle = new Bundle();
            // The fragments read these bundle keys. Marks and ids go in as strings, and the edit
            // flag goes in as a boolean.
            bundle.putParcelable("data", classes.get(i));
            bundle.putString("totalMarks", String.valueOf(totalMarks));
            bundle.putString("examId", String.valueOf(examId));
            bundle.putString("subjectId", String.valueOf(subjectId));
            bundle.putBoolean("canFillMarks", canFillMarks);
            pagerAdapter.addFragment(ExamSchedulerFillMarksFragment.newInstance(bundle), classes.get(i).getClass_name());
        }
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * addFragment fills the fragment list and the title list in parallel, so index i gives both
     * the tab's fragment and its label.
     */
    class FillMarksPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        private final List<Fragment> archivedFragments = new ArrayList();
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public FillMarksPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // With no fragments, a blank Fragment is returned instead of indexing into an empty
            // list. getCount is 0 in that case.
            if (fragments == null || fragments.size() <= 0) {
                return new Fragment();
            }
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
