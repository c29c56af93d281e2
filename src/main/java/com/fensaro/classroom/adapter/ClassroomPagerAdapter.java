/*
 * Builds the tab pages for a classroom screen from the given arguments, in a fixed order. A
 * discussion page is added when canDisplayDiscussion is true, then a test dashboard when
 * canDisplayQuiz is true, then a practice test page when the current institute allows it. The page
 * count and tab icons come from pageTypes, so its entries must line up with the pages actually
 * added. setKeyword stores a search keyword and passes it, through notifyDataSetChanged and
 * getItemPosition, to each page that implements KeywordListener.
 */
package com.fensaro.classroom.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.PracticeTestFragment;
import com.fensaro.classroom.Test.TestDashboardFragment;
import com.fensaro.discussionModule.DiscussionFragment;

import app.attendance.model.UserProfile2;

import java.util.ArrayList;
import java.util.List;

public class ClassroomPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider{

    public List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    /**
     * Icon resource ids, one per page, in page order.
     */
    private List<Integer> pageTypes;
    public Bundle arguments;
    public String title;
    private int pageIndex = 0;
    public String keyword;

    public ClassroomPagerAdapter(androidx.fragment.app.FragmentManager fm, Bundle arguments, List<Integer> pageTypes) {
        super(fm);
        this.title = title;
        this.arguments = arguments;
        this.pageTypes = pageTypes;
        new DiscussionFragment().setArguments(arguments);
        androidx.fragment.app.Fragment practiceTestFragment = new PracticeTestFragment();
        practiceTestFragment.setArguments(arguments);
        androidx.fragment.app.Fragment homeTestFrag = new TestDashboardFragment();
        homeTestFrag.setArguments(arguments);
        DatabaseUtils utils = new DatabaseUtils();
        UserProfile2 institute = utils.getCurrentInstitute();

        // getBoolean returns false for a missing key, so an absent flag leaves its page out.
        if(arguments.getBoolean("canDisplayDiscussion")){
            fragments.add(DiscussionFragment.newInstance(arguments));
        }
        if(arguments.getBoolean("canDisplayQuiz")){
            fragments.add(homeTestFrag);
        }
        // The practice test page is only added when there is a current institute with the practice flag set
        if(institute != null && institute.getPracticeFlag().equalsIgnoreCase("1")){
            fragments.add(practiceTestFragment);
        }
    }

    @Override
    public int getCount() {
        // getItem indexes fragments, so pageTypes must not hold more entries than there are pages
        // added.
        return pageTypes.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getPageIconResId(int position) {
        return pageTypes.get(position);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * The pager calls this for each live page after notifyDataSetChanged. It pushes the current
     * keyword to pages that listen, then falls back to the default, which keeps every page in
     * place.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof KeywordListener) {
            ((KeywordListener)object).onKeywordChanged(keyword);
        }
        return super.getItemPosition(object);
    }

    /**
     * Implemented by pages that want the search keyword; the keyword is null until setKeyword has
     * been called.
     */
    public interface KeywordListener {
        void onKeywordChanged(String keyword);
    }
}
