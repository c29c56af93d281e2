/*
 * Sorts classroom entries by department name without regard to case, so each department's classes
 * form one run.
 */
package com.fensaro.holidayCalendarModule.adapters;

import com.fensaro.model.HolidayClassJobListModel;

import java.util.Comparator;

/**
 * Orders classrooms by department name, ignoring case, so each department's classes sit together.
 */
class DepartmentNameComparator implements Comparator<HolidayClassJobListModel.DataBean.ClassroomsBean> {
    final ClassroomListAdapter adapter;

    DepartmentNameComparator(ClassroomListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(HolidayClassJobListModel.DataBean.ClassroomsBean o1, HolidayClassJobListModel.DataBean.ClassroomsBean o2) {
        // Names that differ only in case, such as "Science" and "science", compare as 0.
        return o1.getDepartment_name().compareToIgnoreCase(o2.getDepartment_name());
    }
}
