/*
 * Reacts to one standard row's checkbox. The bean is added to or removed from the activity's
 * selectedStandards, and the contains checks keep it from being added twice. Afterwards the
 * select-all checkbox and the summary label are brought in line with the new selection.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.CreateInquiryFields;
import com.school365.csi.R;

class StandardCheckChangeListener  implements CompoundButton.OnCheckedChangeListener {
    final StandardAdapterBinder owner;
    final CreateInquiryFields.StandardBean bean;

    StandardCheckChangeListener(StandardAdapterBinder owner, CreateInquiryFields.StandardBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!owner.activity.selectedStandards.contains(bean)) {
                owner.activity.selectedStandards.add(bean);
            }
            Log.d(InquiryDashboardActivity.TAG, "onCheckedChanged: selectedTypeIds==" + owner.activity.getStandardIds());
        } else {
            if (owner.activity.selectedStandards.contains(bean)) {
                owner.activity.selectedStandards.remove(bean);
            }
            Log.d(InquiryDashboardActivity.TAG, "onCheckedChanged: selectedTypeIds==" + owner.activity.getStandardIds());
        }

        // Select-all is ticked only when every standard is selected, e.g. 3 of 3, and is unticked
        // at 2 of 3. setChecked fires no OnClickListener, so this does not rebuild the selection.
        owner.activity.cbSelectAllStandard.setChecked(owner.activity.selectedStandards.size() == owner.activity.standardBeans.size());

        // An empty names string falls back to the select-standard prompt.
        owner.activity.txtStandrad.setText(owner.activity.getStandardNames().isEmpty() ?
                owner.activity.getResources().getString(R.string.selectStandard) : owner.activity.getStandardNames());
    }
}
