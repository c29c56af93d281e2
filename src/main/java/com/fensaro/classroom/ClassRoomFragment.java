/*
 * Hosts a two-page classroom pager with custom tab headers, a create button and a department
 * spinner that lives in the host activity. onCreateView builds the adapter, pager and tabs, and
 * also sets the static instance. onViewCreated then binds the spinner, whose handler reaches the
 * two pages through the adapter field. Page 0 is treated as a ClassSearchController and page 1 as
 * a ClassRoomListFragment by refreshPage and by the spinner handler, so the adapter's page order
 * must match.
 */
package com.fensaro.classroom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.classroom.adapter.ClassroomFragmentAdapter;
import com.melnykov.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;
import app.storage.prefs.PrefsHelper;
public class ClassRoomFragment extends Fragment
    implements ViewPager.OnPageChangeListener
{

    /**
     * Reassigned on every onCreateView, so it points at the most recently created fragment of this
     * type.
     */
    public static ClassRoomFragment instance;
    ClassroomFragmentAdapter adapter;
    Context context;
    private FloatingActionButton createButton;
    private Spinner deptSpinner;
    private String logTag = "ClassRoomFragment";
    /**
     * First visible list position seen by the previous onScroll call; it starts at 0.
     */
    int lastFirstVisible = 0;
    private LinearLayout spinnerToolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    public ClassRoomFragment()
    {
    }

    /**
     * Must run after tabLayout.setupWithViewPager, because tabs 0 and 1 must already exist or
     * getTabAt returns null. Each tab's title comes from the same index of R.array.classesName,
     * which therefore needs at least two entries.
     */
    private void setupTabs()
    {
        for(int i = 0; i < 2; i++)
        {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);
            if(i == 0)
            {
                ((TextView)view.findViewById(R.id.tvTabTitle)).setText(getResources().getStringArray(R.array.classesName)[0]);
            } else
            {
                ((TextView)view.findViewById(R.id.tvTabTitle)).setText(getResources().getStringArray(R.array.classesName)[1]);
            }
            tabLayout.getTabAt(i).setCustomView(view);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // The selected tab's title turns white and the other turns gray. This relies on the custom
        // views set in setupTabs.
        for(int j = 0; j < 2; j++)
            if(j == position)
            {
                ((TextView)tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
            } else
            {
                ((TextView)tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
            }

    }

    /**
     * Position 0 calls openClassRoom on the search page and any other position calls
     * openClassDetail on the list page, both with two empty strings. The casts depend on the
     * adapter's page order.
     */
    public void refreshPage(int position)
    {
        if(position == 0)
        {
            ((ClassSearchController)adapter.getFragment(position)).openClassRoom("", "");
            return;
        } else
        {
            ((ClassRoomListFragment)adapter.getFragment(position)).openClassDetail("", "");
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.classroom_main, viewgroup, false);
        context = getActivity();
        instance = this;
        tabLayout = (TabLayout)view.findViewById(R.id.tabs_classroom);
        viewPager = (ViewPager)view.findViewById(R.id.pager);
        adapter = new ClassroomFragmentAdapter(getChildFragmentManager(), context.getResources().getStringArray(R.array.classesName));
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // setupWithViewPager rebuilds the tabs from the adapter, which replaces any custom views,
        // so setupTabs has to come after it.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        viewPager.setCurrentItem(0);
        createButton = (FloatingActionButton)view.findViewById(R.id.fBtnCreate);
        createButton.setOnClickListener(new CreateClassRoomClickListener(this));
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        return super.onOptionsItemSelected(menuitem);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Both views are looked up in the activity's layout, not in this fragment's view. By this
        // point onCreateView has already set adapter, which the spinner handler's selection
        // callback reads.
        deptSpinner = (Spinner)getActivity().findViewById(R.id.spinner_layout);
        spinnerToolbar = (LinearLayout)getActivity().findViewById(R.id.llSpinnerToolbar);
        new DepartmentSpinnerHandler(this, getActivity(), deptSpinner, spinnerToolbar, false, false);
    }

    public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Scroll direction is tracked for every role except "4".
        if(!PrefsHelper.get("role", "0").equalsIgnoreCase("4"))
        {
            // Example: going from 3 to 5 posts EmptyScrollTask, and then going from 5 to 2 posts
            // EmptyScrollTaskTwo. When the position is unchanged nothing is posted, but
            // lastFirstVisible is still stored.
            int firstVisible = abslistview.getFirstVisiblePosition();
            int last = lastFirstVisible;
            if(firstVisible > last)
            {
                (new Handler()).postDelayed(new EmptyScrollTask(this), 100L);
            } else
            if(firstVisible < last)
            {
                (new Handler()).postDelayed(new EmptyScrollTaskTwo(this), 100L);
            }
            lastFirstVisible = firstVisible;
        }
    }

    public void updateCount(int tabIndex, int count)
    {
        // Writes count as the label of tab tabIndex. The write repeats once per pager child, so nothing is
        // written while the pager has no children.
        for(int k = 0; k < viewPager.getChildCount(); k++)
            ((TextView)tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.tvClassCount)).setText((new StringBuilder()).append("").append(count).toString());

    }
}
