/*
 * onCreate reads the extras, then setupViews wires the toolbar, the subjects bottom sheet and,
 * depending on listType, either the two-tab pager or the staff RecyclerView, and only after that
 * fetchDetails sends the request. UserSummeryDetailsCallback receives listType and returns it to
 * showDetails as requestType. The subjects list and memberList back their adapters in place. The
 * two totals, combined with the pager's current tab, decide what the strength header shows. The
 * tabs can read getClassId and getSectionId, and SearchTask filters memberList against
 * searchQuery.
 */
package com.fensaro.userSummery.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.fensaro.model.UserSummeryDetailsScreen;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userSummery.adapter.CustomUserDetailsInUserSummerAdapter;
import com.fensaro.userSummery.adapter.SubjectAdapter;
import com.fensaro.userSummery.fragment.ClassTeacherFragment;
import com.fensaro.userSummery.fragment.StudentListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One class of the user summary: with listType "1" its students and its teachers in two tabs, with
 * listType "2" the staff members of the entry picked, with a search box. Opened with "id" (the
 * class, or staff group), "listType" and "departmentName" from UserSummeryFilterActivity or a
 * profile's class row.
 */
public class UserSummeryDetailsActivity extends BaseActivity implements StudentLeaveManagementActivity.PageSelectedListener {

    Toolbar toolbar;
    TextView txtContentTitle;
    TextView txtContentDepartmentName;
    TextView txtContentTotalStrength;
    RecyclerView recyclerViewSubjects;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    TabLayout tablayout;
    ViewPager pager;
    RecyclerView recycleViewStaffListing;
    LinearLayout llAppbarContainer;
    CardView bottomSheetSubjects;
    ImageView btnCloseBottomSheet;
    TextView txtShowSubjects;
    TextView viewTotalStrenght;
    LinearLayout viewBlur;
    NestedScrollView scrollDetails;

    /**
     * Kept when the intent has no "listType" extra; any value other than "1" takes the staff-list
     * path.
     */
    String listType = "1";
    String collapsedTitle = "";
    String searchQuery = "";
    /**
     * Held separately so the header can switch between students and members as the tab changes.
     */
    int totalStudents;
    int totalMembers;
    private String classId = "";

    DetailsPagerAdapter pagerAdapter;
    BottomSheetBehavior<CardView> bottomSheetBehavior;
    /**
     * Backs staffAdapter and is the full source that SearchTask filters; only the staff path
     * displays it.
     */
    ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> memberList = new ArrayList<>();
    CustomUserDetailsInUserSummerAdapter staffAdapter;
    /**
     * The same list object is given to SubjectAdapter, so showDetails refills it in place and
     * notifies the adapter rather than replacing it.
     */
    private final List<String> subjects = new ArrayList<>();
    private SubjectAdapter subjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_summery_details);
        ButterKnife.bind(this);
        // getStringExtra gives null if "id" is absent; the value is sent to the request as it is.
        classId = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("listType")) {
            listType = getIntent().getStringExtra("listType");
        }
        // Must precede fetchDetails, because showDetails uses subjectAdapter and pager, which are
        // created here.
        setupViews();
        fetchDetails();
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        collapsedTitle = getString(listType.equals("1") ? R.string.Student : R.string.Staff_Members);
        txtContentTitle.setText(collapsedTitle);
        txtContentDepartmentName.setText(getIntent().getStringExtra("departmentName"));
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        subjectAdapter = new SubjectAdapter(context, subjects);
        recyclerViewSubjects.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewSubjects.setAdapter(subjectAdapter);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetSubjects);
        // A peek height of 0 with COLLAPSED keeps the sheet fully out of sight until toggleDetails
        // expands it.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.addBottomSheetCallback(new BlurBottomSheetCallback(this));
        txtShowSubjects.setOnClickListener(new DetailsToggleListener(this));
        btnCloseBottomSheet.setOnClickListener(new SheetStateClickListener(this));
        viewBlur.setOnClickListener(new SheetStateClickListener(this));

        if (listType.equals("1")) {
            // Students and teachers: each tab fetches its own list.
            pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(pagerAdapter);
            pager.addOnPageChangeListener(new DetailsPageChangeListener(this));
            tablayout.setupWithViewPager(pager);
            // In this mode the staff RecyclerView stays hidden, because the tabs show the lists.
            recycleViewStaffListing.setVisibility(View.GONE);
        } else {
            staffAdapter = new CustomUserDetailsInUserSummerAdapter(context, memberList);
            recycleViewStaffListing.setLayoutManager(new LinearLayoutManager(context));
            recycleViewStaffListing.setAdapter(staffAdapter);
            tablayout.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            // The subjects toggle is hidden here, yet showDetails still fills subjects.
            txtShowSubjects.setVisibility(View.GONE);
        }
    }

    /** Loads the class's members, teachers and subjects; UserSummeryDetailsCallback hands them to showDetails. */
    private void fetchDetails() {
        // Without a connection it returns silently: no dialog, no request, and the screen stays
        // empty.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Fetching data from server...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Session ids plus classId and listType; listType is also given to the callback, so the
        // result is read for the type that was requested.
        ApiHelper.getApiInterface().getUserSummerDetails(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(),
                AppUtils.UserSession.getInstituteUserId(), classId, AppUtils.UserSession.getUserId(), listType)
                .enqueue(new UserSummeryDetailsCallback(this, listType, progressDialog));
    }

    /** Shows the strength of the list and, for a class, the subjects its teachers teach. */
    void showDetails(UserSummeryDetailsScreen.DataBean data, String requestType) {
        // Cleared first so that subjects do not pile up over repeated loads.
        subjects.clear();
        for (UserSummeryDetailsScreen.DataBean.SubjectTeachersBean teacher : data.getSubject_teachers()) {
            // Splits on commas along with the spaces around them. For example, ",Maths , Science"
            // gives "", "Maths" and "Science"; the empty piece is skipped, and a subject already
            // listed by any teacher is dropped, so the first-seen order is kept.
            for (String subject : Arrays.asList(teacher.getSubjects().split("\\s*,\\s*"))) {
                if (!subject.isEmpty() && !subjects.contains(subject)) {
                    subjects.add(subject);
                }
            }
        }
        subjectAdapter.notifyDataSetChanged();
        // viewTotalStrenght always changes, but the header changes only while the students tab
        // (item 0) is showing, so the members count the other tab shows is not overwritten.
        if (requestType.equals("1")) {
            totalStudents = data.getMember().size();
            viewTotalStrenght.setText(String.valueOf(totalStudents));
            if (pager.getCurrentItem() == 0) {
                txtContentTotalStrength.setText(getString(R.string.TotalStudents_) + " " + totalStudents);
            }
        } else {
            // Counts memberList rather than data.getMember().
            totalMembers = memberList.size();
            viewTotalStrenght.setText(String.valueOf(totalMembers));
            txtContentTotalStrength.setText(getString(R.string.TotalMembers_) + " " + totalMembers);
        }
    }

    /** Opens or closes the subjects sheet (txtShowSubjects). */
    void toggleDetails() {
        // Any state other than EXPANDED, such as collapsed, dragging or settling, leads to
        // expanding.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** The teachers tab reports how many distinct teachers it lists. */
    @Override
    public void onPageSelected(int count) {
        // Always stored, but shown only when the current tab is not 0; on tab 0 the header keeps
        // the students total.
        totalMembers = count;
        if (pager.getCurrentItem() != 0) {
            txtContentTotalStrength.setText(getString(R.string.TotalMembers_) + " " + totalMembers);
        }
    }

    public String getClassId() {
        return classId;
    }

    /** The list type the tabs ask for ("1": a class's students and teachers). */
    public String getSectionId() {
        return listType;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_filter_search);
        // Skips the listener if the menu lacks the item or its action view is not an AppCompat
        // SearchView.
        if (item != null && item.getActionView() instanceof SearchView) {
            ((SearchView) item.getActionView()).setOnQueryTextListener(new SearchQueryListener(this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Filters the staff list by name with searchQuery (listType "2"). */
    class SearchTask extends AsyncTask<Void, Void, List<UserSummeryDetailsScreen.DataBean.MemberBean>> {
        @Override
        protected List<UserSummeryDetailsScreen.DataBean.MemberBean> doInBackground(Void... voids) {
            List<UserSummeryDetailsScreen.DataBean.MemberBean> filtered = new ArrayList<>();
            for (UserSummeryDetailsScreen.DataBean.MemberBean member : memberList) {
                // Case-insensitive substring match on the user name; an empty searchQuery matches
                // every member, which restores the full list.
                if (member.getUser().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filtered.add(member);
                }
            }
            return filtered;
        }

        @Override
        protected void onPostExecute(List<UserSummeryDetailsScreen.DataBean.MemberBean> filtered) {
            // Runs on the main thread; only the adapter receives the filtered list, so memberList
            // stays whole for the next search.
            staffAdapter.updateItems(filtered);
        }
    }

    /** The two tabs of a class; getItem hands back the tab's own fragment. */
    class DetailsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Both fragments are created once in the constructor, and getItem returns these instances
         * in the same order as the titles.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new StudentListFragment());
            fragments.add(new ClassTeacherFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the students title, and any other position gets the staff title.
            return getString(position == 0 ? R.string.Student : R.string.Staff_Members);
        }
    }
}
