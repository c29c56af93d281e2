/*
 * Applies the department at the tapped row of the selection dialog to the create-exam activity. It
 * shows the name in etSelectDepartment and keeps the id both as that view's tag and in
 * departmentId. It then stores the department object, passes it to showDepartment and closes the
 * dialog.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class DepartmentSelectListener implements View.OnClickListener {
    final CreateExamSchedulerRevisedActivity.SelectionAdapter adapter;
    final int position;

    DepartmentSelectListener(CreateExamSchedulerRevisedActivity.SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.etSelectDepartment.setText(this.adapter.departments.get(this.position).getName());
        adapter.activity.etSelectDepartment.setTag(this.adapter.departments.get(this.position).getId());
        adapter.activity.departmentName = this.adapter.departments.get(this.position).getName();
        adapter.activity.departmentId = this.adapter.departments.get(this.position).getId();
        adapter.activity.selectedDepartment = adapter.departments.get(this.position);
        // showDepartment is called only after the name, id and object fields have all been
        // updated.
        adapter.activity.showDepartment(adapter.activity.selectedDepartment);
        adapter.activity.dialog.dismiss();
    }
}
