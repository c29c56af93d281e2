/*
 * Click handler that cancels AddEvent's shared selectionDialog, which also runs any cancel
 * listener set on it.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
        final AddEvent activity;

        DialogCancelClickListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onClick(View view) {
            activity.selectionDialog.cancel();
        }
    }
