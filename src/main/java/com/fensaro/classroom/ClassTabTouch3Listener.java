/*
 * Sends each touch event on its view to QuestionFragment.selectOption(3) and returns true. Because
 * the event is consumed, the view's own click handling does not run.
 */
package com.fensaro.classroom;

import android.view.MotionEvent;
import android.view.View;

class ClassTabTouch3Listener implements android.view.View.OnTouchListener
{

    final QuestionFragment fragment;

    ClassTabTouch3Listener(QuestionFragment questionfragment)
    {
        super();
        fragment = questionfragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        fragment.selectOption(3);
        return true;
    }
}
