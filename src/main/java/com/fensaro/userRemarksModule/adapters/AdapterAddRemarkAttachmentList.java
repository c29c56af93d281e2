/*
 * Shows a JSONArray of attachment objects as RecyclerView rows, reading the keys file_name, type,
 * fromOnline and file_path from each entry. Each bind attaches two handlers built from the
 * adapter, the row position and that row's JSONObject. The delete icon gets
 * AddRemarkAttachmentClickListener, which removes entries according to source. The image gets
 * AttachmentOpenClickListener, which hands the name and path to downloadListener. Those handlers
 * read and replace the package-visible fields source, attachments and showDetails, and call the
 * listeners directly, so these fields are state shared with them.
 */
package com.fensaro.userRemarksModule.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

// source tells which screen uses the adapter, e.g. GallerySelectPictures or AddAnnouncement

public class AdapterAddRemarkAttachmentList extends RecyclerView.Adapter<AdapterAddRemarkAttachmentList.AttachmentViewHolder> {

    public static LayoutInflater inflater = null;
    /**
     * Compared case-insensitively by the delete handler against "AddAnnouncement" and
     * "GallerySelectPictures"; any other value takes its fallback branch.
     */
    String source = "";
    JSONArray attachments;
    /**
     * Unboxed when tested, so it must not be null; when false, the delete handler records
     * attachment_id instead of removing a type entry.
     */
    Boolean showDetails;
    private String tag = "AdapterCustomiseUploadData";
    private Activity activity;
    AttachmentDownloadListener downloadListener;
    AttachmentPreviewListener previewListener;

    public AdapterAddRemarkAttachmentList(Activity activityContext, JSONArray attachments, Boolean showDetails, String source,AttachmentPreviewListener previewListener,AttachmentDownloadListener downloadListener) {
        activity = activityContext;
        this.attachments = attachments;
        this.showDetails = showDetails;
        this.source = source;
        this.previewListener=previewListener;
        this.downloadListener=downloadListener;
        inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    /**
     * Every entry must be a JSONObject, since optJSONObject gives null otherwise and the reads
     * below would throw; a missing type reads as 0 and matches no branch, leaving recycled views
     * as they were.
     */
    @Override
    public void onBindViewHolder(@NonNull final AttachmentViewHolder holder, final int position) {
        final JSONObject attachment;
        attachment = attachments.optJSONObject(position);
        holder.deleteButton.setOnClickListener(new AddRemarkAttachmentClickListener(this,position,attachment));
        if (showDetails) {
            holder.nameText.setText(attachment.optString("file_name"));
            if (attachment.optInt("type") == 1) {
                Log.e(tag, "getView: Image");
                // "no" means file_path is a local file, loaded through a file Uri; any other value
                // passes file_path to Glide as a plain string.
                if (attachment.optString("fromOnline").equalsIgnoreCase("no")) {
                    com.bumptech.glide.Glide.with(activity).load(Uri.fromFile(new File(attachment.optString("file_path")))).into(holder.attachmentImage);
                } else com.bumptech.glide.Glide.with(activity).load(attachment.optString("file_path")).into(holder.attachmentImage);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (attachment.optInt("type") == 2) {
                Log.e(tag, "getView: Video");
                // Videos always load file_path as a string, whatever fromOnline holds.
                com.bumptech.glide.Glide.with(activity).load(attachment.optString("file_path")).into(holder.attachmentImage);
                holder.attachmentImage.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageResource(R.drawable.ic_video);
            } else if (attachment.optInt("type") == 3) {
                Log.e(tag, "getView: DOC");

                // Documents and audio hide the image and show only the type icon.
                holder.attachmentImage.setVisibility(View.GONE);
                holder.thumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (attachment.optInt("type") == 4) {
                Log.e(tag, "getView: Audio");
                holder.attachmentImage.setVisibility(View.GONE);
                holder.thumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }
        }
        // Set whether or not details are shown, so tapping the image always reaches
        // downloadListener.
        holder.attachmentImage.setOnClickListener(new AttachmentOpenClickListener(this,position,attachment));
    }
    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_remark_attechament_adapter, parent, false);
        return new AttachmentViewHolder(view);
    }
    /**
     * Replaces the array reference and redraws every row, so handlers bound earlier get fresh
     * positions.
     */
    public void refreshAttachments(JSONArray attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // attachments must be non-null here.
        return attachments.length();
    }
    /**
     * Same effect as refreshAttachments; the delete handler calls this one.
     */
    public void setAttachments(JSONArray attachment) {
        this.attachments = attachment;
        notifyDataSetChanged();
    }

    /**
     * Called by the delete handler, in its fallback branch, for attachments whose fromOnline is
     * "yes".
     */
    public interface AttachmentPreviewListener {
        void onPreview(int pos,String fileName);
    }

    /**
     * Called when a row's image is tapped, with that row's file_name and file_path.
     */
    public interface AttachmentDownloadListener {
        void onDownload(int pos,String fileName,String downloadURL);
    }


    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        LinearLayout thumbnailContainer;
        ImageView attachmentImage;
        TextView nameText;
        ImageView deleteButton;

        View root;

        public AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivElementAttechmentThumbnail);
            thumbnailContainer = itemView.findViewById(R.id.llElementAttechmentThumbnail);
            attachmentImage = itemView.findViewById(R.id.ivElementAttachment);
            nameText = itemView.findViewById(R.id.tvElementAttechmentName);
            deleteButton = itemView.findViewById(R.id.ivElementAttechmentDelete);
            root=itemView;
        }


    }
}
