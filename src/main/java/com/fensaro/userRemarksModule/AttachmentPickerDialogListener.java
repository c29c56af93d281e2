/*
 * Handles a tap on one entry of the attachment source dialog on the add-remark screen. The tapped
 * label is matched against localized strings to choose an action: a camera photo written to a new
 * file in the public DCIM folder, a video recording, a gallery pick (multi-select photo picker or
 * single video document), or cancel. Each launch uses its own request code (2 photo, 3 gallery, 4
 * video), which the activity's result handling tells apart. The photo's file Uri is kept on the
 * activity so the result handler can find the picture.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.school365.csi.R;

import java.io.File;
import java.util.Calendar;

class AttachmentPickerDialogListener implements DialogInterface.OnClickListener {
    final AddUserRemarksFacultyAdminActivity activity;
    final CharSequence[] items;
    final Boolean multiSelect;

    AttachmentPickerDialogListener(AddUserRemarksFacultyAdminActivity addUserRemarksFacultyAdminActivity, CharSequence[] items, Boolean multiSelect) {
        this.activity = addUserRemarksFacultyAdminActivity;
        this.items = items;
        this.multiSelect = multiSelect;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels are compared by text, so the items array must hold exactly these string
        // resources. A label that matches none of them does nothing.
        if (this.items[which].equals(this.activity.getString(R.string.take_photo))) {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // The name is the current time's default Date text plus a fixed suffix, so captures
            // taken in different seconds get different files.
            File file = new File(externalStoragePublicDirectory, Calendar.getInstance().getTime() + "_MyCC.jpg");
            // Stored on the activity because the camera may return no data when an output location
            // is given; the camera gets the same file as a content Uri through the app's
            // FileProvider.
            this.activity.cameraImageUri = Uri.fromFile(file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The authority must match a FileProvider declared in the manifest as packageName +
            // ".provider". getUriForFile throws IllegalArgumentException if the file lies outside
            // that provider's configured paths.
            intent.putExtra("output", FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", file));
            this.activity.startActivityForResult(Intent.createChooser(intent, "Select Camera Picture"), 2);
        } else if (this.items[which].equals(this.activity.getString(R.string.take_video))) {
            this.activity.startActivityForResult(Intent.createChooser(new Intent("android.media.action.VIDEO_CAPTURE"), "Select File"), 4);
        } else if (this.items[which].equals(this.activity.getString(R.string.choose_from_gallery))) {
            // When multiSelect is true, the choice goes to the activity's photo picker. Otherwise
            // a single video is picked.
            if (this.multiSelect.booleanValue()) {
                this.activity.openPhotoPicker();
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("video/*");
                intent.addCategory("android.intent.category.OPENABLE");
                this.activity.startActivityForResult(intent, 3);
            } else {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("video/*");
                this.activity.startActivityForResult(intent, 3);
            }
        } else if (this.items[which].equals(this.activity.getString(R.string.cancel))) {
            // Only the cancel entry dismisses the dialog explicitly.
            dialog.dismiss();
        }
    }
}
