package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

/**
 * Runnable that EventDetailsResponseListener hands to runOnUiThread. Its run only hides the shared
 * progress dialog.
 */
class EventDetailsHideProgressRunnable implements Runnable {
    final EventDetailsResponseListener owner;

    EventDetailsHideProgressRunnable(EventDetailsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CommonUtils.dismissProgressDialog();
    }
}
