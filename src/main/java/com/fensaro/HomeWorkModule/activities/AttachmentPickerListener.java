/*
 * Handles a choice in the attachment source dialog by comparing the tapped label with localized
 * strings for taking a photo, recording a video, picking from the gallery or cancelling. The
 * options array must list the dialog's labels in the same order, since item indexes into it. Photo
 * and video results return to the activity with request codes 2 and 4.
 */
package com.fensaro.HomeWorkModule.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.school365.csi.R;

import java.io.File;

class AttachmentPickerListener implements DialogInterface.OnClickListener {

    final HomeWorkAttachmentActivity activity;
    final CharSequence[] options;
    final boolean useAltGallery;

    AttachmentPickerListener(HomeWorkAttachmentActivity activity, CharSequence[] options, boolean useAltGallery) {
        this.activity = activity;
        this.options = options;
        this.useAltGallery = useAltGallery;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (options[item].equals(activity.getString(R.string.take_photo))) {
            // cameraUri points at a new file in the public DCIM folder named after selectedCount,
            // which is then incremented so the next photo gets a new name; for example, count 3
            // gives MyCC3.jpg.
            activity.cameraUri = null;
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File temporaryFile = new File(storageDir, "MyCC" + activity.selectedCount + ".jpg");
            activity.cameraUri = Uri.fromFile(temporaryFile);
            activity.selectedCount++;

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture output location comes from activity.initContexts(), not directly from
            // cameraUri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.initContexts());
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_camera_picture)), 2);
        } else if (options[item].equals(activity.getString(R.string.take_video))) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_video)), 4);
        } else if (options[item].equals(activity.getString(R.string.choose_from_gallery))) {
            if (!useAltGallery) {
                activity.pickPhotos();
            } else {
                activity.pickFiles();
            }
        } else if (options[item].equals(activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
