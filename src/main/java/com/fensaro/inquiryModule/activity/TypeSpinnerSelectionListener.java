/*
 * Spinner listener on the create-inquiry screen that stores the selected position in the
 * activity's standardIndex. When nothing is selected, the previous index stays.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.AdapterView;

class TypeSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final CreateNewInquiryActivity activity;

    TypeSpinnerSelectionListener(CreateNewInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.standardIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
