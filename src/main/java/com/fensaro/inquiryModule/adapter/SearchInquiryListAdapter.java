/*
 * Lists inquiry search results with the student's name and number, the inquiry number, the
 * parent's number and a photo, and opens details when a row is tapped. Each bind reads the item by
 * position, loads profile_pic with Glide or falls back to the user drawable, and attaches an
 * InquiryDetailClickListener. That listener reads items and context from this adapter, which is
 * why both fields are package-private.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.SearchInquiryListModel;
import com.school365.csi.R;

import java.util.ArrayList;

public class SearchInquiryListAdapter extends RecyclerView.Adapter<SearchInquiryListAdapter.SearchInquiryViewHolder> {

    /**
     * Must be non-null, since getItemCount calls size without a check.
     */
    ArrayList<SearchInquiryListModel.DataBean.InquiryDetailBean> items;
    Context context;
    /**
     * Scratch reference set to the row being bound; taps look items up by position instead.
     */
    private SearchInquiryListModel.DataBean.InquiryDetailBean selectedItem;

    public SearchInquiryListAdapter(Context context, ArrayList<SearchInquiryListModel.DataBean.InquiryDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(SearchInquiryViewHolder holder, int position) {
        selectedItem = items.get(position);
        holder.nameView.setText(selectedItem.getStudent_name());
        holder.numberView.setText(selectedItem.getStudent_mobile_no());
        // Converted to text first, so a numeric value is not taken by setText as a string resource
        // id.
        holder.inquiryNoView.setText(String.valueOf(selectedItem.getInquiry_no()));
        holder.parentNumberView.setText(selectedItem.getParent_mobile_no());
        // A null or empty URL shows the default drawable; setting it explicitly clears a photo
        // left from a recycled row.
        if (selectedItem.getProfile_pic() != null && !selectedItem.getProfile_pic().equals(""))
            com.bumptech.glide.Glide.with(context).load(selectedItem.getProfile_pic()).into(holder.photoView);
        else
            holder.photoView.setImageResource(R.drawable.user);
        // The listener keeps the position of this bind and reads items when tapped.
        holder.parentLayout.setOnClickListener(new InquiryDetailClickListener(this, position));
    }

    @Override
    public SearchInquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_inquiry_list_item, parent, false);
        SearchInquiryViewHolder holder = new SearchInquiryViewHolder(rowView);
        return holder;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SearchInquiryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView numberView;
        TextView inquiryNoView;
        TextView parentNumberView;
        ImageView photoView;
        LinearLayout parentLayout;

        public SearchInquiryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtStudentName);
            numberView = itemView.findViewById(R.id.txtStudentNumber);
            inquiryNoView = itemView.findViewById(R.id.txtInquiryNo);
            parentNumberView = itemView.findViewById(R.id.txtParentNumber);
            photoView = itemView.findViewById(R.id.imgStudentProfilePicture);
            parentLayout = itemView.findViewById(R.id.linearParent);
        }
    }
}
