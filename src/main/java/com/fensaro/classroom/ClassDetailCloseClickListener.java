/*
 * Click handler that dismisses the detail activity's institute dialog and then finishes that
 * activity, so the dialog does not outlive its window.
 */
package com.fensaro.classroom;

import android.view.View;

final class ClassDetailCloseClickListener implements View.OnClickListener {
    final ClassRoomDetaiilActivity activity;

    ClassDetailCloseClickListener(ClassRoomDetaiilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.instituteDialog.dismiss();
        activity.finish();
    }
}
