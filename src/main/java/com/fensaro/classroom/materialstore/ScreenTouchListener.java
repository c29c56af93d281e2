/*
 * Touch listener that opens the fragment's rating dialog when a gesture ends.
 */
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

            // Runs once per gesture, when the finger is lifted.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                fragment.showRatingDialog();
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs.
            return false;
        }
    }
