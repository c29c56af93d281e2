/*
 * Click handler for ClassroomActivity that dismisses its institute dialog before finishing the
 * activity.
 */
package com.fensaro.classroom;

import android.view.View;

final class ClassroomCloseClickListener implements View.OnClickListener {
    final ClassroomActivity activity;

    ClassroomCloseClickListener(ClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.instituteDialog.dismiss();
        activity.finish();
    }
}
