/*
 * Click listener that passes a click on to the stored text view through performClick, so the text
 * view's own click handling runs.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.TextView;

/**
 * Forwards a row click to its text view.
 */
class SelectorTextClickListener implements View.OnClickListener {

    final AddHomeWorkActivity.SelectionAdapter adapter;
    final TextView textView;

    SelectorTextClickListener(AddHomeWorkActivity.SelectionAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.performClick();
    }
}
