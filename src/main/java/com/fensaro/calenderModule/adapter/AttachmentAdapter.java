/*
 * Renders a JSON array of attachment objects as list rows, each showing a name, a type icon, a
 * preview where one can be built, and a delete icon. The isEventMode flag picks one of two record
 * shapes. Event mode reads a numeric type and a local file_path, and decodes image and video
 * previews from disk. The other mode reads a string type and loads image previews from
 * attachment_url through Picasso. In that mode the hosting activity decides whether delete is
 * hidden and whether a row click opens the attachment. refreshItems and setItems swap the backing
 * array and trigger a redraw.
 */
package com.fensaro.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensaro.calenderModule.EventDetails;
import com.fensaro.discussionModule.DiscussionDetails;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachmentAdapter extends BaseAdapter {
    /**
     * Tag for the Log.e calls in getView.
     */
    String logTag = "AdapterCustomiseUploadData";
    Activity activity;
    /**
     * Chooses the record shape in getView: true means numeric type 1 to 4 with file_path, false
     * means a string type with attachment_url.
     */
    Boolean isEventMode;
    JSONArray attachments;
    /**
     * Compared case-insensitively with "EventDetails" for image rows, so it must be non-null
     * whenever a non-event-mode list holds an image.
     */
    String screenName;
    public LayoutInflater inflater;
    /**
     * Static, so it is shared by every instance. getView reassigns it for each row, so it always
     * refers to the preview view of the row built most recently.
     */
    public static ImageView previewImage;

    /***
     * This Constructor Add Activity and JSON Array
     *
     * @param activity
     * @param attachments
     */
    public AttachmentAdapter(Activity activity, JSONArray attachments, Boolean isEventMode, String screenName) {
        this.activity = activity;
        this.attachments = attachments;
        this.isEventMode = isEventMode;
        this.screenName = screenName;

        // Fetched once from the activity and reused by every getView call.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /***
     * @return Attachments Array Length
     */
    @Override
    public int getCount() {
        // attachments must be non-null, because length() is called on it directly.
        return attachments.length();
    }

    /**************
     * @param position
     * @return JSON Object
     **********/
    @Override
    public Object getItem(int position) {
        // optJSONObject returns null when the index is out of range or the element is not an
        // object.
        return attachments.optJSONObject(position);
    }

    /*****************
     * @param position
     * @return Get Current position id
     ****************/
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated with no parent on every call; convertView is not reused, so each
        // row starts from the layout's defaults.
        View vi = inflater.inflate(R.layout.element_attechment, null);

        ImageView ivElementAttechmentThumbnail = (ImageView) vi.findViewById(R.id.ivElementAttechmentThumbnail);
        LinearLayout llElementAttechmentThumbnail = (LinearLayout) vi.findViewById(R.id.llElementAttechmentThumbnail);
        previewImage = (ImageView) vi.findViewById(R.id.ivElementAttachment);
        TextView tvElementAttechmentName = (TextView) vi.findViewById(R.id.tvElementAttechmentName);
        ImageView ivElementAttechmentDelete = (ImageView) vi.findViewById(R.id.ivElementAttechmentDelete);

        // Every element must be a JSONObject; a null here would make the optString and optInt
        // calls below throw.
        final JSONObject attachment = attachments.optJSONObject(position);

        // The delete listener gets the adapter, this row's index and its record.
        ivElementAttechmentDelete.setOnClickListener(new AttachmentToggleListener(this, position, attachment));
        if (isEventMode) {
            tvElementAttechmentName.setText(attachment.optString("file_name"));
            if (attachment.optInt("type") == 1) {
                Log.e(logTag, "getView: Image");
                // Decodes the whole file, then extractThumbnail scales and centre-crops it to
                // 512x512, so a 2048x1024 photo keeps its central 1024x1024 square scaled down to
                // 512x512.
                Bitmap bmp = BitmapFactory.decodeFile(attachment.optString("file_path"));
                Bitmap smallerImage = ThumbnailUtils.extractThumbnail(bmp, 512, 512);
                previewImage.setImageBitmap(smallerImage);
                previewImage.setVisibility(View.VISIBLE);
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (attachment.optInt("type") == 2) {
                Log.e(logTag, "getView: Video");
                // Builds a full-screen-kind frame thumbnail from the local video path.
                previewImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(new File(attachment.optString("file_path")).getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
                previewImage.setVisibility(View.VISIBLE);
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
            } else if (attachment.optInt("type") == 3) {
                Log.e(logTag, "getView: DOC");
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (attachment.optInt("type") == 4) {
                Log.e(logTag, "getView: Audio");
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }
        } else {
            tvElementAttechmentName.setText(attachment.optString("file_name"));
            // Trimmed and case-insensitive, so " Images " and "image" both count as images.
            if (attachment.optString("type").trim().equalsIgnoreCase("image") || attachment.optString("type").trim().equalsIgnoreCase("images")) {
                if(screenName.equalsIgnoreCase("EventDetails")){
                    // On the event details screen the small icon column is removed for images,
                    // leaving only the large preview.
                    llElementAttechmentThumbnail.setVisibility(View.GONE);
                }
                // Picasso shows the placeholder while loading and the error drawable if the load
                // fails; into() completes asynchronously after this row has been returned.
                RequestCreator creator = Picasso.with(activity).load(attachment.optString("attachment_url").trim());
                creator.placeholder(ContextCompat.getDrawable(activity, R.drawable.image_place));
                creator.error(ContextCompat.getDrawable(activity, R.drawable.action_done));
                creator.into(previewImage);
                previewImage.setVisibility(View.VISIBLE);
                Log.e(logTag, "getView: Album2");
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (attachment.optString("type").trim().equalsIgnoreCase("video")) {
                Log.e(logTag, "getView: Video2");
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
            } else if (attachment.optString("type").trim().equalsIgnoreCase("file")) {
                Log.e(logTag, "getView: File2");
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (attachment.optString("type").trim().equalsIgnoreCase("audio")) {
                Log.e(logTag, "getView: Audio 2");
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }
            // The delete icon is hidden on both details screens, where the list is only viewed.
            if (activity instanceof EventDetails || activity instanceof DiscussionDetails) {
                ivElementAttechmentDelete.setVisibility(View.GONE);
            }

            if (activity instanceof EventDetails) {
                // Only rows on EventDetails open their attachment on click; other screens leave
                // the row unclickable.
                vi.setOnClickListener(new AttachmentOpenListener(this, attachment));
            }
        }
        return vi;
    }


    /**************
     * Method : refreshItems
     * Refresh the attachments array and refresh listview
     **************/
    public void refreshItems(JSONArray attachments) {
        // Replaces the array reference, and notifyDataSetChanged makes the list ask for every row
        // again.
        this.attachments = attachments;
        this.notifyDataSetChanged();
    }

    /*****
     * replace the attachment array and refresh listview
     */
    public void setItems(JSONArray attachments) {
        // Does the same as refreshItems: swaps the array reference and redraws.
        this.attachments = attachments;
        this.notifyDataSetChanged();
    }
}
