/*
 * Mirrors one type checkbox into the activity's selectedTypes, then sets cbSelectAllType to match
 * and rewrites txtType. Each instance belongs to a row bound by RemarksTypeBinder and carries that
 * row's bean.
 */
package com.fensaro.userRemarksModule;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.school365.csi.R;

class RemarksTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RemarksTypeBinder parent;
    final UserRemarkTypeCategoryModel.TypesBean bean;
    RemarksTypeCheckListener(RemarksTypeBinder parent, UserRemarkTypeCategoryModel.TypesBean bean) {
        this.parent = parent; this.bean = bean;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains guards stop duplicates, so the size comparison below stays valid.
            if (!parent.activity.selectedTypes.contains(bean))
                parent.activity.selectedTypes.add(bean);
            Log.d(RemarksListFacultyAdminActivity.TAG, "onCheckedChanged: selectedTypeIds==" + parent.activity.getSelectedTypeIds());
        } else {
            if (parent.activity.selectedTypes.contains(bean))
                parent.activity.selectedTypes.remove(bean);
            Log.d(RemarksListFacultyAdminActivity.TAG, "onCheckedChanged: selectedTypeIds==" + parent.activity.getSelectedTypeIds());
        }
        // Select-all is checked only when the sizes are equal, e.g. 3 selected of 3 types;
        // unchecking any one clears it.
        parent.activity.cbSelectAllType.setChecked(
                parent.activity.selectedTypes.size() == parent.activity.typeList.size());
        // An empty names string falls back to the Select_Type placeholder.
        parent.activity.txtType.setText(
                parent.activity.getSelectedTypeNames().isEmpty()
                        ? parent.activity.getResources().getString(R.string.Select_Type)
                        : parent.activity.getSelectedTypeNames());
    }
}
