/*
 * Keeps a multi-select input field's stored value in step with its checkboxes.
 */
package com.fensaro.inquiryModule.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

import java.util.ArrayList;

class MultiSelectCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CreateNewInquiryActivity activity;
    final int position;
    final ArrayList selectedValues;
    final int valueIndex;

    MultiSelectCheckListener(CreateNewInquiryActivity activity, int position, int valueIndex, ArrayList selectedValues) {
        this.activity = activity;
        this.position = position;
        this.valueIndex = valueIndex;
        this.selectedValues = selectedValues;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change toggles this option's text in the shared selectedValues list and ignores
        // isChecked. The list stays right only if every check change reaches this listener exactly
        // once.
        String currentItem = activity.inputFields.get(position).getField_values_array().get(valueIndex).toString();
        if (selectedValues.contains(currentItem)) {
            selectedValues.remove(selectedValues.indexOf(currentItem));
        } else {
            selectedValues.add(currentItem);
        }
        // The data is the selection joined in click order, so choosing "B" then "A" gives "B, A".
        // With nothing selected, the data is the empty string.
        String text = TextUtils.join(", ", selectedValues);
        activity.inputFields.get(position).setData(text);
    }
}
