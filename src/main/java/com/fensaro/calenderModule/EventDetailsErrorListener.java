package com.fensaro.calenderModule;

class EventDetailsErrorListener implements e.a.a.s.a_2 {
    final EventDetails details;

    EventDetailsErrorListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void a(e.a.a.x error) {
        // An error only dismisses progress, posted to the UI thread, and shows no message.
        details.runOnUiThread(new EventDetailsErrorRunnable(this));
    }
}
