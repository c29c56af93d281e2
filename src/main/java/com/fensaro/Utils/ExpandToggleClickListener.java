/*
 * Click handler that flips the view's expanded flag, has updateText redraw for the new state, then
 * requests focus from touch.
 */
package com.fensaro.Utils;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {
  final ExpandableTextView textView;
  
  ExpandToggleClickListener(ExpandableTextView textView) {
    this.textView = textView;
  }
  
  @Override
  public void onClick(View view) {
    this.textView.expanded = (!this.textView.expanded);
    this.textView.updateText();
    this.textView.requestFocusFromTouch();
  }
}
