package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

/**
 * Runnable used by EventDetailsErrorListener after an event details request fails. Its run only
 * hides the shared progress dialog.
 */
class EventDetailsErrorRunnable implements Runnable {
    final EventDetailsErrorListener owner;

    EventDetailsErrorRunnable(EventDetailsErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CommonUtils.dismissProgressDialog();
    }
}
