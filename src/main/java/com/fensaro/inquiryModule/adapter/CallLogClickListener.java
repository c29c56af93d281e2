/*
 * Opens the selected call log. A click on a call-log row passes that row's entry to the listener
 * held by the adapter that created this object.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

class CallLogClickListener implements View.OnClickListener {
    final CallLogsAdapter adapter;
    final int position;

    CallLogClickListener(CallLogsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one given when the row was last bound, and a new listener is made on
        // each bind. The adapter's callLogs and listener fields are package-private, so they are
        // read here directly.
        this.adapter.listener.onCallLogSelected(this.adapter.callLogs.get(this.position));
    }
}
