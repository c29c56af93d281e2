/*
 * Shows follow-ups in three swipeable tabs. onCreate binds views with ButterKnife, then initViews
 * sets up the action bar, fills a pager adapter with FollowUpListFragment instances for arguments
 * 1, 2 and 3, links the TabLayout to the pager and relabels the tabs as past, today and upcoming.
 * The inner adapter keeps fragments and titles in two parallel lists that addFragment fills
 * together.
 */
package com.fensaro.inquiryModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.inquiryModule.fragment.FollowUpListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class FollowupDashboardActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind from the layout ids pager, tabLayout and appBarLayout; null until
     * onCreate binds them.
     */
    ViewPager viewPager;
    TabLayout tabLayout;
    AppBarLayout appBarLayout;
    private TabPagerAdapter tabAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_dashboard);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Follow up list");
        }
        // The adapter is set before setupWithViewPager, which builds one tab per page;
        // setupTabTitles then needs tabs 0 to 2 to exist, or getTabAt returns null and setText
        // throws.
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabTitles();
    }

    private void setupTabTitles() {
        // Indexes follow the order in which setupPager added the fragments.
        tabLayout.getTabAt(0).setText(R.string.past);
        tabLayout.getTabAt(1).setText(R.string.today);
        tabLayout.getTabAt(2).setText(R.string.upcoming);
        applyTabFont();
    }

    private void applyTabFont() {

        try {

            // Expects the first child to be a ViewGroup of tab views, each itself a ViewGroup, and
            // applies the app font to every TextView directly inside a tab; any cast failure is
            // caught and only logged, leaving the default font.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        AppUtils.applyFont((TextView) tabViewChild);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupPager(ViewPager viewPager) {
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(FollowUpListFragment.newInstance(1), getString(R.string.past));
        tabAdapter.addFragment(FollowUpListFragment.newInstance(2), getString(R.string.today));
        tabAdapter.addFragment(FollowUpListFragment.newInstance(3), getString(R.string.upcoming));
        viewPager.setAdapter(tabAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The home arrow acts as back, and the event then still goes to the superclass.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Position n returns the n-th added fragment and title; positions at or past getCount throw.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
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
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
