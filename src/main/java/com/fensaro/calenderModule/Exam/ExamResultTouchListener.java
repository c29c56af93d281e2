/*
 * Returns true for every touch, which consumes it so the view this is attached to does not react
 * to touches.
 */
package com.fensaro.calenderModule.Exam;

import android.view.MotionEvent;
import android.view.View;

class ExamResultTouchListener implements View.OnTouchListener {
    final ExamResult result;

    ExamResultTouchListener(ExamResult result) {
        this.result = result;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
