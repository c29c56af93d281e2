package com.fensaro.classroom.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fensaro.classroom.ClassListFragment;
import com.fensaro.classroom.ClassRoomListFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassroomFragmentAdapter extends FragmentStatePagerAdapter {

    List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    public ClassListFragment firstFragment = new ClassListFragment();
    public ClassRoomListFragment secondFragment = new ClassRoomListFragment();
    private String[] tabTitles;

    /**
     * The count follows tabTitles.length, but only two fragments exist. tabTitles must therefore
     * have at most two entries.
     */
    public ClassroomFragmentAdapter(androidx.fragment.app.FragmentManager fm, String[] tabTitles) {
        super(fm);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        this.tabTitles = tabTitles;
    }

    @Override
    public int a() {
        return tabTitles.length;
    }

    @Override
    public androidx.fragment.app.Fragment d(int position) {
        return fragments.get(position);
    }
}
