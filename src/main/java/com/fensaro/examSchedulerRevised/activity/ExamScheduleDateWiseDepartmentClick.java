/*
 * Row click handler for the department filter list. It copies the department at the captured
 * position into the department field's text and tag, into selectedDepartment and into two other
 * activity fields, then dismisses the filter dialog.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import app.attendance.model.Department2;

class ExamScheduleDateWiseDepartmentClick implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
    final int position;

    ExamScheduleDateWiseDepartmentClick(ExamScheduleDateWiseListActivity.FilterListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.etExamSelectDepartment.setText(((Department2) this.adapter.departments.get(this.position)).getDepartmentName());
        // The tag holds the department id as an Integer, so code reading the tag back gets the id,
        // not the displayed name.
        this.adapter.activity.etExamSelectDepartment.setTag(Integer.valueOf(((Department2) this.adapter.departments.get(this.position)).getDepartmentId()));
        // After this click, selectedDate holds the department's name and filterCount holds its id;
        // code reading either field gets these values.
        this.adapter.activity.selectedDate = ((Department2) this.adapter.departments.get(this.position)).getDepartmentName();
        this.adapter.activity.filterCount = ((Department2) this.adapter.departments.get(this.position)).getDepartmentId();
        this.adapter.activity.selectedDepartment = (Department2) this.adapter.departments.get(this.position);
        this.adapter.activity.dialog.dismiss();
    }
}
