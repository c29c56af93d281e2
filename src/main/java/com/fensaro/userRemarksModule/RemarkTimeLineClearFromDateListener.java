/*
 * Click handler that clears the timeline's from-date filter by emptying both the stored from date
 * and the text shown in its field.
 */
package com.fensaro.userRemarksModule;

class RemarkTimeLineClearFromDateListener implements android.view.View.OnClickListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineClearFromDateListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.storedFromDate = "";
        activity.edtRemarkFromDate.setText("");
    }

}
