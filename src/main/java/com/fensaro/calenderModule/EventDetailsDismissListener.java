/*
 * Click handler that first dismisses the event details dialog and then finishes the screen that
 * holds it.
 */
package com.fensaro.calenderModule;

import android.view.View;

class EventDetailsDismissListener implements View.OnClickListener {
    final EventDetails details;

    EventDetailsDismissListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.dialog.dismiss();
        details.finish();
    }
}
