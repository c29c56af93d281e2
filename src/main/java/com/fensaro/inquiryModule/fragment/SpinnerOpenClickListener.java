/*
 * Click handler that lets another view open a spinner's dropdown: each click is forwarded to the
 * spinner through performClick, as a direct tap would be.
 */
package com.fensaro.inquiryModule.fragment;

import android.view.View;
import android.widget.Spinner;

class SpinnerOpenClickListener implements View.OnClickListener {

    final InquiryListFragment fragment;
    final Spinner spinner;

    SpinnerOpenClickListener(InquiryListFragment fragment, Spinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public void onClick(View v) {
        spinner.performClick();
    }
}
