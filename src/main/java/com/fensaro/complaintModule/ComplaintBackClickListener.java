/*
 * Toolbar navigation click handler that passes the click to the complaint activity's
 * onBackPressed, so the toolbar arrow acts like the system back button.
 */
package com.fensaro.complaintModule;

import android.view.View;

class ComplaintBackClickListener implements View.OnClickListener {
    final ComplaintWebViewActivity activity;

    ComplaintBackClickListener(final ComplaintWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
