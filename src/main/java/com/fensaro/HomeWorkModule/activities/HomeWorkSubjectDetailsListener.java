/*
 * Subject selection callback that passes the chosen homework card data straight to the activity's
 * uploadHomework.
 */
package com.fensaro.HomeWorkModule.activities;

import com.fensaro.HomeWorkModule.adapters.HomeWorkSubjectAdapter;
import com.fensaro.model.HomeWorkSubjectCardModel;

/**
 * Shows the details of the selected subject.
 */
class HomeWorkSubjectDetailsListener implements HomeWorkSubjectAdapter.OnSubjectSelectedListener {

    final AddHomeWorkActivity activity;

    HomeWorkSubjectDetailsListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubjectSelected(HomeWorkSubjectCardModel.DataBean data) {
        // No checks are made here; the data object is handed on unchanged.
        activity.uploadHomework(data);
    }
}
