/*
 * A touch on option A's web view selects option A by clicking its header, turns on navigation,
 * then disables that web view.
 */
package com.fensaro.classroom.Test;

import android.view.MotionEvent;
import android.view.View;

class FirstTouchListener implements View.OnTouchListener{
    final QuizQuestionFragment fragment;

    FirstTouchListener(QuizQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.optionAHeader.performClick();
        fragment.enableNavigation();
        fragment.optionAWebView.setEnabled(false);
        // Returning true consumes the touch, so the web view does not handle it itself.
        return true;
    }
}
