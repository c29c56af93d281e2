/*
 * Click handler that starts a class switch through ClassroomLoginCallback. On a successful login,
 * that callback saves the profile selections, closes the dialog and opens the dashboard.
 */
package com.fensaro.classroom;

import android.view.View;

final class ClassroomOpenClickListener implements View.OnClickListener {
    final ClassroomActivity activity;
    final String classId;
    final String className;

    ClassroomOpenClickListener(ClassroomActivity activity, String classId, String className) {
        this.activity = activity;
        this.classId = classId;
        this.className = className;
    }

    @Override
    public void onClick(View v) {
        new ClassroomLoginCallback(this).switchInstitute(activity, classId, className, null, null);
    }
}
