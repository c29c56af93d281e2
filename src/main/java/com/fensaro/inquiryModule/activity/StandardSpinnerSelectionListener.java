/*
 * Spinner listener on the create-inquiry screen that stores the selected position in the
 * activity's smsTemplateIndex. When nothing is selected, the last stored index is kept.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.AdapterView;

class StandardSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final CreateNewInquiryActivity activity;

    StandardSpinnerSelectionListener(CreateNewInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.smsTemplateIndex=position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
