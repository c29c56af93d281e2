package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import e.a.a.s.a_2;
import e.a.a.x;

class ApplyLeaveErrorListener3 implements a_2 {
    final ApplyLeaveActivity activity;

    ApplyLeaveErrorListener3(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the form as well as the progress bar; the error is only logged.
     */
    @Override
    public void a(x error) {
        activity.progressbar.setVisibility(View.GONE);
        activity.viewContainer.setVisibility(View.GONE);
        Log.e(ApplyLeaveActivity.TAG, "Error" + error.getMessage());
    }
}
