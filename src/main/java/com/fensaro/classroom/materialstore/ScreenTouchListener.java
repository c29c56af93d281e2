package com.fensaro.classroom.materialstore;

import android.view.MotionEvent;
import android.view.View;

class ScreenTouchListener implements View.OnTouchListener {

        final DiscussListFragment fragment;

        ScreenTouchListener(DiscussListFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Runs for every touch event delivered, not once per tap.
            fragment.showRatingDialog();
            // Returning false leaves the event unconsumed, so the view still handles it normally.
            return false;
        }
    }
