/*
 * Click listener that forwards a click to the stored text view via performClick, letting that
 * view's own listener do the work.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.TextView;

/**
 * Forwards a row click to its text view.
 */
class ListTextClickListener implements View.OnClickListener {

    final AddHomeWorkActivity.SelectionAdapter adapter;
    final TextView textView;

    ListTextClickListener(AddHomeWorkActivity.SelectionAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.performClick();
    }
}
