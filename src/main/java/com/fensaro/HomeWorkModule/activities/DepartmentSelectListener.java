/*
 * Click listener for a department row: it writes the department at its position into the
 * activity's text field, that field's tag and the activity's name, id and selected-department
 * fields, passes it to setDepartment, then closes the dialog.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

/**
 * Applies the chosen department and closes the selection dialog.
 */
class DepartmentSelectListener implements View.OnClickListener {

    final AddHomeWorkActivity.SelectionAdapter adapter;
    final int position;

    DepartmentSelectListener(AddHomeWorkActivity.SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.etSelectDepartment.setText(adapter.departments.get(position).getDeptName());
        // The tag carries the department id while the text shows its name.
        adapter.activity.etSelectDepartment.setTag(adapter.departments.get(position).getDeptId());
        adapter.activity.departmentName = adapter.departments.get(position).getDeptName();
        adapter.activity.selectedDepartmentId = adapter.departments.get(position).getDeptId();

        adapter.activity.selectedDepartment = adapter.departments.get(position);

        // setDepartment runs only after all the department fields are set, and the dialog is
        // dismissed last.
        adapter.activity.setDepartment(adapter.activity.selectedDepartment);
        adapter.activity.dialog.dismiss();
    }
}
