/*
 * Touch listener that calls QuestionFragment.selectOption(1) for every event of a touch, down,
 * move and up alike, and returns true so the view consumes each event.
 */
package com.fensaro.classroom;

import android.view.MotionEvent;
import android.view.View;

final class ClassroomTouchListener implements View.OnTouchListener {
    final QuestionFragment owner;

    ClassroomTouchListener(QuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.selectOption(1);
        return true;
    }
}
