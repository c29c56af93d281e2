/*
 * Acts on a choice in the media picker dialog by comparing the tapped label with string resources.
 * The camera choice prepares a file URI in DCIM and starts image capture with request code 2. The
 * video choice starts video capture with request code 4. The gallery choice picks one or several
 * images depending on multiple, and the cancel choice closes the dialog.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.school365.csi.R;

import java.io.File;

class MediaChooserClickListener implements DialogInterface.OnClickListener {
    final AddFilesForStoreActivity activity;
    final CharSequence[] items;
    final Boolean multiple;

    MediaChooserClickListener(AddFilesForStoreActivity activity,
                              CharSequence[] items,
                              Boolean multiple) {
        this.activity = activity;
        this.items = items;
        this.multiple = multiple;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Matching is done by label text, so the items must hold exactly these resource strings;
        // any other label does nothing.
        if (items[item].equals(activity.getString(R.string.take_photo))) {
            activity.imageUri = null;
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // attachmentCount gives each photo its own file name, for example MyCC0.jpg and then
            // MyCC1.jpg.
            File file = new File(storageDir, "MyCC" + activity.attachmentCount + ".jpg");
            activity.imageUri = Uri.fromFile(file);
            activity.attachmentCount++;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.initContexts());
            // The request codes 2 and 4 let the activity's result handling tell photo and video
            // returns apart.
            activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(R.string.select_camera_picture)), 2);
        } else if (items[item].equals(activity.getString(R.string.take_video))) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(R.string.select_video)), 4);

        } else if (items[item].equals(activity.getString(R.string.choose_from_gallery))) {
            if (multiple) {
                activity.pickImages();

            } else {
                activity.pickSingleImage();
            }

        } else if (items[item].equals(activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
