/*
 * Click listener that re-dispatches a click on its row to the stored text view through
 * performClick, so the text view's own click listener handles it.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.TextView;

/**
 * Forwards a row click to its text view.
 */
class LabelTextClickListener implements View.OnClickListener {

    final AddHomeWorkActivity.SelectionAdapter adapter;
    final TextView textView;

    LabelTextClickListener(AddHomeWorkActivity.SelectionAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.performClick();
    }
}
