/*
 * RecyclerView adapter showing a remark's attachments as images loaded by Glide from each
 * attachment's path. Each bind gives the load its own listener for that holder and a click
 * listener with the row position. Item taps are reported through OnAttachmentClickListener, which
 * the screen sets once after creating the adapter.
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserRemarkDetailsModel;
import com.school365.csi.R;

import java.util.List;

public class AdapterRemarkDetailsAttachmentList extends RecyclerView.Adapter<AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder> {
    private List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> attachments;
    /**
     * Null until setAttachmentClickListener is called.
     */
    OnAttachmentClickListener attachmentClickListener;
    private Context context;

    public interface OnAttachmentClickListener {
        void onAttachmentClick(int position);
    }

    public AdapterRemarkDetailsAttachmentList(Context context, List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> list) {
        this.context = context;
        this.attachments = list;
    }

    public void setAttachmentClickListener(OnAttachmentClickListener onAttachmentClickListener) {
        this.attachmentClickListener = onAttachmentClickListener;
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        ImageView ivElementAttachment;

        ProgressBar progressBar;

        public SelectedUserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    @Override
    public void onBindViewHolder(SelectedUserViewHolder selectedUserViewHolder, int position) {
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.context).load(this.attachments.get(position).getPath());
        // The listener receives both the adapter and this holder, so it can act on this row's
        // views when Glide reports success or failure.
        request.listener(new AttachmentImageLoadListener(this, selectedUserViewHolder));
        // Loading into the view makes Glide cancel any earlier request for the same recycled view,
        // so an old image cannot land on a new row.
        request.into(selectedUserViewHolder.ivElementAttachment);
        // A new listener is attached on every bind, so the position is that of the latest bind.
        selectedUserViewHolder.ivElementAttachment.setOnClickListener(new AttachmentItemClickListener(this, position));
    }

    @Override
    public SelectedUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SelectedUserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.remark_details_attechament_adapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }
}
