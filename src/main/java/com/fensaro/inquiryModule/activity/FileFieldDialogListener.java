/*
 * Removes the file attached to one input field of the create-inquiry screen.
 */
package com.fensaro.inquiryModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.fensaro.Utils.AppUtils;

class FileFieldDialogListener implements DialogInterface.OnClickListener {

    final CreateNewInquiryActivity activity;
    final int position;

    FileFieldDialogListener(CreateNewInquiryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A non-empty user_value is checked first. The activity deletes the media file at its
        // resolved real path and is given the field's input name and position.
        if (!activity.inputFields.get(position).getUser_value().isEmpty()) {
            activity.deleteMediaFile(AppUtils.getRealPath(activity.inputFields.get(position).getUser_value())
                    , activity.inputFields.get(position).getInput_name(), position);
        } else if (!activity.inputFields.get(position).getData().isEmpty()) {
            activity.inputFields.get(position).setData("");
            activity.inputFields.get(position).setFileName("");
            activity.refreshInputFields();
        }
    }
}
