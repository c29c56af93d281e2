/*
 * Click handler that forwards the view it was built for, together with its field index, to the
 * owning activity's showDatePicker.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.TextView;

class FieldClickListener implements View.OnClickListener {
    final CreateNewInquiryActivity activity;
    final TextView view;
    final int index;

    FieldClickListener(CreateNewInquiryActivity activity, TextView view, int index) {
        this.activity = activity;
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(view, index);
    }
}
