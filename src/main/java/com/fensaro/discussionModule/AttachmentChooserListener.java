/*
 * Turns the choice made in the attachment dialog of the add-discussion screen into an action. The
 * choice is either a photo capture, a video capture or a gallery pick, each started for a result
 * on that activity. Cancel closes the dialog.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.school365.csi.R;

import java.io.File;

class AttachmentChooserListener implements DialogInterface.OnClickListener {

    final AddDiscussion discussion;
    /**
     * These are the labels shown in the dialog, indexed by the clicked position.
     */
    final CharSequence[] sequences;
    final Boolean useCustomGallery;

    AttachmentChooserListener(AddDiscussion discussion, CharSequence[] items, Boolean useCustomGallery) {
        this.discussion = discussion;
        this.sequences = items;
        this.useCustomGallery = useCustomGallery;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Matching is done on the label text, so the items must be built from these same string
        // resources. A label that matches none of them does nothing.
        if (sequences[item].equals(discussion.getString(R.string.take_photo))) {
            discussion.cameraUri = null;
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // The name uses the running attachmentCount, which is then raised so the next photo
            // gets its own file. For example, a count of 0 gives MyCC0.jpg and leaves the count at
            // 1.
            File image = new File(path, "MyCC" + discussion.attachmentCount + ".jpg");
            discussion.cameraUri = Uri.fromFile(image);
            discussion.attachmentCount++;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, discussion.createCameraImageUri());
            Intent chooser = Intent.createChooser(takePictureIntent, discussion.getString(R.string.select_camera_picture));

            // Request code 2 marks a photo result and 4 marks a video result in the activity's
            // result handling.
            discussion.startActivityForResult(chooser, 2);
        } else if (sequences[item].equals(discussion.getString(R.string.take_video))) {
            Intent media = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

            Intent chooser = Intent.createChooser(media, discussion.getString(R.string.select_video));

            discussion.startActivityForResult(chooser, 4);

        } else if (sequences[item].equals(discussion.getString(R.string.choose_from_gallery))) {
            // The same gallery label opens the image picker when useCustomGallery is true and the
            // video picker when it is false.
            if(useCustomGallery)
                discussion.pickImages();
            else
                discussion.pickVideos();
        } else if (sequences[item].equals(discussion.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
