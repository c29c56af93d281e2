/*
 * Shows a toolbar with an up button, a tabbed pager of grouped contact entries and a search
 * action. onCreate sets the layout, and initViews then binds the views through ButterKnife, sets
 * up the toolbar and runs loadTopics. loadTopics fills the topics list, wraps each group in a
 * Bundle, builds one fragment per group and links the pager to the tabs. Query text from the
 * search view goes through InboxSearchQueryListener, and onSearchQuery, from SearchListener, shows
 * any non-empty query as a short Toast. Each fragment attachment overwrites currentFragment, so it
 * holds the fragment attached most recently.
 */
package com.fensaro.communicationModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.communicationModule.fragments.InboxSearchFacultyAdminFragment;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import app.core.inbox.model.ChildGroup;
import app.common.fragment.listener.FragmentAttachListener;
import core.ui.search.listener.SearchListener;

import java.util.ArrayList;
import java.util.List;

public class InboxSearchForFacultyAdminActivity extends BaseActivity implements FragmentAttachListener, SearchListener {
    /**
     * Package-private, not private, because the binding class in this package assigns these
     * directly; both stay null until ButterKnife.bind runs in initViews.
     */
    TabLayout tabs;
    ViewPager viewpager;
    /**
     * Set to this activity in initViews and used as the Toast context in onSearchQuery.
     */
    private Activity activity;
    /**
     * One ChildGroup per tab, in tab order.
     */
    private List<ChildGroup> topics = new ArrayList<>();
    /**
     * Null until loadTopics runs, so onSearchQuery checks it before acting.
     */
    private TabPagerAdapter pagerAdapter;
    private InboxSearchFacultyAdminFragment currentFragment;

    // Builds sample groups and shows one tab per group.
    private void loadTopics() {
        // Clearing first means a second call rebuilds the groups instead of appending to them.
        topics.clear();
        List<ChildGroup.ChildItem> list = new ArrayList<>();
        // Each pass adds four items, so ten passes leave 40 items in the group, with the same four
        // entries repeated.
        for (int i = 0; i < 10; i++) {
            list.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 7A", "Child 1"));
            list.add(new ChildGroup.ChildItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 7B", "Child 2"));
            list.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 7C", "Child 3"));
            list.add(new ChildGroup.ChildItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 7D", "Child 4"));
        }
        // The group title given here later becomes the tab label through getTitle.
        topics.add(new ChildGroup("Liberian", list));

        List<ChildGroup.ChildItem> list2 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list2.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
            list2.add(new ChildGroup.ChildItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
            list2.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
            list2.add(new ChildGroup.ChildItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
        }
        topics.add(new ChildGroup("Peon", list2));

        List<ChildGroup.ChildItem> list5 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list5.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
            list5.add(new ChildGroup.ChildItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
            list5.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
            list5.add(new ChildGroup.ChildItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
        }
        topics.add(new ChildGroup("Student", list2));

        List<ChildGroup.ChildItem> list3 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list3.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
            list3.add(new ChildGroup.ChildItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
            list3.add(new ChildGroup.ChildItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
            list3.add(new ChildGroup.ChildItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
        }
        topics.add(new ChildGroup("Parent", list3));

        // A fresh adapter on each call, backed by this activity's support fragment manager.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tab i shows topics.get(i); the four groups added above give four tabs.
        for (int i = 0; i < topics.size(); i++) {
            Bundle bundle = new Bundle();
            // ChildGroup must be Parcelable to go into the Bundle; the fragment has to read it
            // under the same "data" key.
            bundle.putParcelable("data", topics.get(i));
            pagerAdapter.addFragment(InboxSearchFacultyAdminFragment.newInstance(bundle), topics.get(i).getTitle());
        }
        // The adapter is set before setupWithViewPager so that call can build one tab per page
        // from getPageTitle.
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Requires a support action bar; without one, getSupportActionBar returns null and these calls
     * throw NullPointerException.
     */
    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.InboxTopics));
    }

    private void initViews() {
        // ButterKnife.bind must come before loadTopics, which uses the bound viewpager and tabs.
        activity = this;
        ButterKnife.bind(this);
        setupToolbar();
        loadTopics();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews, because binding looks the views up by id in it.
        setContentView(R.layout.activity_inbox_search_for_faculty_admin);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView;
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // If the menu has no search item, searchView stays null and both the listener and the
        // searchable info are skipped.
        if (findItem != null) {
            searchView = (SearchView) findItem.getActionView();
            searchView.setOnQueryTextListener(new InboxSearchQueryListener(this, searchView, findItem));
        } else {
            searchView = null;
        }
        if (searchView != null) {
            // Links the view to the searchable configuration the system holds for this activity's
            // component name.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Every attached fragment is cast, so attaching any other fragment type throws
        // ClassCastException. Pages are attached as the pager creates them, so this is the last
        // one attached and not necessarily the visible tab.
        currentFragment = (InboxSearchFacultyAdminFragment) fragment;
    }

    @Override
    public void onSearchQuery(String query) {
        // An empty query does nothing; a null query would throw here.
        if (query.length() > 0) {
            if (pagerAdapter != null) {
                Toast.makeText(activity, query, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Pager adapter that serves pages from two parallel lists filled through addFragment.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * fragments and titles are parallel: index i in both belongs to page i, and addFragment
         * keeps them the same length.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The position must lie in 0 to getCount() - 1, or the list lookup throws
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // This count sets the number of pages and, through setupWithViewPager, the number of
            // tabs.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Takes the same index range as getItem.
            return titles.get(position);
        }

        /**
         * Appends without notifying the pager, so loadTopics adds every page before it calls
         * setAdapter.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
