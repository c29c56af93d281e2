/*
 * Click handler that dismisses AddEvent's shared selectionDialog; unlike cancel(), dismiss() fires
 * no cancel listener.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
        final AddEvent activity;

        DialogDismissListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onClick(View view) {
            activity.selectionDialog.dismiss();
        }
    }
