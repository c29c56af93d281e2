/*
 * Click handler that starts a switch to the given class through DashboardLoginCallback, passing
 * the class id and name captured at construction plus two null arguments.
 */
package com.fensaro.classroom;

import android.view.View;

final class ClassDetailOpenClickListener implements View.OnClickListener {
    final ClassRoomDetaiilActivity activity;
    final String classId;
    final String className;

    ClassDetailOpenClickListener(ClassRoomDetaiilActivity activity, String classId, String className) {
        this.activity = activity;
        this.classId = classId;
        this.className = className;
    }

    @Override
    public void onClick(View v) {
        new DashboardLoginCallback(this).switchInstitute(activity, classId, className, null, null);
    }
}
