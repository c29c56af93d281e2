/*
 * Turns the user's choice in the attachment source dialog into an action on the attendance
 * attachment activity. The chosen option is matched by its display text against the activity's
 * string resources, so the options array must hold those exact strings. Taking a photo or a video
 * starts a chooser for a result, and choosing from the gallery calls one of the activity's two
 * image pickers. An option that matches none of the four strings does nothing.
 */
package com.fensaro.calenderModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.school365.csi.R;

import java.io.File;

class AttachmentSourceDialogListener implements DialogInterface.OnClickListener {
    final AttendanceAttachmentActivity activity;
    final Boolean galleryAllowed;
    final CharSequence[] options;

    AttachmentSourceDialogListener(AttendanceAttachmentActivity activity, CharSequence[] charSequenceArr, Boolean bool) {
        this.activity = activity;
        this.options = charSequenceArr;
        this.galleryAllowed = bool;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (this.options[item].equals(this.activity.getString(R.string.take_photo))) {
            this.activity.photoUri = null;
            // The file name uses the current pendingPosition, so position 3 gives "MyCC3.jpg" in
            // the public DCIM folder.
            File outputMediaFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyCC" + this.activity.pendingPosition + ".jpg");
            this.activity.photoUri = Uri.fromFile(outputMediaFile);
            // Incremented after the name is built, so the next photo gets the next number and does
            // not reuse this file name.
            this.activity.pendingPosition = this.activity.pendingPosition + 1;
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The capture output location comes from the activity's createCameraImageUri, not from
            // the photoUri set above.
            cameraIntent.putExtra("output", this.activity.createCameraImageUri());
            // Request code 2 marks a photo result and 4 marks a video result when the activity's
            // result callback receives them.
            this.activity.startActivityForResult(Intent.createChooser(cameraIntent, this.activity.getString(R.string.select_camera_picture)), 2);
        } else if (this.options[item].equals(this.activity.getString(R.string.take_video))) {
            this.activity.startActivityForResult(Intent.createChooser(new Intent("android.media.action.VIDEO_CAPTURE"), this.activity.getString(R.string.select_video)), 4);
        } else if (this.options[item].equals(this.activity.getString(R.string.choose_from_gallery))) {
            // galleryAllowed is a boxed Boolean, so a null value here throws NullPointerException
            // on unboxing.
            if (this.galleryAllowed.booleanValue()) {
                this.activity.pickImagesWithLimit();
            } else {
                this.activity.pickImages();
            }
        } else if (this.options[item].equals(this.activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
