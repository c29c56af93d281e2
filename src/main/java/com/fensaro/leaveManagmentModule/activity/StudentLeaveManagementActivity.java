/*
 * Hosts the student leave-management screen as a two-page ViewPager, pending leaves then processed
 * leaves, with tabs bound to it. onCreate sets the layout and action bar, then calls initViews,
 * which binds views, builds the pager and attaches the tabs and a page-change listener. The search
 * menu item forwards query text to StudentLeaveSearchListener. Other code can register a
 * PageSelectedListener through the setter.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class StudentLeaveManagementActivity extends BaseActivity {
    ViewPager viewpager;
    TabLayout tabs;
    LeavePagerAdapter pagerAdapter;

    /**
     * Set only through setPageSelectedListener, so it stays null until a listener is registered.
     */
    PageSelectedListener pageSelectedListener;
    private Activity activity;
    private Context context;


    private void initViews() {
        activity = this;
        context = this;
        // Views must be bound before setupViewPager, which dereferences viewpager.
        ButterKnife.bind(this);
        setupViewPager(viewpager);
        // setupWithViewPager builds the tabs from the adapter, so the adapter must already be set.
        // setTabTitles, called next, relies on tabs 0 and 1 existing.
        tabs.setupWithViewPager(viewpager);
        setTabTitles();
        viewpager.addOnPageChangeListener(new StudentLeavePageChangeListener(this));
    }

    private void setTabTitles() {
        // getTabAt returns null for a missing index, so this needs at least the two pages added in
        // setupViewPager.
        tabs.getTabAt(0).setText(R.string.tab_pending);
        tabs.getTabAt(1).setText(R.string.tab_processed);
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishWithTransition(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews so ButterKnife can find tabs and viewpager in
        // it.
        setContentView(R.layout.activity_student_leave_management);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.student_leave_management));
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // If the menu lacks the search item, no listener or searchable info is attached and the
        // menu still shows.
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setOnQueryTextListener(new StudentLeaveSearchListener(this));
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back and consumes the event; any other item falls through to the
        // default handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setPageSelectedListener(PageSelectedListener input) {
        this.pageSelectedListener = input;
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in a fixed order, so index 0 is the pending fragment and index 1 the
        // processed one, matching setTabTitles.
        pagerAdapter = new LeavePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new LeaveManagementPendingFragment(), getString(R.string.tab_pending));
        pagerAdapter.addFragment(new LeaveManagementProcessedFragment(), getString(R.string.tab_processed));
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Keeps fragments and their titles in two lists that addFragment grows together, so one index
     * gives both a page and its title.
     */
    class LeavePagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public LeavePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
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

    public interface PageSelectedListener {
        void onPageSelected(int exposePosition);
    }

}
