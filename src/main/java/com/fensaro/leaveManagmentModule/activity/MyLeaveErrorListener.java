package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import e.a.a.s.a_2;
import e.a.a.x;

class MyLeaveErrorListener implements a_2 {
    final StudentMyLeaveActivity activity;

    MyLeaveErrorListener(StudentMyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        // Only hides the progress indicators; the list and counts already shown stay on screen.
        activity.setProgressVisible(false);
        activity.loadMoreProgressbar.setVisibility(View.GONE);
        Log.e("MyLeaveActivity", "Error" + error.getMessage());
    }
}
