/*
 * Keeps the activity's visibleStudents in step with the list the adapter currently shows after
 * filtering.
 */
package com.fensaro.HomeWorkModule.activities;

import com.fensaro.HomeWorkModule.adapters.HomeWorkStudentAdapter;
import com.fensaro.model.HomeWorkStudentModel;

import java.util.ArrayList;

class FilteredListListener implements HomeWorkStudentAdapter.OnStudentsUpdatedListener {
    final HomeWorkStudentListActivity activity;

    FilteredListListener(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStudentsUpdated(ArrayList<HomeWorkStudentModel.DataBean> filteredList) {
        // The list reference itself is stored, so row positions from call clicks index this
        // filtered list, which showContactDialog reads.
        activity.visibleStudents = filteredList;
    }
}
