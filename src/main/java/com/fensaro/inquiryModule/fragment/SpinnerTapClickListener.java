/*
 * Click handler with the same behavior as SpinnerOpenClickListener: a click on its view calls the
 * spinner's performClick, which opens the dropdown.
 */
package com.fensaro.inquiryModule.fragment;

import android.view.View;
import android.widget.Spinner;

class SpinnerTapClickListener implements View.OnClickListener {

    final InquiryListFragment fragment;
    final Spinner spinner;

    SpinnerTapClickListener(InquiryListFragment fragment, Spinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public void onClick(View v) {
        spinner.performClick();
    }
}
