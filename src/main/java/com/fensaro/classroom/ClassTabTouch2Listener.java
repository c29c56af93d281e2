/*
 * A touch listener that sends each MotionEvent on its view, whether down, move or up, to
 * QuestionFragment.selectOption(2), and consumes every event.
 */
package com.fensaro.classroom;

import android.view.MotionEvent;
import android.view.View;

class ClassTabTouch2Listener implements android.view.View.OnTouchListener
{

    final QuestionFragment fragment;

    ClassTabTouch2Listener(QuestionFragment questionfragment)
    {
        super();
        fragment = questionfragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        fragment.selectOption(2);
        return true;
    }
}
