/*
 * Acts on the choice in a media-source dialog by comparing the chosen label with string resources
 * for take photo, take video, choose from gallery and cancel. Each action starts an activity on
 * the GallerySelectPictures screen with its own request code: 2 for camera photo, 4 for video
 * capture, 3 for a picked video. Gallery picking goes to the screen's own file picker instead when
 * useCustomPicker is true. A label that matches none of these does nothing.
 */
package com.fensaro.galleryModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.school365.csi.R;

import java.io.File;

class PictureSourceDialogListener implements DialogInterface.OnClickListener {
    final GallerySelectPictures pictures;
    final CharSequence[] sourceOptions;
    final Boolean useCustomPicker;

    PictureSourceDialogListener(GallerySelectPictures pictures, CharSequence[] charSequenceArr, Boolean bool) {
        this.pictures = pictures;
        this.sourceOptions = charSequenceArr;
        this.useCustomPicker = bool;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        // The choice is matched by label text, not index, so the option order may change as long
        // as the labels come from these same string resources.
        if (this.sourceOptions[which].equals(this.pictures.getString(R.string.take_photo))) {
            // The file name uses the current time in milliseconds, so names are unique unless two
            // photos are started within the same millisecond.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyCC_" + System.currentTimeMillis() + ".jpg");
            // Kept on the activity so the result handler can find the file; the camera writes to
            // it instead of returning the image, and gets it as a content Uri through the app's
            // FileProvider.
            this.pictures.cameraUri = Uri.fromFile(file);
            // The camera writes the full image to the "output" location and does not return it in
            // the result.
            Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The authority is the package name plus ".provider". FileProvider.getUriForFile
            // throws IllegalArgumentException unless a provider with that authority is declared
            // and covers this directory.
            photoIntent.putExtra("output", FileProvider.getUriForFile(this.pictures, this.pictures.getPackageName() + ".provider", file));
            this.pictures.startActivityForResult(Intent.createChooser(photoIntent, this.pictures.getString(R.string.select_camera_picture)), 2);
            return;
        }
        if (this.sourceOptions[which].equals(this.pictures.getString(R.string.take_video))) {
            Intent videoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
            this.pictures.startActivityForResult(Intent.createChooser(videoIntent, this.pictures.getString(R.string.select_file)), 4);
            return;
        }
        if (this.sourceOptions[which].equals(this.pictures.getString(R.string.choose_from_gallery))) {
            if (this.useCustomPicker.booleanValue()) {
                this.pictures.showFilePicker();
                return;
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Intent galleryIntent = new Intent();
                galleryIntent.setType("video/*");
                galleryIntent.setAction("android.intent.action.GET_CONTENT");
                galleryIntent.addCategory("android.intent.category.OPENABLE");
                this.pictures.startActivityForResult(galleryIntent, 3);
                return;
            }
            Intent documentIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
            documentIntent.addCategory("android.intent.category.OPENABLE");
            documentIntent.setType("video/*");
            this.pictures.startActivityForResult(documentIntent, 3);
            return;
        }
        // Cancel only dismisses the dialog and starts nothing.
        if (this.sourceOptions[which].equals(this.pictures.getString(R.string.cancel))) {
            dialogInterface.dismiss();
        }
    }
}
