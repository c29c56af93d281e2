/*
 * Keeps a multi-choice input field's stored data in step with its checkboxes: each toggle adds or
 * removes the option's text in a list shared by that field's listeners, then writes the whole list
 * back to the field as one comma-separated string.
 */
package com.fensaro.inquiryModule.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;

import java.util.ArrayList;

class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CreateNewInquiryActivity activity;
    final int position;
    final int childPosition;
    final ArrayList selectedValues;

    CheckboxChangeListener(CreateNewInquiryActivity activity, int position, int childPosition, ArrayList selectedValues) {
        this.activity = activity;
        this.position = position;
        this.childPosition = childPosition;
        this.selectedValues = selectedValues;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The option text comes from the field at position in the activity's inputFields and its
        // child at childPosition; isChecked is not read, so each call simply flips whether the
        // text is in the list.
        String nameFields_valueArrayList = activity.inputFields.get(position).getField_values_array().get(childPosition).toString();
        if (selectedValues.contains(nameFields_valueArrayList)) {
            selectedValues.remove(selectedValues.indexOf(nameFields_valueArrayList));
        } else {
            selectedValues.add(nameFields_valueArrayList);
        }
        // E.g. ticking "A" then "B" stores "A, B", unticking "A" then leaves "B", and an empty
        // list stores "".
        String arraySelectedCheckBox = TextUtils.join(", ", selectedValues);
        activity.inputFields.get(position).setData(arraySelectedCheckBox);
        Log.i(CreateNewInquiryActivity.TAG, "onCheckedChanged: arraySelectedCheckBox >> " + arraySelectedCheckBox);
    }
}
