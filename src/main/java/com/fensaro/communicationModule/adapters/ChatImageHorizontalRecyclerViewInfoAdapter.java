/*
 * Shows chat image thumbnails in a RecyclerView and reports taps by adapter position. Each row is
 * inflated from the thumbnail layout, and ButterKnife looks up its views in the holder. Binding
 * then loads the picture with Glide and picks a border from the item's selection flag. The adapter
 * keeps the caller's list object rather than a copy, so the caller changes that list and then
 * notifies the adapter to refresh rows.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.ChatImageInformation;
import com.school365.csi.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ChatImageHorizontalRecyclerViewInfoAdapter extends RecyclerView.Adapter<ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ChatImageInformation> images;
    private OnImageClickListener listener;

    public ChatImageHorizontalRecyclerViewInfoAdapter(Context context, ArrayList<ChatImageInformation> images, OnImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Glide.with(context)
                .load(images.get(position).getFileName())
                .into(holder.imgContentChat); // way to set image in list

        // Both branches set a background because holders are reused. Without the else, a recycled
        // row would keep the green border of an earlier selected item.
        if (images.get(position).isFileSelected()) {
            holder.linearChatImagePreviewContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_green));
        } else {
            holder.linearChatImagePreviewContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_multi_selection));
        }

        // The lambda captures the position given at bind time, and the listener receives that
        // index into the list.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = inflater.inflate(R.layout.single_chat_image_thumbnail_item, group, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearChatImagePreviewContainer;

        ImageView imgContentChat;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnImageClickListener {
        void onItemClick(int position);
    }
}
