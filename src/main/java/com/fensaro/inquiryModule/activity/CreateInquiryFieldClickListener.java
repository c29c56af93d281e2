/*
 * Click handler bound to one dynamic input field. It holds the field's list position so that the
 * activity's delete dialog acts on that field.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

class CreateInquiryFieldClickListener implements View.OnClickListener {
    final CreateNewInquiryActivity activity;
    final int position;

    CreateInquiryFieldClickListener(CreateNewInquiryActivity activity,int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog(position);
    }
}
