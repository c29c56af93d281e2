/*
 * Reacts to department spinner changes for ClassRoomFragment. It stores the chosen department in
 * preferences and passes it to both pager pages. It is built in onViewCreated, after the
 * fragment's adapter exists.
 */
package com.fensaro.classroom;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.attendance.model.SpinnerBinder;
import app.storage.prefs.PrefsHelper;
class DepartmentSpinnerHandler extends SpinnerBinder
{

    final ClassRoomFragment fragment;

    DepartmentSpinnerHandler(ClassRoomFragment classroomfragment, Context context, Spinner spinner, LinearLayout linearlayout, boolean flag, boolean flag1)
    {
        super(context, spinner, linearlayout, flag, flag1);
        fragment = classroomfragment;
    }

    @Override
    protected void onSelectionChanged(int departmentId, String departmentName)
    {
        // The values are committed before the list reloads, because the reload reads the id back
        // from preferences.
        PrefsHelper.put("selected_dept_name", departmentName);
        PrefsHelper.put("selected_dept_id", departmentId);
        PrefsHelper.commit();
        // Pages are fetched by their fixed positions, 0 and 1. Either can be null when that page
        // has not been created, so each is checked on its own.
        ClassSearchController classController = (ClassSearchController)fragment.adapter.getFragment(0);
        ClassRoomListFragment classroomlistfragment = (ClassRoomListFragment)fragment.adapter.getFragment(1);
        if (classController != null)
        {
            classController.setDepartmentId(String.valueOf(departmentId));
        }
        if (classroomlistfragment != null)
        {
            // The id read back here equals departmentId once the commit above has run. For
            // example, 12 is sent as "12".
            classroomlistfragment.loadClassList("https://portal.example/api/view_class", true, String.valueOf(PrefsHelper.get("selected_dept_id", 0)), false);
        }
    }
}
