/*
 * On a swipe-to-refresh gesture, gives the fragment's classRooms an empty list, then calls
 * loadClassList with the view_class endpoint, false for both flags and the department id stored
 * under "selected_dept_id" as text, which is "0" when nothing is stored.
 */
package com.fensaro.classroom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.storage.prefs.PrefsHelper;
import java.util.ArrayList;

/**
 * Refresh handler for ClassRoomListFragment that starts a new class list and reloads it.
 */
class ClassRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ClassRoomListFragment fragment;

    ClassRefreshListener(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.classRooms = new ArrayList();
        this.fragment.loadClassList("https://school.example/api/view_class", false, String.valueOf(PrefsHelper.get("selected_dept_id", 0)), false);
    }
}
