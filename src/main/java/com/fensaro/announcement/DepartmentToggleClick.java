/*
 * On click, opens or closes the department section by passing the department toggle button to
 * activity.toggleDepartmentSection, without checking any selection first.
 */
package com.fensaro.announcement;

import android.view.View;

class DepartmentToggleClick implements View.OnClickListener {
    final AddAnnouncementActivity activity;

    DepartmentToggleClick(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View view) {
        activity.toggleDepartmentSection(activity.btToggleTextDepartment);
    }
}
