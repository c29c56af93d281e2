/*
 * Turns the choice made in the attachment dialog of the discussion details screen into an action.
 * The choice is a photo capture, a video capture or a gallery pick, each started for a result on
 * that activity with its own request code. Cancel closes the dialog. Matching is done on the label
 * text, so the item array must be built from the same string resources.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.school365.csi.R;

import java.io.File;

class DetailsAttachmentChooserListener implements DialogInterface.OnClickListener {

    final DiscussionDetails details;
    final CharSequence[] sequences;
    final Boolean useCustomGallery;

    DetailsAttachmentChooserListener(DiscussionDetails details, CharSequence[] items, Boolean useCustomGallery) {
        this.details = details;
        this.sequences = items;
        this.useCustomGallery = useCustomGallery;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (sequences[item].equals(details.getString(R.string.take_photo))) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // The file name is fixed, so each new photo overwrites the previous MyCC.jpg in DCIM.
            File image = new File(path, "MyCC.jpg");
            details.cameraUri = Uri.fromFile(image);

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // details keeps the file Uri for the photo's path; the camera gets the same file as a
            // content Uri through the app's FileProvider.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(details, details.getPackageName() + ".provider", image));
            Intent chooser = Intent.createChooser(takePictureIntent, details.getString(R.string.select_camera_picture));

            // Request code 1 marks a photo result, 3 a recorded video and 4 a video picked from
            // storage.
            details.startActivityForResult(chooser, 1);
        } else if (sequences[item].equals(details.getString(R.string.take_video))) {

            Intent media = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

            Intent chooser = Intent.createChooser(media, details.getString(R.string.select_file));

            details.startActivityForResult(chooser, 3);
        } else if (sequences[item].equals(details.getString(R.string.choose_from_gallery))) {
            // With useCustomGallery true, the gallery label opens the photo picker; otherwise it
            // opens a video document picker.
            if (useCustomGallery)
                details.openPhotoPicker();
            else {
                // ACTION_OPEN_DOCUMENT exists only from API 19, so API 18 and below fall back to
                // ACTION_GET_CONTENT. Both ask for openable video files.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    details.startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("video/*");
                    details.startActivityForResult(intent, 4);
                }
            }
        } else if (sequences[item].equals(details.getString(R.string.cancel))) {
            dialog.dismiss();;
        }
    }
}
