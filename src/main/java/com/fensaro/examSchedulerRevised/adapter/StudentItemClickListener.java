/*
 * Forwards a click to studentAdapter.listener.onStudentSelected with the visibleStudents entry at
 * the position fixed when the listener was created.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

class StudentItemClickListener implements View.OnClickListener {
    final StudentResultAdapter studentAdapter;
    final int position;

    StudentItemClickListener(StudentResultAdapter studentAdapter, int position) {
        this.studentAdapter = studentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        studentAdapter.listener.onStudentSelected(studentAdapter.visibleStudents.get(position));
    }
}
