/*
 * Forwards a touch on option D's web view as a click on option D's header, then enables navigation
 * and disables that web view; returning true consumes the event.
 */
package com.fensaro.classroom.Test;

import android.view.MotionEvent;
import android.view.View;

class SecondButtonTouchListener implements View.OnTouchListener {
    final QuizQuestionFragment host;

    SecondButtonTouchListener(QuizQuestionFragment quizQuestionFragment) {
        this.host = quizQuestionFragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.host.optionDHeader.performClick();
        this.host.enableNavigation();
        this.host.optionDWebView.setEnabled(false);
        return true;
    }
}
