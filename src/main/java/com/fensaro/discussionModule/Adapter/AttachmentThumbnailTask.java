/*
 * Fills in one attachment row once it has been laid out, choosing what to show from the trimmed,
 * case-insensitive attachment_type. Image rows decode a local copy and scale it to the row width,
 * or ask Picasso for thumb_url when there is no local copy. Video rows use a frame taken from the
 * local file or a placeholder, and file and audio rows only set a type icon. Every row then shows
 * the download icon exactly when the local file is missing. The adapter creates one task per
 * getView call and posts it on the row layout, so the task runs on the UI thread after layout.
 */
package com.fensaro.discussionModule.Adapter;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaro.classroom.utill.CommonUtil;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.json.JSONObject;

class AttachmentThumbnailTask implements Runnable
{

    /**
     * Held only for its activity, which Picasso needs as a context.
     */
    final AttachmentAdapter adapter;
    final JSONObject attachment;
    final ImageView thumbnail;
    final TextView label;
    final ImageView typeIcon;
    /**
     * The expected local copy computed by the adapter; whether it exists decides between local and
     * remote content and whether the download icon shows.
     */
    final File attachmentFile;
    final LinearLayout pictureLayout;
    final LinearLayout attachmentLayout;
    final ImageView downloadIcon;

    /**
     * The row layout arrives as discussionAttachment and is stored as attachmentLayout, whose
     * width is read only when run executes.
     */
    AttachmentThumbnailTask (AttachmentAdapter adapter,
                             JSONObject attachment,
                             ImageView thumbnail,
                             TextView label,
                             ImageView typeIcon,
                             File attachmentFile,
                             LinearLayout discussionAttachment,
                             LinearLayout pictureLayout,
                             ImageView downloadIcon) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.thumbnail = thumbnail;
        this.label = label;
        this.typeIcon = typeIcon;
        this.attachmentFile = attachmentFile;
        this.pictureLayout = pictureLayout;
        this.attachmentLayout = discussionAttachment;
        this.downloadIcon = downloadIcon;
    }

    @Override
    public void run ()
    {
        // "image" and "images" are both treated as pictures.
        if (attachment.optString("attachment_type").trim().equalsIgnoreCase("image")
                || attachment.optString("attachment_type").trim().equalsIgnoreCase("images"))
        {

            // Picture rows show the image view and hide the text label.
            thumbnail.setVisibility(View.VISIBLE);
            label.setVisibility(View.GONE);
            typeIcon.setImageResource(R.drawable.ic_image_photo_album);


            if (attachmentFile.exists())
            {
                // Scale the local image to the row width
                // getWidth is 0 until the row has been laid out, which is why this task runs
                // posted.
                int width = attachmentLayout.getWidth();
                Bitmap image = CommonUtil.decodeBitmap(attachmentFile);
                CommonUtil.resizeToWidth(thumbnail, width, image);
                thumbnail.setImageBitmap(image);

            }
            else
            {
                // The remote load runs only when both attachment_url and attachment_file are
                // non-empty, yet the image it requests is thumb_url. Otherwise the image views
                // keep what the layout inflated.
                if (!TextUtils.isEmpty(attachment.optString("attachment_url")) && !TextUtils.isEmpty(attachment.optString("attachment_file")))
                {

                    RequestCreator rc = Picasso.with(adapter.activity).load(attachment.optString("thumb_url"));
                    rc.placeholder(R.drawable.ic_image_photo_album);
                    rc.error(R.drawable.ic_image_photo_album);
                    rc.centerCrop();
                    // fit waits until the target view has been measured and then resizes to it,
                    // and centerCrop fills that size by cropping.
                    rc.fit();
                    rc.into(thumbnail);
                }
            }

        }
        else if (attachment.optString("attachment_type").trim().equalsIgnoreCase("video"))
        {


            if (attachmentFile.exists())
            {
                thumbnail.setVisibility(View.VISIBLE);
                pictureLayout.setVisibility(View.GONE);
                // ThumbnailUtils returns null when it cannot extract a frame, which leaves the
                // view with no image.
                Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(attachmentFile.toString(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                thumbnail.setImageBitmap(bmThumbnail);
            }
            else
            {
                thumbnail.setImageResource(R.drawable.video_place);
                pictureLayout.setVisibility(View.GONE);
                thumbnail.setVisibility(View.VISIBLE);
            }
            typeIcon.setVisibility(View.VISIBLE);
            pictureLayout.setVisibility(View.VISIBLE);
            typeIcon.setImageResource(R.drawable.ic_video);

        }
        else if (attachment.optString("attachment_type").trim().equalsIgnoreCase("file"))
        {

            typeIcon.setVisibility(View.VISIBLE);
            pictureLayout.setVisibility(View.VISIBLE);
            typeIcon.setImageResource(R.drawable.ic_post_file);

        }
        else if (attachment.optString("attachment_type").trim().equalsIgnoreCase("audio"))
        {

            typeIcon.setVisibility(View.VISIBLE);
            pictureLayout.setVisibility(View.VISIBLE);
            typeIcon.setImageResource(R.drawable.ic_audio_new_small);

        }

        // Offer a download when no local copy exists
        if (!attachmentFile.exists())
        {
            // This step runs for every type, including unrecognised ones, which get no icon
            // changes above.
            downloadIcon.setVisibility(View.VISIBLE);
            downloadIcon.setImageResource(R.drawable.ic_download1);

        }
        else
        {
            downloadIcon.setVisibility(View.GONE);
        }

    }
}
