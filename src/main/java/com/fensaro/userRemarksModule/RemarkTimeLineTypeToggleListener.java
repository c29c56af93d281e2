/*
 * Calls toggleTypeList with the btToggleTypeList field on each click, regardless of which view
 * received it.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

// RemarkTimeLineActivity
//
// Listener attached to btToggleTypeList.
class RemarkTimeLineTypeToggleListener implements View.OnClickListener {
    final RemarkTimeLineActivity activity;
    RemarkTimeLineTypeToggleListener(RemarkTimeLineActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) { activity.toggleTypeList(activity.btToggleTypeList); }
}
