/*
 * Click handler for an event option. It builds a DashboardLaunchCallback around itself and calls
 * its switchInstitute with the screen, this event's id and title, and two nulls.
 */
package com.fensaro.calenderModule;

import android.view.View;

class EventOptionClickListener implements View.OnClickListener {
    final EventDetails eventDetails;
    final String eventId;
    final String eventTitle;

    EventOptionClickListener(EventDetails eventDetails, String eventId, String eventTitle) {
        this.eventDetails = eventDetails;
        this.eventId = eventId;
        this.eventTitle = eventTitle;
    }

    @Override
    public void onClick(View v) {
        new DashboardLaunchCallback(this).switchInstitute(eventDetails, eventId, eventTitle, null, null);
    }
}
