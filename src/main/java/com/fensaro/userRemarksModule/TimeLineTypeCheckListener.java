/*
 * Applies one type checkbox change to the timeline screen's selection. It adds or removes the bean
 * in selectedTypes and logs the resulting ids. It then syncs the select-all type checkbox and the
 * type summary label.
 */
package com.fensaro.userRemarksModule;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.school365.csi.R;

/**
 * Handles type checkbox change logic.
 */
class TimeLineTypeCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    final TimeLineTypeBinder binder;
    final UserRemarkTypeCategoryModel.TypesBean typeBean;

    TimeLineTypeCheckListener(
            TimeLineTypeBinder binder,
            UserRemarkTypeCategoryModel.TypesBean typeBean) {

        this.binder = binder;
        this.typeBean = typeBean;
    }

    @Override
    public void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked) {

        // The contains check keeps each bean in selectedTypes at most once. The size comparison
        // with allTypes below relies on this.
        if (isChecked) {
            if (!binder.activity.selectedTypes.contains(typeBean)) {
                binder.activity.selectedTypes.add(typeBean);
            }
            Log.d(RemarkTimeLineActivity.TAG,
                    "onCheckedChanged: selectedTypeIds==" +
                            binder.activity.getSelectedTypeIds());
        } else {
            if (binder.activity.selectedTypes.contains(typeBean)) {
                binder.activity.selectedTypes.remove(typeBean);
            }
            Log.d(RemarkTimeLineActivity.TAG,
                    "onCheckedChanged: selectedTypeIds==" +
                            binder.activity.getSelectedTypeIds());
        }

        // Select-all is checked only when every type is selected: for example, 4 of 4 checks it
        // and 3 of 4 clears it. The click listener on cbSelectAllType does not run for this
        // programmatic change.
        binder.activity.cbSelectAllType.setChecked(
                binder.activity.selectedTypes.size() ==
                        binder.activity.allTypes.size());

        // An empty result from getSelectedTypeNames() falls back to the Select_Type string, so the
        // label is never blank.
        binder.activity.txtType.setText(
                binder.activity.getSelectedTypeNames().isEmpty()
                        ? binder.activity.getResources()
                        .getString(R.string.Select_Type)
                        : binder.activity.getSelectedTypeNames());
    }
}
