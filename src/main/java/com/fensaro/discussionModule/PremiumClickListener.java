/*
 * Button handler that starts an institute switch with its two stored values. PremiumCheckCallback
 * handles the outcome and reaches the details screen through this object.
 */
package com.fensaro.discussionModule;

import android.view.View;

class PremiumClickListener implements View.OnClickListener {

    final DiscussionDetails details;
    final String value, otherValue;

    PremiumClickListener(DiscussionDetails details, String value, String otherValue) {
        this.details = details;
        this.value = value;
        this.otherValue = otherValue;
    }

    @Override
    public void onClick(View v) {
        // The last two arguments are passed as null.
        new PremiumCheckCallback(this).switchInstitute(this.details, this.value, this.otherValue, null, null);
    }
}
