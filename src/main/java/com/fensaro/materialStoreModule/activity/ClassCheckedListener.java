/*
 * Keeps the list activity's selected-class list in step with one class row's checkbox. It then
 * refreshes the select-all box and the class label from that list.
 */
package com.fensaro.materialStoreModule.activity;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.AllMaterialStoreListModel;
import com.school365.csi.R;

class ClassCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ClassItemBinder parent;
    final AllMaterialStoreListModel.ClassDataBean bean;
    ClassCheckedListener(ClassItemBinder parent, AllMaterialStoreListModel.ClassDataBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains checks keep each class at most once, so a repeated check or uncheck
            // leaves the list unchanged.
            if (!parent.activity.selectedClasses.contains(bean)) {
                parent.activity.selectedClasses.add(bean);
            }
            Log.d("MaterialStoreListActivity", "onCheckedChanged: selectedTypeIds==" + parent.activity.getClassIds());
        } else {
            if (parent.activity.selectedClasses.contains(bean)) {
                parent.activity.selectedClasses.remove(bean);
            }
            Log.d("MaterialStoreListActivity", "onCheckedChanged: selectedTypeIds==" + parent.activity.getClassIds());
        }
        // Select-all is ticked only when every loaded class is selected: 3 selected of 3 ticks it,
        // while 2 of 3 clears it.
        parent.activity.cbSelectAllClass.setChecked(parent.activity.selectedClasses.size() == parent.activity.classList.size());
        parent.activity.txtClassList.setText(parent.activity.getClassNames().isEmpty() ? parent.activity.getResources().getString(R.string.select_class) : parent.activity.getClassNames());
    }
}
