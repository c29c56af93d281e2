/*
 * Forwards a touch on option C's web view as a click on option C's header and enables navigation;
 * returning true stops the web view handling the touch itself.
 */
package com.fensaro.classroom.Test;

import android.view.MotionEvent;
import android.view.View;

class PerformClickTouchListener implements View.OnTouchListener {
    final QuizQuestionFragment host;

    PerformClickTouchListener(QuizQuestionFragment quizQuestionFragment) {
        this.host = quizQuestionFragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.host.optionCHeader.performClick();
        this.host.enableNavigation();
        this.host.optionCWebView.setEnabled(false);
        return true;
    }
}
