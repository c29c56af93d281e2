/*
 * Lists the attachments of one homework card. For each media entry, the bind step picks an icon
 * from the entry's type and a display name from its upload path, or from its path when that is
 * empty. It also sets a click listener built from this adapter. The media list is kept by
 * reference, so its size at each layout pass is the row count.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.HomeWorkSubjectCardModel;
import com.school365.csi.R;

import java.util.List;

public class HomworkAttachmentAdpter extends RecyclerView.Adapter<HomworkAttachmentAdpter.AttechmentHolder> {

    private Context context;
    private List<HomeWorkSubjectCardModel.DataBean.MediaBean> mediaList;
    OnAttachmentClickListener listener;
    /**
     * Stored for the owning card, but no bind step here reads it.
     */
    List<String> attachmentPaths;

    public HomworkAttachmentAdpter(Context context, List<HomeWorkSubjectCardModel.DataBean.MediaBean> dummyList, List<String> attachmentPaths, OnAttachmentClickListener listener) {
        this.context = context;
        this.mediaList = dummyList;
        this.listener = listener;
        this.attachmentPaths = attachmentPaths;
    }

    @Override
    public HomworkAttachmentAdpter.AttechmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_homework_list_attechment, parent, false);
        return new HomworkAttachmentAdpter.AttechmentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomworkAttachmentAdpter.AttechmentHolder holder, final int position) {
        final HomeWorkSubjectCardModel.DataBean.MediaBean note = mediaList.get(position);

        // The comparisons ignore case, so "Jpg" or "jpeg" also count as images. Any other type,
        // such as "pdf", gets the file icon.
        if (note.getType().equalsIgnoreCase("jpg")
                || note.getType().equalsIgnoreCase("JPEG")
                || note.getType().equalsIgnoreCase("png")
                || note.getType().equalsIgnoreCase("PNG")
                || note.getType().equalsIgnoreCase("images")
                || note.getType().equalsIgnoreCase("image")) {
            holder.imgAttchmentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_photo_album));
        } else {
            holder.imgAttchmentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_post_file));
        }

        // A non-empty upload path wins over the path. guessFileName takes the last path segment,
        // so a path ending in /page1.jpg is shown as page1.jpg.
        if (note.getUploadFilePath() != null && !note.getUploadFilePath().equalsIgnoreCase("")){
            holder.txtAttechmentName.setText(URLUtil.guessFileName(note.getUploadFilePath(), null, null));
        } else {
            holder.txtAttechmentName.setText(URLUtil.guessFileName(note.getPath(), null, null));
        }

        // The listener is given only the adapter, not the row position.
        holder.rootView.setOnClickListener(new AttachmentAddClickListener(this));
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public class AttechmentHolder extends RecyclerView.ViewHolder {

        ImageView imgAttchmentIcon;
        TextView txtAttechmentName;
        /**
         * Kept so the whole row can take the click, not just the icon or the name.
         */
        View rootView;

        public AttechmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * The callback takes no arguments, so it does not tell which attachment was clicked.
     */
    public interface OnAttachmentClickListener {
        void onAttachmentClicked();
    }
}
