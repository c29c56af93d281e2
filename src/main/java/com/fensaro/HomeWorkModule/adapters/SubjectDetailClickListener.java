/*
 * Opens HomeWorkStudentListActivity for the homework at the stored position, passing subject,
 * giver and homework id from homeworkList plus department, class and date values held by the
 * adapter as intent extras.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.fensaro.HomeWorkModule.activities.HomeWorkStudentListActivity;

class SubjectDetailClickListener implements View.OnClickListener {

    final HomeWorkSubjectAdapter adapter;
    final int position;

    SubjectDetailClickListener(HomeWorkSubjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d(adapter.tag, "###  onClick(), called ClassId" + adapter.classId);
        Intent intent = new Intent(adapter.activity, HomeWorkStudentListActivity.class);
        intent.putExtra("subjectName", adapter.homeworkList.get(position).getSubject_name());
        intent.putExtra("subjectId", adapter.homeworkList.get(position).getSubject_id());
        intent.putExtra("homeWorkGiveBy", adapter.homeworkList.get(position).getHomework_given_by());
        intent.putExtra("departmentName", adapter.selection.getDepartmentName());
        intent.putExtra("departmentid", adapter.selection.getDepartmentId());
        intent.putExtra("classId", adapter.classId);
        intent.putExtra("homeWorkId", adapter.homeworkList.get(position).getHomework_id());
        // "year" carries homeworkDate while "date" carries selectedDate; extra keys are
        // case-sensitive, so the receiving screen must read exactly these names.
        intent.putExtra("year", adapter.homeworkDate);
        intent.putExtra("date", adapter.selectedDate);

        // Started for a result with request code 1, so the outcome returns to the adapter's
        // activity under that code.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
