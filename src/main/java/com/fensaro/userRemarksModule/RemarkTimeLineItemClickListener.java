/*
 * Receives taps on remark timeline rows and takes no action.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import android.widget.AdapterView;

class RemarkTimeLineItemClickListener implements AdapterView.OnItemClickListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineItemClickListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
