/*
 * Handles a choice from an attachment dialog by matching the chosen label against string resources
 * for take photo, take video, choose from gallery and cancel. Each capture or pick starts an
 * activity for result with its own request code (2 for photo, 4 for video, 3 for a gallery file)
 * so the activity can tell the results apart, and a gallery pick can go to the activity's own
 * picker instead. A label that matches none of the four does nothing.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.school365.csi.R;

import java.io.File;
import java.util.Calendar;

class AttachmentOptionListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;
    final CharSequence[] options;
    final Boolean useCustomPicker;

    AttachmentOptionListener(AddAnnouncementActivity addAnnouncementActivity, final CharSequence[] options, Boolean useCustomPicker) {
        this.activity = addAnnouncementActivity;
        this.options = options;
        this.useCustomPicker = useCustomPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Comparing labels rather than item positions lets the options array come in any order or
        // leave options out.
        if (options[item].equals(activity.getString(R.string.take_photo))) {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            // The name is the current Date's toString plus a fixed suffix, so captures made in
            // different seconds get different files.
            File newFile = new File(folder,
                    Calendar.getInstance().getTime() + "_MyCC.jpg");

            // Kept on the activity because the camera writes the image to this file instead of
            // returning it; the camera gets the same file as a content Uri through the app's
            // FileProvider.
            activity.photoUri = Uri.fromFile(newFile);
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", newFile));
            // Request code 2 marks the result as a camera photo written to photoUri's file.
            activity.startActivityForResult(Intent.createChooser(takePicture, "Select Camera Picture"), 2);

        } else if (options[item].equals(activity.getString(R.string.take_video))) {

            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            activity.startActivityForResult(
                    Intent.createChooser(takeVideoIntent, "Select File"),
                    4);


        } else if (options[item].equals(activity.getString(R.string.choose_from_gallery))) {

            // Must not be null, because the Boolean is unboxed here.
            if (useCustomPicker) {
                activity.pickImages();

            } else {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("video/*");
                    activity.startActivityForResult(intent, 3);
                }
            }


        } else if (options[item].equals(activity.getString(R.string.cancel))) {

            dialog.dismiss();

        }
    }
}
