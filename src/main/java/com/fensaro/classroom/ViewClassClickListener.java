/*
 * Click handler that hides the close-search button and reloads the class list for the department
 * id stored in preferences. The id is sent as "0" when none is stored.
 */
package com.fensaro.classroom;

import android.view.View;

import app.storage.prefs.PrefsHelper;
class ViewClassClickListener implements View.OnClickListener {
    final ClassRoomListFragment owner;

    ViewClassClickListener(ClassRoomListFragment classRoomListFragment) {
        this.owner = classRoomListFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.closeSearchButton.setVisibility(View.GONE);
        this.owner.loadClassList("https://school-portal.example/api/view_class", false, String.valueOf(PrefsHelper.get("selected_dept_id", 0)), false);
    }
}
