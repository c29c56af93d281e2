/*
 * Starts a file pick for one input field: it records the field's position as the activity's
 * fileFieldIndex and a pending id, then opens the photo picker for field type 5 or the document
 * picker for any other type.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.TextView;

class FieldViewClickListener implements View.OnClickListener {
    final CreateNewInquiryActivity activity;
    final int position;
    final TextView valueView;
    final TextView labelView;

    FieldViewClickListener(CreateNewInquiryActivity activity, int position, TextView valueView, TextView labelView) {
        this.activity = activity;
        this.position = position;
        this.valueView = valueView;
        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {
        activity.fileFieldIndex = position;
        // Type 5 uses an offset of 100, so position 3 gives id and pendingIndex 103; other types
        // use 200, giving 203.
        if (activity.inputFields.get(position).getField_type() == 5) {
            int idWithOffset = position + 100;
            valueView.setId(idWithOffset);
            activity.pendingIndex = idWithOffset;
            activity.openPhotoPicker();
            return;
        }
        int idWithOffset = position + 200;
        labelView.setId(idWithOffset);
        activity.pendingIndex = idWithOffset;
        labelView.setId(200);
        activity.openDocumentPicker();
    }
}
