/*
 * Click handler that clears the timeline's to-date filter by emptying both the stored to date and
 * the text shown in its field.
 */
package com.fensaro.userRemarksModule;

class RemarkTimeLineClearToDateListener implements android.view.View.OnClickListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineClearToDateListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.storedToDate = "";
        activity.edtRemarkToDate.setText("");
    }

}
