package com.fensaro.calenderModule.ParentDashboardNew;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.attendance.model.StudentRecord2;

import java.util.List;

/**
 * A parent's children in the dashboard's child picker: name and class.
 */
public class ChildSelectAdapter extends ArrayAdapter<StudentRecord2> {

    public ChildSelectAdapter(Activity activity, List<StudentRecord2> students) {
        super(activity, android.R.layout.simple_list_item_1, students);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        StudentRecord2 student = getItem(position);
        row.setText(student.getClassroom() == null || student.getClassroom().isEmpty() ? student.getStudentName()
                : student.getStudentName() + " (" + student.getClassroom() + ")");
        return row;
    }
}
