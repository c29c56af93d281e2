/*
 * Shows inquiries split across six status tabs in a ViewPager, one InquiryListFragment per tab,
 * built for status codes 1 to 6, each tab carrying a title and a count badge. setupViews runs once
 * the view exists: it wires the pager, tabs and floating buttons and registers this fragment as
 * the host activity's filter listener, so the host must be an InquiryDashboardActivity. Filter
 * changes arrive through refreshFragments and are pushed to every list fragment. showCounts writes
 * per-status totals into the badges, and updateMenuState toggles the action menu and stores the
 * URL that the detailed-inquiry button opens.
 */
package com.fensaro.inquiryModule.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.common.listener.InquiryFilterListener;
import com.fensaro.inquiryModule.activity.CreateNewInquiryActivity;
import com.fensaro.inquiryModule.activity.InquiryDashboardActivity;
import com.fensaro.model.InquiryListModel;
import com.fensaro.webview.WebViewLauncher;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class InquiryDashboardFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, InquiryFilterListener {
    private Context context;
    private Activity activity;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private StatusPagerAdapter pagerAdapter;

    private FloatingActionMenu actionMenu;
    private FloatingActionButton quickInquiryButton, detailedInquiryButton;
    /**
     * Year id handed to the list fragments and to the quick-inquiry screen; it is set from
     * arguments on attach and overwritten from the activity on each visibility-hint change.
     */
    private int yearId;
    /**
     * Assigned only in updateMenuState, so it stays null until that has been called at least once.
     */
    private String url;

    public InquiryDashboardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inquiry_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments yearId keeps its default of 0 until setUserVisibleHint reads it from
        // the activity.
        if (getArguments() != null) {
            yearId = getArguments().getInt("yearId");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity's current year replaces any value taken from arguments, and the cast
        // requires the host to be an InquiryDashboardActivity.
        yearId = ((InquiryDashboardActivity) getActivity()).getYearId();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fbDetailedInquiry:
                // Opens the web view in mode 8 with whatever URL updateMenuState last stored.
                new WebViewLauncher().launch(context, 8, url);
                break;
            case R.id.fbQuickInquiry:
                Intent intent = new Intent(activity, CreateNewInquiryActivity.class);
                // The creation screen receives the year id held at the moment of the click.
                intent.putExtra("yearId", yearId);
                startActivity(intent);
                break;
        }
    }

    //UI WORKS
    private void setupViews(View view) {
        // Both fields hold the same host activity; one is used where a Context is needed, the
        // other for Intents.
        context = getActivity();
        activity = getActivity();
        ((InquiryDashboardActivity) activity).setYearSelectListener(this);

        viewPager = view.findViewById(R.id.viewPagerInquiryStatus);
        // With six pages, a limit of 6 keeps every page retained beside the visible one, so all
        // list fragments stay created while the user swipes.
        viewPager.setOffscreenPageLimit(6);
        tabLayout = view.findViewById(R.id.tabInquiryStatus);
        // The adapter's field initializers read yearId now, so the list fragments are built with
        // the year known when the view is set up.
        pagerAdapter = new StatusPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager creates the tabs from the adapter, so setupTabs has to run after this
        // call, or getTabAt would find no tabs.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        // Page 0 matches the highlighted styling setupTabs gives tab 0.
        viewPager.setCurrentItem(0);

        detailedInquiryButton = view.findViewById(R.id.fbDetailedInquiry);
        quickInquiryButton = view.findViewById(R.id.fbQuickInquiry);
        actionMenu = view.findViewById(R.id.floatingActionMenuInquiry);

        quickInquiryButton.setOnClickListener(this);
        detailedInquiryButton.setOnClickListener(this);
    }

    /**
     * Must be called after setupViews, since actionMenu is only assigned there. The activity is
     * told the same visibility, and the URL is stored whether or not the menu is shown.
     */
    public void updateMenuState(boolean enabled, String url) {
        ((InquiryDashboardActivity) getActivity()).setMenuVisible(enabled);
        if (enabled)
            actionMenu.setVisibility(View.VISIBLE);
        else actionMenu.setVisibility(View.GONE);
        this.url = url;

    }

    /**
     * Inflates one custom view per tab. Tab 0 starts highlighted with a white title and the
     * circular badge, and the rest start grey, which is the same styling onPageSelected applies.
     */
    private void setupTabs() {
        for (int i = 0; i < 6; i++) {
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);

            switch (i) {
                case 0:
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_inquiry);
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
                    tabView.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular));
                    break;
                case 1:
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_interested);
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabView.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 2:
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_confirmation);
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabView.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 3:
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_rejected);
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabView.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 4:
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_sortlist);
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabView.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 5:
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_admission);
                    ((TextView) tabView.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    tabView.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;

            }
            // Replaces the default tab content with the title and count view; the count text is
            // filled in later by showCounts.
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Restyles all six tabs on each selection rather than just the old and new ones. For example,
     * position 2 turns the confirmation tab white with the circular badge, and tabs 0, 1, 3, 4 and
     * 5 grey.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < 6; i++) {
            if (i == position) {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular));
            } else {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Applies the same filter values to every list fragment and then calls loadUserId on each,
     * casting every adapter entry to InquiryListFragment.
     */
    @Override
    public void refreshFragments(String standardIds, String creatorIds, String formType, String filterMode, String startDate, String endDate, int selectedYearId) {
        // This is the adapter's live list, so it includes any instance swapped in by
        // instantiateItem.
        List<Fragment> fragments = pagerAdapter.getFragments();
        for (Fragment f : fragments) {
            InquiryListFragment fragment = (InquiryListFragment) f;
            fragment.setFilter(standardIds, creatorIds, formType, filterMode, startDate, endDate, selectedYearId);
            fragment.loadUserId();
        }
    }

    /**
     * Badge order follows tab order: pending goes to tab 0, interested to 1, confirmation to 2,
     * rejected to 3, admission to 4 and confirmadmission to 5. The follow-up count goes to the
     * activity, and the "" prefix turns each count into a String.
     */
    public void showCounts(InquiryListModel.CountsBean counts) {
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvClassCount)).setText("" + counts.getPending());
        ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tvClassCount)).setText("" + counts.getInterested());
        ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tvClassCount)).setText("" + counts.getConfirmation());
        ((TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tvClassCount)).setText("" + counts.getRejected());
        ((TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.tvClassCount)).setText("" + counts.getAdmission());
        ((TextView) tabLayout.getTabAt(5).getCustomView().findViewById(R.id.tvClassCount)).setText("" + counts.getConfirmadmission());

        ((InquiryDashboardActivity) getActivity()).updateFollowupCount(counts.getInquiry_followup());
    }


    /**
     * Holds six list fragments in a list created with the adapter; instantiateItem replaces each
     * entry with the instance the pager actually shows. Status codes 1..6 are passed to
     * newInstance in tab order.
     */
    private class StatusPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        /**
         * These field initializers run when the adapter is constructed, reading the outer yearId
         * at that moment.
         */
        public InquiryListFragment inquiryFragment = InquiryListFragment.newInstance(1, yearId);
        public InquiryListFragment interestedFragment = InquiryListFragment.newInstance(2, yearId);
        public InquiryListFragment confirmationFragment = InquiryListFragment.newInstance(3, yearId);
        public InquiryListFragment rejectedFragment = InquiryListFragment.newInstance(4, yearId);
        public InquiryListFragment sortlistFragment = InquiryListFragment.newInstance(5, yearId);
        public InquiryListFragment admissionFragment = InquiryListFragment.newInstance(6, yearId);
        /**
         * Holds resource ids converted to digit strings, not the title text, and here it serves
         * only for its length in getCount.
         */
        private final String[] titles = {String.valueOf(R.string.tab_title_inquiry), String.valueOf(R.string.tab_title_interested), String.valueOf(R.string.tab_title_confirmation),
                String.valueOf(R.string.tab_title_rejected), String.valueOf(R.string.tab_title_sortlist), String.valueOf(R.string.tab_title_admission)
        };
        private List<Fragment> fragments = new ArrayList<>();
        /**
         * Null until the pager first calls setPrimaryItem.
         */
        private Fragment currentFragment;

        public StatusPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(inquiryFragment);
            fragments.add(interestedFragment);
            fragments.add(confirmationFragment);
            fragments.add(rejectedFragment);
            fragments.add(sortlistFragment);
            fragments.add(admissionFragment);
        }

        /**
         * Returns 6, the length of titles. This must equal the size of fragments or getItem would index
         * past the list.
         */
        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Records the object passed in as the current fragment before delegating to super.setPrimaryItem.
         * getCurrentFragment returns it.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                currentFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance for the position; the base adapter calls this only
            // when it has no existing or restored fragment for that position.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After state restore, super can return a restored fragment instead of calling
            // getItem, and storing it keeps refreshFragments aimed at the instance on screen.
            fragments.set(position, fragment);
            return fragment;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        public List<Fragment> getFragments() {
            // Returns the list itself, so callers see later replacements made by instantiateItem.
            return fragments;
        }
    }

}
