/*
 * Guards the department section toggle. With activity.selectedInstitutes empty it shows the
 * please-select-institute toast and leaves the section as it is; otherwise it toggles the section.
 */
package com.fensaro.announcement;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class DepartmentToggleGuard implements View.OnClickListener {
    final AddAnnouncementActivity activity;

    DepartmentToggleGuard(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedInstitutes.isEmpty()) {
            AppUtils.showToast(activity.getResources().getString(R.string.please_select_institute_first));
        } else {
            activity.toggleDepartmentSection(activity.btToggleTextDepartment);
        }
    }
}
