/*
 * When a department row is tapped, copies the department into the activity. The name goes into the
 * field text and selectedValue, the id into the field's tag and departmentId, and the object into
 * selectedDepartment; then the selection dialog closes.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

class ExamScheduleListDepartmentClickListener implements View.OnClickListener {

    /**
     * Row index captured when the row is bound and used to read the department on click.
     */
    final int position;
    final ExamScheduleListActivity.SelectionAdapter adapter;

    ExamScheduleListDepartmentClickListener(ExamScheduleListActivity.SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.etAddEventDepartment.setText(adapter.departments.get(position).getName());
        adapter.activity.etAddEventDepartment.setTag(adapter.departments.get(position).getId());
        adapter.activity.selectedValue = (adapter.departments.get(position).getName());

        adapter.activity.departmentId = adapter.departments.get(position).getId();
        adapter.activity.selectedDepartment = adapter.departments.get(position);
        adapter.activity.selectionDialog.dismiss();
    }
}
