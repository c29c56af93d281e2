/*
 * Turns a spinner selection into a files-list filter: the chosen item's text is lower-cased,
 * stored as selectedFilter and passed to filterByType.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final MaterialFilesListActivity activity;

    SpinnerItemSelectedListener(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        activity.selectedFilter = parent.getItemAtPosition(pos).toString().toLowerCase();
        activity.filterByType(activity.selectedFilter);
    }

    /**
     * When the selection is cleared, the last filter stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
