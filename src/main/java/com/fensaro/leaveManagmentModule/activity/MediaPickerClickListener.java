/*
 * Acts on the option picked in a FacultyApplyLeaveActivity list dialog. It compares the picked
 * label with string resources and starts camera capture (request code 2), video capture (4) or a
 * video picker (3), or dismisses on cancel. A label that matches none of them does nothing.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.school365.csi.R;

import java.io.File;

class MediaPickerClickListener implements DialogInterface.OnClickListener {

    final FacultyApplyLeaveActivity activity;
    final CharSequence[] options;
    final Boolean useGalleryFallback;

    MediaPickerClickListener(FacultyApplyLeaveActivity activity, CharSequence[] items, Boolean useDeviceGalleryInsteadOfCustomPicker) {
        this.activity = activity;
        this.options = items;
        this.useGalleryFallback = useDeviceGalleryInsteadOfCustomPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Matching is by text, not by index, so each entry in options must equal one of these
        // resource strings exactly.
        if (options[item].equals(activity.getString(R.string.take_photo))) {
            // The photo goes to the public DCIM folder, named after the current time in
            // milliseconds followed by "_leave.jpg".
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String strLongTime = String.valueOf(System.currentTimeMillis());
            File file = new File(path, strLongTime + "" + "" + "_leave.jpg");
            // Stored on the activity before launch so the handler for request code 2 can find the
            // file the camera writes; the camera gets the same file as a content Uri through the
            // app's FileProvider.
            activity.cameraUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            activity.startActivityForResult(Intent.createChooser(intent, "Select Camera Picture"), 2);
        } else if (options[item].equals(activity.getString(R.string.take_video))) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            activity.startActivityForResult(Intent.createChooser(intent, "Select File"), 4);

        } else if (options[item].equals(activity.getString(R.string.choose_from_gallery))) {
            // When the flag is true, the activity's own openPhotoPicker is used instead of a
            // system picker.
            if (useGalleryFallback) {
                activity.openPhotoPicker();
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                activity.startActivityForResult(intent, 3);

            } else {
                @SuppressLint("InlinedApi") Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
                activity.startActivityForResult(intent, 3);
            }
        } else if (options[item].equals(activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
