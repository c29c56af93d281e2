/*
 * Binds a JSONArray of attachment objects to an AdapterView, one row per array element. Delete
 * taps and preview taps go to two helper listeners, which reach back into this adapter's fields.
 * Each row reads the keys file_name, type, fromOnline and file_path; the numeric type picks the
 * preview loader and icon. The type string given at construction decides which screen's shared
 * state AttachmentDeleteListener edits. Replacing the array through updateAttachments or
 * setAttachments makes the list rebind.
 */
package com.fensaro.announcement.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachmentAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Package-visible so AttachmentDeleteListener can replace it after removing an element;
     * getCount reads its length live, so the row count follows any replacement.
     */
    JSONArray attachments;
    public LayoutInflater inflater = null;
    /**
     * Boxed; getView unboxes it, so it must hold a value before any row is bound.
     */
    Boolean editMode ;
    /**
     * The delete listener compares this case-insensitively with AddAnnouncement and
     * GallerySelectPictures; any other value takes its fromOnline branch.
     */
    String type ;
    OnAttachmentDeleteListener deleteListener ;
    OnAttachmentClickListener openListener ;
    private String logTag = "AdapterCustomiseUploadData";

    public AttachmentAdapter(Activity activity, JSONArray attachments, Boolean editMode, String type, OnAttachmentDeleteListener deleteListener , OnAttachmentClickListener openListener) {
        this.activity = activity;
        this.attachments = attachments;
        this.editMode = editMode;
        this.type = type ;
        this.deleteListener = deleteListener ;
        this.openListener = openListener;
        // Looked up once from the activity and reused for every row.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return attachments.length();
    }

    @Override
    public Object getItem(int position) {
        return attachments.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an element is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no state from an
        // earlier row carries over. With a null parent, the root's layout params from XML are not
        // applied.
        View vi = inflater.inflate(R.layout.announcement_attechament_adapter, null);
        ImageView thumbnail = vi.findViewById(R.id.ivElementAttechmentThumbnail);
        LinearLayout attachable = vi.findViewById(R.id.llElementAttechmentThumbnail);
        // This local view holds the preview of the row being bound. The listener
        // at the end of this method is set on that view.
        final ImageView attachmentImage = vi.findViewById(R.id.ivElementAttachment);
        TextView name = vi.findViewById(R.id.tvElementAttechmentName);
        ImageView delete = vi.findViewById(R.id.ivElementAttechmentDelete);


        // optJSONObject returns null when the element is not a JSON object.
        final JSONObject attachment = attachments.optJSONObject(position);

        // The delete listener gets the position and object as bound now, so it acts on this row's
        // element.
        delete.setOnClickListener(new AttachmentDeleteListener(this, position,attachment));

        // Name, preview and icon are filled only in edit mode; otherwise the row keeps its layout
        // defaults.
        if (editMode) {


            name.setText(attachment.optString("file_name"));
            // Type 1 loads with Picasso at 512x512. A fromOnline value of no treats file_path as a
            // local File, and any other value passes it to Picasso as a string.
            if (attachment.optInt("type") == 1) {
                Log.e(logTag, "getView: Image");
                if(attachment.optString("fromOnline").equalsIgnoreCase("no"))
                {
                    RequestCreator request = Picasso.with(activity).load(new File(attachment.optString("file_path")));
                    request.resize(512,512);
                    request.into(attachmentImage);

                }
                else {
                    RequestCreator request = Picasso.with(activity).load(attachment.optString("file_path"));
                    request.resize(512,512);
                    request.into(attachmentImage);
                }
                attachmentImage.setVisibility(View.VISIBLE);
                thumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (attachment.optInt("type") == 2) {
                Log.e(logTag, "getView: Video");
                // Type 2 loads its preview with Glide from file_path as given.
                com.bumptech.glide.Glide.with(activity).load(attachment.optString("file_path")).into(attachmentImage);
                attachmentImage.setVisibility(View.VISIBLE);
                thumbnail.setImageResource(R.drawable.ic_video);
            } else if (attachment.optInt("type") == 3) {
                Log.e(logTag, "getView: DOC");

                // Types 3 and 4 hide the preview and show only an icon. Type values other than 1
                // to 4 leave the row's views untouched.
                attachmentImage.setVisibility(View.GONE);
                thumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (attachment.optInt("type") == 4) {
                Log.e(logTag, "getView: Audio");
                attachmentImage.setVisibility(View.GONE);
                thumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }
        }


        // Attached in every case, but a preview set to GONE receives no taps.
        attachmentImage.setOnClickListener(new AttachmentOpenListener(this, position,attachment));
        return vi;
    }

    /**
     * Stores the given array as is and asks the AdapterView to rebind; setAttachments does the
     * same.
     */
    public void updateAttachments(JSONArray attachments){
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    public void setAttachments(JSONArray attachments){
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    /**
     * Called by the delete listener for fromOnline yes attachments on screens other than the two
     * named ones; the second argument receives the file_name value.
     */
    public interface OnAttachmentDeleteListener {
         void onAttachmentDelete(int position , String  attacment_id) ;
    }

    /**
     * Receives the tapped row's position, file_name and file_path.
     */
    public interface OnAttachmentClickListener {
         void onAttachmentClick(int position , String fileName , String  IMAGE_URL) ;
    }
}
