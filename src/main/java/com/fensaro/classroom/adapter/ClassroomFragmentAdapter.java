/*
 * Feeds a two-page pager with fixed fragment instances that are built once per adapter: a
 * ClassSearchController at index 0 and a ClassRoomListFragment at index 1. The page count comes
 * from the tab titles array. getItem, getFragment and getRegisteredFragment all return the same
 * stored instance for a position.
 */
package com.fensaro.classroom.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fensaro.classroom.ClassSearchController;
import com.fensaro.classroom.ClassRoomListFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassroomFragmentAdapter extends FragmentStatePagerAdapter {

    List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    public ClassSearchController firstFragment = new ClassSearchController();
    public ClassRoomListFragment secondFragment = new ClassRoomListFragment();
    private String[] tabTitles;

    public ClassroomFragmentAdapter(androidx.fragment.app.FragmentManager fm, String[] tabTitles) {
        super(fm);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        // The count is taken from tabTitles, so the array should hold at most two entries. A
        // position past 1 would make the list lookup throw.
        return tabTitles.length;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** The page at the position: 0 the member's own classes, 1 the classes to join. */
    public androidx.fragment.app.Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public androidx.fragment.app.Fragment getRegisteredFragment(int position) {
        return fragments.get(position);
    }
}
