/*
 * Click handler for the bulk SMS send button. It takes no action itself and opens the activity's
 * inquiry type dialog.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class BulkSmsSendClickListener  implements View.OnClickListener {
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsSendClickListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInquiryTypeDialog();
    }
}
