/*
 * Lists the users of one role from an inbox search in sections grouped by header name, on top of
 * SectionedRecyclerAdapter. That base class asks isSectionEnd where sections break and calls the
 * header and item create and bind methods. isSectionEnd sorts the shared list in place by header
 * name before comparing neighbours, so items with the same header sit next to each other. Headers
 * with an empty name are hidden.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.inbox.model.UserGroup;
import app.core.ui.listener.TimeSlotListener;
import app.core.ui.adapter.SectionedRecyclerAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

/**
 * The first type parameter is the header holder and the second the item holder, as the create and
 * bind methods below show.
 */
public class AdapterInboxSearchStudentParentUserItem extends SectionedRecyclerAdapter<AdapterInboxSearchStudentParentUserItem.SectionHeaderViewHolder, AdapterInboxSearchStudentParentUserItem.ItemViewHolder> {

    private Context context;

    private List<UserGroup.UserItem> items;

    TimeSlotListener listener;

    public AdapterInboxSearchStudentParentUserItem(Context context, List<UserGroup.UserItem> items,TimeSlotListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    // true when the next item belongs to a different section
    @Override
    public boolean isSectionEnd(int position) {
        // The sort is case-insensitive and stable, and it reorders the caller's list too. For
        // headers "b", "A", "a" the order becomes "A", "a", "b".
        Collections.sort(items, (first, second) -> first.getHeaderName().compareToIgnoreCase(second.getHeaderName()));
        // With the sorted headers "A", "a", "b": position 0 gives false because "A" and "a" are
        // equal ignoring case, and position 1 gives true because "a" differs from "b".
        boolean isHeader = !items.get(position).getHeaderName().equalsIgnoreCase(items.get(position + 1).getHeaderName());
        return isHeader;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        // The user drawable shows as the placeholder while each picture loads.
        RequestCreator rq = Picasso.with(context).load(items.get(position).getImageUrl());
        rq.placeholder(R.drawable.user);
        rq.into(holder.imgUserImage);

        holder.txtUserName.setText(items.get(position).getUserName());
        holder.txtClassRoleName.setText(items.get(position).getClassRoleName());
    }

    @Override
    public void onBindHeaderViewHolder(SectionHeaderViewHolder holder, int position) {
        // Each header bind attaches a new click listener holding this adapter and the header
        // holder.
        holder.itemView.setOnClickListener(new InboxSearchItemClickListener(this, holder));
        holder.headerText.setText(items.get(position).getHeaderName());

        // A header whose name is empty is hidden. The visibility is set in both branches so a
        // recycled header does not stay hidden.
        if (items.get(position).getHeaderName().isEmpty()){
            holder.headerContainer.setVisibility(View.GONE);
        }else{
            holder.headerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // inflate custom layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inbox_search_student_parent_item, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public SectionHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_inbox_search_student_parent, parent, false);
        return new SectionHeaderViewHolder(view);
    }


    /**
     * The views are found with findViewById instead of ButterKnife, so a missing id leaves its
     * field null rather than throwing.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        ImageView arrowView;
        RelativeLayout headerContainer;

        public SectionHeaderViewHolder(final View view) {
            super(view);
            headerText = view.findViewById(R.id.subheaderText);
            arrowView = view.findViewById(R.id.arrow);
            headerContainer = view.findViewById(R.id.subhederContainer);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgUserImage;
        TextView txtUserName;
        TextView txtClassRoleName;
        LinearLayout llMainContainer;

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
