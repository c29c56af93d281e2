package com.fensaro.classroom.adapter;

import b.m.a.C;

import com.fensaro.classroom.ClassListFragment;
import com.fensaro.classroom.ClassRoomListFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassroomFragmentAdapter extends C {

    List<b.m.a.h_2> fragments = new ArrayList<>();
    public ClassListFragment firstFragment = new ClassListFragment();
    public ClassRoomListFragment secondFragment = new ClassRoomListFragment();
    private String[] tabTitles;

    /**
     * The count follows tabTitles.length, but only two fragments exist. tabTitles must therefore
     * have at most two entries.
     */
    public ClassroomFragmentAdapter(b.m.a.o_2 fm, String[] tabTitles) {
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
    public b.m.a.h_2 d(int position) {
        return fragments.get(position);
    }
}
