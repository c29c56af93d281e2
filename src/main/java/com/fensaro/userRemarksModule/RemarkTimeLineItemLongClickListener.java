/*
 * Receives long presses on remark timeline rows and does nothing with them. It returns true, so
 * the press counts as handled and no ordinary item click follows.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import android.widget.AdapterView;

class RemarkTimeLineItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineItemLongClickListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }
}
