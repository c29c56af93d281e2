/*
 * Handles a tap on one inquiry-type row.
 */
package com.fensaro.inquiryModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.InquiryTypeModel;

class InquiryTypeClickListener implements View.OnClickListener {
    final InquiryTypeBinder binder;
    final InquiryTypeModel model;
    final int position;

    InquiryTypeClickListener(InquiryTypeBinder binder, InquiryTypeModel model, int position) {
        this.binder = binder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A type is taken only while searchText is empty. The stored name comes from inquiryTypes
        // at the same position, so the shown rows must line up with that list.
        if (binder.activity.searchText.isEmpty()) {
            binder.activity.txtInquiryType.setText(model.getType());
            binder.activity.typeName = binder.activity.inquiryTypes.get(position).getType();
        }
        // After 300 ms, btnToggleInstituteCompany is clicked in code through a Handler tied to the
        // current thread's looper.
        new Handler().postDelayed(new ToggleInstituteRunnable(this), 300);
    }
}
