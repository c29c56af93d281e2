/*
 * Card click handler that starts AttendanceAnalysisActivity for the student at the bound position.
 * It passes that member's ID as "studentId" and sets "Admin" to true.
 */
package com.fensaro.calenderModule.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.attendance.AttendanceAnalysisActivity;

class StudentClickListener implements View.OnClickListener {
    
    final StudentListAdapter adapter;
    final int position;
    
    StudentClickListener(StudentListAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed at bind time and looked up in adapter.students on click.
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AttendanceAnalysisActivity.class);
        intent.putExtra("studentId", adapter.students.get(position).getId());
        intent.putExtra("Admin", true);
        adapter.context.startActivity(intent);
    }
}
