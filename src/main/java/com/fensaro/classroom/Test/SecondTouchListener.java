/*
 * A touch on option B's web view selects option B by clicking its header, turns on navigation,
 * then disables that web view.
 */
package com.fensaro.classroom.Test;

import android.view.MotionEvent;
import android.view.View;

class SecondTouchListener implements View.OnTouchListener{
    final QuizQuestionFragment fragment;

    SecondTouchListener(QuizQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.optionBHeader.performClick();
        fragment.enableNavigation();
        fragment.optionBWebView.setEnabled(false);
        // Returning true consumes the touch, so the web view does not handle it itself.
        return true;
    }
}
