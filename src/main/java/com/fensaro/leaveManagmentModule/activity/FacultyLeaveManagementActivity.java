/*
 * Hosts the faculty leave-management screen: two tabs, pending and processed, each backed by a
 * fragment in a ViewPager. onCreate inflates the layout and sets the action bar, then initViews
 * binds the views, builds the pager, links the tabs to it, sets the tab titles and adds a
 * page-change listener. The options menu adds a search view whose query changes go to
 * FacultyLeaveSearchListener, and the up arrow takes the same path as the back key, hiding the
 * keyboard before finishing.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.Utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class FacultyLeaveManagementActivity extends BaseActivity {
     ViewPager viewpager;
    /**
     * Assigned only through setStudentAdapter; nothing else in this class sets it.
     */
    StudentLeaveManagementActivity.PageSelectedListener studentAdapter;
    TabLayout tabs;
    LeavePagerAdapter pagerAdapter;
    /**
     * activity and context both point to this instance and are set in initViews, so they stay null
     * until onCreate has run; onBackPressed and onCreateOptionsMenu read activity.
     */
    private Activity activity;
    private Context context;

    @Override
    public void onBackPressed() {
        //hide the keyboard
        AppUtils.hideKeyboard(activity);

        //then finish the current activity
        super.onBackPressed();

    }

    private void initViews() {
        //initialize context and activity
        activity = this;
        // Setting these first matters, since the binding and the later calls use activity.
        context = this;

        //initialize butter knife and all layout components
        ButterKnife.bind(activity);

        //initialize viewpager for tabs
        setupViewPager(viewpager);

        //initialize tabs layout and viewpager
        tabs.setupWithViewPager(viewpager);

        // Runs after setupWithViewPager, which creates the tabs from the adapter; getTabAt would
        // return null if the adapter held fewer than two pages.
        setupTabTitles();

        viewpager.addOnPageChangeListener(new LeavePagerChangeListener(this));
    }

    private void setupTabTitles() {
        // Depends on the two pages added by setupViewPager, in the order pending then processed.
        tabs.getTabAt(0).setText(R.string.tab_pending);

        tabs.getTabAt(1).setText(R.string.tab_processed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_leave_management);
        //enable back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.faculty_leave_management));

        //initialize all layout components
        initViews();
    }

    //setup menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        // If the menu has no search item, searchView stays null and neither the query listener nor
        // the searchable info is set.
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();

            // Listening to search query text change
            searchView.setOnQueryTextListener(new FacultyLeaveSearchListener(this));
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    //handle back arrow click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow (android.R.id.home) goes to handleBackNav; every other item goes to the
        // default handling.
        final int id = item.getItemId();

        //check for back button
        return id != android.R.id.home ? super.onOptionsItemSelected(item) : handleBackNav();
    }

    private boolean handleBackNav() {
        //on back button press disable keyboard and finish activity
        onBackPressed();
        // Returning true marks the item as handled so it is not passed on.
        return true;
    }

    public void setStudentAdapter(StudentLeaveManagementActivity.PageSelectedListener studentAdapter) {
        this.studentAdapter = studentAdapter;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new LeavePagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls fixes the tab order that setupTabTitles assumes: index 0
        // is pending, index 1 is processed.
        pagerAdapter.addFragment(new FacultyLeaveManagementPendingFragment(), getString(R.string.tab_pending));
        pagerAdapter.addFragment(new FacultyLeaveManagementProcessedFragment(), getString(R.string.tab_processed));
        viewPager.setAdapter(pagerAdapter);
    }

    //    pageradpter for holding the fragments in the viewpager
    class LeavePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists filled together by addFragment, so the same
         * index gives a page and its title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public LeavePagerAdapter(androidx.fragment.app.FragmentManager fm) {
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
