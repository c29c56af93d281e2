/*
 * Shows announcement media attachments as a RecyclerView list and picks a preview from each file's
 * extension: image thumbnails load through Picasso, video previews through Glide, and PDF,
 * document and audio files get fixed icons. Each bind first resets the recycled holder to the view
 * state it captured when it was created, then applies the branch for the extension. Image, video,
 * PDF and document binds append a DownloadFileModel to downloadFiles. Every row gets an
 * AttachmentClickListener that hands that list and the row position to AppUtils.openAttachment.
 */
package com.fensaro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AnnouncementListModel;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter2 extends RecyclerView.Adapter<AttachmentAdapter2.AttachmentViewHolder> {

    /**
     * Holds the row views, plus the name visibility, name text and thumbnail padding read from the
     * freshly inflated layout, so that onBindViewHolder can restore them before each rebind.
     */
    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnailImage;
        ImageView typeIcon;
        LinearLayout imageContainer;

        TextView nameText;
        CardView card;

        View rootView;

        int defaultNameVisibility;
        CharSequence defaultNameText;
        int defaultPadLeft, defaultPadTop, defaultPadRight, defaultPadBottom;

        public AttachmentViewHolder(View itemView) {
            super(itemView);

            thumbnailImage = (ImageView)itemView.findViewById(R.id.thumbAttachmentImage);
            typeIcon = (ImageView)itemView.findViewById(R.id.thumbAttachmentTypeIcon);
            imageContainer = (LinearLayout)itemView.findViewById(R.id.imageContainer);

            nameText = (TextView)itemView.findViewById(R.id.txtAttechmentName);
            card = (CardView)itemView.findViewById(R.id.attechmentCard);

            rootView = itemView;

            // These are read here, before any bind has changed the views, so they are the layout's
            // own values.
            defaultNameVisibility = nameText.getVisibility();
            defaultNameText = nameText.getText();
            defaultPadLeft = thumbnailImage.getPaddingLeft();
            defaultPadTop = thumbnailImage.getPaddingTop();
            defaultPadRight = thumbnailImage.getPaddingRight();
            defaultPadBottom = thumbnailImage.getPaddingBottom();
        }
    }

    Context context;

    private List<AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean> media = new ArrayList<>();

    /**
     * Items are copied into the adapter's own list. Adding to or removing from the caller's list
     * afterwards does not change what is shown, but the item objects themselves are shared.
     */
    public AttachmentAdapter2(Context context, List<AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean> media) {

        this.context = context;

        this.media.clear();
        downloadFiles.clear();

        this.media.addAll(media);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View attachmentItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcement_list_attachment, parent, false);

        return new AttachmentViewHolder(attachmentItemLayoutView);
    }

    /**
     * Filled during binding, not at construction. Entries appear only as rows are bound, and each
     * bind of a matching row appends another entry.
     */
    ArrayList<DownloadFileModel> downloadFiles = new ArrayList<>();

    @Override
    public void onBindViewHolder(final AttachmentViewHolder holder, final int position) {

        String mediaPath = media.get(position).getPath();

        // ext comes from the file name that URLUtil guesses from the path, and it is what gets
        // stored in DownloadFileModel. extType, which picks the branch below, comes from the raw
        // path.
        String getFileName = URLUtil.guessFileName(mediaPath, null, null);
        String ext = AppUtils.getFileExtension(getFileName);
        String extType = AppUtils.getFileExtension(media.get(position).getPath());

        // The reset is needed because holders are recycled. A holder last used for a PDF row has a
        // visible name and padding of 25,10,25,35, and without the reset an image row reusing it
        // would keep both.
        holder.nameText.setVisibility(holder.defaultNameVisibility);
        holder.nameText.setText(holder.defaultNameText);
        holder.thumbnailImage.setPadding(holder.defaultPadLeft, holder.defaultPadTop,
                holder.defaultPadRight, holder.defaultPadBottom);

        // Comparisons ignore case, so "photo.JPG" takes this branch. An extension outside every
        // list below matches no branch, keeps the reset defaults and adds nothing to
        // downloadFiles.
        if (extType.equalsIgnoreCase("jpg") || extType.equalsIgnoreCase("png")
                || extType.equalsIgnoreCase("jpeg") || extType.equalsIgnoreCase("gif")
                || extType.equalsIgnoreCase("eps") || extType.equalsIgnoreCase("bmp")
                || extType.equalsIgnoreCase("tif") || extType.equalsIgnoreCase("tiff")) {

            // The image icon goes on typeIcon, while the picture itself, resized to 60 by 60,
            // loads into thumbnailImage.
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_image_new);
            requestCreator.placeholder(R.drawable.ic_image_new);
            requestCreator.into(holder.typeIcon);

            RequestCreator thumbnailCreator = Picasso.with(context).load(media.get(position).getPath());
            thumbnailCreator.resize(60,60);
            thumbnailCreator.into(holder.thumbnailImage);
            holder.card.setVisibility(View.VISIBLE);
            downloadFiles.add(new DownloadFileModel(getFileName, "", ext, mediaPath));
        }
        else if (extType.equalsIgnoreCase("avi") || extType.equalsIgnoreCase("flv")
                || extType.equalsIgnoreCase("wmv") || extType.equalsIgnoreCase("mov")
                || extType.equalsIgnoreCase("mp4") || extType.equalsIgnoreCase("mpg")
                || extType.equalsIgnoreCase("mpeg") || extType.equalsIgnoreCase("3g2")
                || extType.equalsIgnoreCase("flv") || extType.equalsIgnoreCase("3gp")) {

            // The video path is handed to Glide for the thumbnail, and typeIcon gets the video
            // icon.
            Glide.with(context).load(media.get(position).getPath()).into(holder.thumbnailImage);

            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_video_new);
            requestCreator.placeholder(R.drawable.ic_video_new);
            requestCreator.into(holder.typeIcon);

            holder.card.setVisibility(View.VISIBLE);
            downloadFiles.add(new DownloadFileModel(getFileName, "", ext, mediaPath));
        }
        else if (extType.equalsIgnoreCase("pdf") || extType.equalsIgnoreCase("odf")) {

            // PDF rows show the file name, and the padded thumbnailImage shows the PDF icon
            // instead of loading the file.
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(AppUtils.getFileNameFromPath(media.get(position).getPath()));
            holder.thumbnailImage.setPadding(25,10,25,35);

            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_pdf_new);
            requestCreator.placeholder(R.drawable.ic_pdf_new);
            requestCreator.into(holder.thumbnailImage);

            holder.card.setVisibility(View.VISIBLE);
            downloadFiles.add(new DownloadFileModel(getFileName, "", ext, mediaPath));
        }
        else if (extType.equalsIgnoreCase("doc") || extType.equalsIgnoreCase("docx") || extType.equalsIgnoreCase("odt")
                || extType.equalsIgnoreCase("ods") || extType.equalsIgnoreCase("ppt") || extType.equalsIgnoreCase("pptx")
                || extType.equalsIgnoreCase("html") || extType.equalsIgnoreCase("htm") || extType.equalsIgnoreCase("txt")
                || extType.equalsIgnoreCase("xls") || extType.equalsIgnoreCase("xlsx")) {

            // Same layout as the PDF branch, but with the document icon.
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(AppUtils.getFileNameFromPath(media.get(position).getPath()));
            holder.thumbnailImage.setPadding(25,10,25,35);

            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_doc_new);
            requestCreator.placeholder(R.drawable.ic_doc_new);
            requestCreator.into(holder.thumbnailImage);

            holder.card.setVisibility(View.VISIBLE);
            downloadFiles.add(new DownloadFileModel(getFileName, "", ext, mediaPath));
        }
        else if (extType.equalsIgnoreCase("mp3") || extType.equalsIgnoreCase("ogg") || extType.equalsIgnoreCase("aac")
                || extType.equalsIgnoreCase("wma") || extType.equalsIgnoreCase("flac")) {

            // Audio rows show the name and icon but hide the card, and unlike the other branches
            // they add no entry to downloadFiles.
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(AppUtils.getFileNameFromPath(media.get(position).getPath()));
            holder.thumbnailImage.setPadding(25,10,25,35);

            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_audio_new);
            requestCreator.placeholder(R.drawable.ic_audio_new);
            requestCreator.into(holder.thumbnailImage);
            holder.card.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures this bind's position.
        holder.rootView.setOnClickListener(new AttachmentClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return media.size();
    }
}
