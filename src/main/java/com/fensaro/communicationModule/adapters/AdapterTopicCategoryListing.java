/*
 * Shows topic categories as a RecyclerView list of names and hands the tapped category to the
 * listener given at construction. The category list is held by reference, so changes the caller
 * makes to it show only after the adapter is notified.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.ChatTopicCategory;
import com.school365.csi.R;

import java.util.ArrayList;

public class AdapterTopicCategoryListing extends RecyclerView.Adapter<AdapterTopicCategoryListing.InboxTopicUserViewHolder> {
    private Context context;
    private ArrayList<ChatTopicCategory.DataBean> categories;
    private OnCategoryClickListener listener;

    public AdapterTopicCategoryListing(Context context, ArrayList<ChatTopicCategory.DataBean> topics, OnCategoryClickListener listener) {
        this.categories = topics;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(InboxTopicUserViewHolder holder, final int position) {
        holder.txtTopicCategory.setText(categories.get(position).getCategory_name());

        // The listener is called with no null check, so it must be non-null; position is the one
        // captured at bind time.
        holder.llMainContainer.setOnClickListener(v -> listener.onCategoryClick(categories.get(position)));
    }

    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context rather than the parent view's.
        View view = LayoutInflater.from(context).inflate(R.layout.single_topic_category_item, viewGroup, false);
        return new InboxTopicUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(ChatTopicCategory.DataBean category);
    }

    class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {
        TextView txtTopicCategory;
        LinearLayout llMainContainer;

        InboxTopicUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
