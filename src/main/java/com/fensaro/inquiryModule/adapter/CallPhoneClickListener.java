/*
 * Opens the phone dialer for a follow-up row. A click builds a VIEW intent with a tel: URI from
 * the student's mobile number at the bound position, then starts it from the adapter's context.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class CallPhoneClickListener implements View.OnClickListener {
    final FollowupListAdapter adapter;
    final int position;

    CallPhoneClickListener(FollowupListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The number is read from filteredFollowups at click time using the position captured
            // at bind. A number of "12345" gives the URI tel:12345.
            intent.setData(Uri.parse("tel:" + this.adapter.filteredFollowups.get(this.position).getStudent_mobile_no()));
            this.adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException callFailed) {
            Log.d("Calling a Phone Number", "Call failed" + callFailed);
        }
    }
}
