/*
 * Reacts to a department picked in the spinner by storing its index and id on the
 * UserSummeryFilterActivity and reloading the class listing for the current role status.
 */
package com.fensaro.userSummery.activity;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;

class DepartmentSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {
    final UserSummeryFilterActivity filterActivity;

    DepartmentSelectListener(UserSummeryFilterActivity userSummeryFilterActivity) {
        this.filterActivity = userSummeryFilterActivity;
    }

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
        // The position indexes departmentList, so the guard stops a get on an empty list.
        if (!this.filterActivity.departmentList.isEmpty()) {
            this.filterActivity.classCount = position;
            this.filterActivity.spDepartmentName.setSelectedIndex(position);
            this.filterActivity.departmentId = this.filterActivity.departmentList.get(position).getId();
            this.filterActivity.loadClassList(this.filterActivity.selectedRoleStatus);
        }
    }
}
