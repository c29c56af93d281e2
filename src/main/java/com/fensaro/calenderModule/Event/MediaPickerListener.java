/*
 * Handles a choice in AddEvent's media option list by matching the clicked label, not its index,
 * and launching the matching capture or picker for a result. Photo, gallery and video capture
 * requests use request codes 2, 3 and 4, which AddEvent's result handler must tell apart. The
 * cancel option only dismisses the dialog, and a label that matches none of the four does nothing.
 */
package com.fensaro.calenderModule.Event;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.school365.csi.R;

import java.io.File;

class MediaPickerListener implements DialogInterface.OnClickListener {
        final AddEvent activity;
        final Boolean useNewPicker;
        final CharSequence[] options;

        MediaPickerListener(AddEvent activityObj, CharSequence[] options, Boolean useNewPicker) {
            this.activity = activityObj;
            this.options = options;
            this.useNewPicker = useNewPicker;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            // "Take Photo" is compared with fixed text while the other options use string
            // resources, so the options array must hold exactly that text.
            if (options[i].equals("Take Photo")) {
                // The timestamped name gives each capture its own file; cameraUri is kept on the
                // activity because the camera writes the image to that file, which it gets as a
                // content Uri through the app's FileProvider.
                File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyCC_" + System.currentTimeMillis() + ".jpg");
                activity.cameraUri = Uri.fromFile(photoFile);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // "output" is the key behind MediaStore.EXTRA_OUTPUT, which tells the camera where
                // to write the full-size image.
                takePictureIntent.putExtra("output", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile));
                activity.startActivityForResult(Intent.createChooser(takePictureIntent, "Select Camera Picture"), 2);
            } else if (options[i].equals(activity.getString(R.string.take_video))) {
                Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                activity.startActivityForResult(Intent.createChooser(videoCaptureIntent, "Select File"), 4);
            } else if (options[i].equals(activity.getString(R.string.choose_from_gallery))) {
                // With useNewPicker the gallery choice goes to AddEvent.pickImages(); otherwise a
                // video picker opens, using ACTION_GET_CONTENT up to Android 4.3 and
                // ACTION_OPEN_DOCUMENT above it.
                if (useNewPicker) {
                    activity.pickImages();
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickIntent.setType("video/*");
                    pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.startActivityForResult(pickIntent, 3);
                } else {
                    Intent docIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    docIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    docIntent.setType("video/*");
                    activity.startActivityForResult(docIntent, 3);
                }
            } else if (options[i].equals(activity.getString(R.string.cancel))) {
                dialogInterface.dismiss();
            }
        }
    }
