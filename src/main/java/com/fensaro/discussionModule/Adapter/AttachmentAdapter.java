/*
 * Shows the attachments of a JSON array as list rows. Each getView call inflates a new row and
 * sets its label text. It then works out where a downloaded copy of the attachment would be
 * stored, and posts an AttachmentThumbnailTask on the row. That task sets the icons, thumbnail and
 * download icon after the row has a width. The adapter keeps a reference to the array it was
 * given, so a later refresh reads the array's current contents.
 */
package com.fensaro.discussionModule.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaro.classroom.utill.CommonUtil;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachmentAdapter extends BaseAdapter
{
    /**
     * Backing data; the row count and every item come straight from it, one row per element.
     */
    JSONArray attachments;
    Activity activity;
    public LayoutInflater inflater = null;

    public AttachmentAdapter(Activity c, JSONArray _attachments)
    {
        activity = c;
        attachments = _attachments;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return attachments.length();
    }

    public Object getItem(int position)
    {

        // optJSONObject returns null for an index that holds a non-object value.
        return attachments.optJSONObject(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is not used, so each row gets its
        // own views and its own posted task.
        final View view = inflater.inflate(R.layout.element_discussion_attechment, null);
        final ImageView thumbnail = (ImageView) view.findViewById(R.id.ivElementAttechmentThumbnail);
        final ImageView typeIcon = (ImageView) view.findViewById(R.id.ivElementAttachment);
        final TextView label = (TextView) view.findViewById(R.id.tvElementAttechmentName);
        final LinearLayout pictureLayout = (LinearLayout) view.findViewById(R.id.llElementAttachmentPicture);
        final LinearLayout discussionAttachment = (LinearLayout) view.findViewById(R.id.llElementDiscussionAttachment);
        final ImageView downloadIcon = (ImageView) view.findViewById(R.id.ivElementAttechmentDelete);

        final JSONObject attachment = attachments.optJSONObject(position);

        // Audio rows get a fixed label instead of the display name; the type is trimmed and
        // compared without case, so " Audio " also matches.
        if (attachment.optString("attachment_type").trim().equalsIgnoreCase("audio"))
            label.setText("AUDIO FILE");
        else
            label.setText(attachment.optString("file_name_display"));

        // The expected local copy is the download base path, then the posted_by preference and
        // "/", then attachment_file. For example, posted_by "u1" and file "a.jpg" give base +
        // "u1/a.jpg". The task checks whether this file exists to choose between local and remote
        // content.
        String commentPath = CommonUtil.getDownloadBasePath() + PrefsHelper.get("posted_by", "") + "/";
        final File commentDir = new File(commentPath);
        final File attachmentFile = new File(commentDir, attachment.optString("attachment_file"));

        // Fill in the views once the row has been laid out and has a width
        discussionAttachment.post(new AttachmentThumbnailTask(this, attachment,
                typeIcon,
                label,
                thumbnail,
                attachmentFile,
                discussionAttachment,
                pictureLayout,
                downloadIcon));

        return view;
    }






}
