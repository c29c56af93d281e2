/*
 * Keeps the host activity's selectedClasses list in step with one class checkbox, adding the class
 * on check and removing it on uncheck without creating duplicates. It then refreshes the
 * select-all box and the summary text.
 */
package com.fensaro.materialStoreModule.activity;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.AllMaterialStoreListModel;
import com.school365.csi.R;

class ClassSelectionListener implements CompoundButton.OnCheckedChangeListener {
    final ClassListBinder host;
    final AllMaterialStoreListModel.ClassDataBean classData;

    ClassSelectionListener(ClassListBinder host, AllMaterialStoreListModel.ClassDataBean classData) {
        this.host = host;
        this.classData = classData;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {

            if (!host.activity.selectedClasses.contains(classData)) {
                host.activity.selectedClasses.add(classData);
            }

            Log.d("AddMaterialStoreActivity", "onCheckedChanged: selectedTypeIds==" + host.activity.getSelectedClassIds());
        } else {
            if (host.activity.selectedClasses.contains(classData)) {
                host.activity.selectedClasses.remove(classData);
            }
            Log.d("AddMaterialStoreActivity", "onCheckedChanged: selectedTypeIds==" + host.activity.getSelectedClassIds());
        }

        // Select-all is checked when the selected count equals the classList size, e.g. 3 of 3.
        // The summary falls back to the select_class text when getSelectedClassNames returns empty
        // text.
        host.activity.cbSelectAllClass.setChecked(host.activity.selectedClasses.size() == host.activity.classList.size());
        host.activity.txtClassList.setText(host.activity.getSelectedClassNames().isEmpty() ? host.activity.getResources().getString(R.string.select_class) : host.activity.getSelectedClassNames());
    }
}
