/*
 * Shows inquiries in a RecyclerView and narrows them by a text query. The adapter keeps two
 * caller-supplied lists: items is the source the filter searches, and filteredItems is what rows
 * are bound from and counted. getFilter returns the one InquiryFilter made in the constructor; it
 * collects matches in performFiltering, which Android runs on a worker thread, and then refills
 * filteredItems and redraws in publishResults. Every bind gives the row fresh click listeners that
 * carry the adapter, holder and position, and these forward taps to the InquiryActionListener
 * passed in.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.RowColorHelper;
import com.fensaro.model.InquiryListModel;
import com.school365.csi.R;
import app.core.inquiry.listener.InquiryActionListener;

import java.util.ArrayList;

public class InquiryListAdapter extends RecyclerView.Adapter<InquiryListAdapter.InquiryViewHolder> implements Filterable {

    /**
     * Source list that the filter scans; rows are never bound from it directly.
     */
    private ArrayList<InquiryListModel.InquiryBean> items = new ArrayList<>();
    /**
     * Rows are bound from this list and getItemCount counts it; publishResults clears and refills
     * this same object, so callers holding it see filter results.
     */
    private ArrayList<InquiryListModel.InquiryBean> filteredItems = new ArrayList<>();
    /**
     * Package-private so the row listener classes can call onActionClick on it.
     */
    InquiryActionListener listener;
    private Context context;
    private InquiryFilter filter;


    /**
     * Both lists are stored by reference; items must be non-null before filtering because
     * performFiltering iterates it.
     */
    public InquiryListAdapter(Context context,
                              ArrayList<InquiryListModel.InquiryBean> items,
                              ArrayList<InquiryListModel.InquiryBean> filteredItems,
                              InquiryActionListener listener) {
        this.context = context;
        this.items = items;
        this.filteredItems = filteredItems;
        this.listener = listener;
        filter = new InquiryFilter(this);

    }

    /**
     * Returns the live list, whose contents change after each published filter.
     */
    public ArrayList<InquiryListModel.InquiryBean> getFilteredItems() {
        return filteredItems;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }


    @Override
    public void onBindViewHolder(InquiryViewHolder holder, int position) {
        // The position indexes filteredItems, so after filtering it no longer matches the item's
        // place in items.
        holder.nameView.setText(filteredItems.get(position).getStudent_name());
        holder.numberView.setText(filteredItems.get(position).getStudent_mobile_no());
        holder.createdByView.setText(filteredItems.get(position).getCreated_by_name());
        holder.dateView.setText(filteredItems.get(position).getCreated_at());
        // Shows a 1-based number for the visible list, so the first row after filtering shows 1
        // whatever its place in items.
        holder.countView.setText(String.valueOf(position+1));

        // The row layout carries the item's can_delete value as its tag, for code that receives
        // this view.
        holder.parentLayout.setTag(filteredItems.get(position).getCan_delete());

        // New listener objects are made on every bind, so a recycled holder reports the position
        // of its latest bind.
        holder.addToScheduleButton.setOnClickListener(new AddToScheduleListener(this, holder, position));
        holder.callButton.setOnClickListener(new CallClickListener(this, holder, position));
        holder.sendSmsButton.setOnClickListener(new SendSmsClickListener(this, holder, position));
        holder.transferButton.setOnClickListener(new TransferClickListener(this, holder, position));
        holder.parentLayout.setOnClickListener(new SinglePressClickListener(this, holder, position));

        // Hidden when can_assign, can_edit and can_delete are all 0; otherwise hidden only for
        // inquiry type 6. For example can_edit 1 with type 6 hides it, and can_edit 1 with type 2
        // shows it. Every branch sets visibility, so recycled rows keep no earlier state.
        if(filteredItems.get(position).getCan_assign() == 0 && filteredItems.get(position).getCan_edit() == 0 && filteredItems.get(position).getCan_delete() == 0)
            holder.extraActionButton.setVisibility(View.GONE);
        else {
            if(filteredItems.get(position).getInquiry_type() == 6)
                holder.extraActionButton.setVisibility(View.GONE);
            else
                holder.extraActionButton.setVisibility(View.VISIBLE);
        }
        // Attached even when the button is GONE; a GONE view receives no taps.
        holder.extraActionButton.setOnClickListener(new ExtraActionClickListener(this, position, holder));

        // Inquiry type 6 shows the confirm-admission container in place of the transfer button
        if(filteredItems.get(position).getInquiry_type() == 6) {
            // Both views are set in both branches because holders are reused across rows of
            // different types.
            holder.admissionLayout.setVisibility(View.VISIBLE);
            holder.transferButton.setVisibility(View.GONE);
        }else {
            holder.admissionLayout.setVisibility(View.GONE);
            holder.transferButton.setVisibility(View.VISIBLE);
        }

        // The colour is asked for by the filtered position, so a row's colour can change after
        // filtering.
        RowColorHelper rowColorHelper = new RowColorHelper();
        holder.bgLineView.setBackgroundColor(rowColorHelper.getRowColor(context, position, true));
    }

    @Override
    public InquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View rowView = LayoutInflater.from(context).inflate(R.layout.inquiry_list_row_holder, parent, false);
        InquiryViewHolder holder = new InquiryViewHolder(rowView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null filteredItems gives zero rows instead of an exception.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    /**
     * Fields without private are read by the listener classes in this package.
     */
    public class InquiryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView numberView;
        private TextView createdByView;
        private TextView countView;
        private TextView dateView;
        ImageView addToScheduleButton;
        ImageView sendSmsButton;
        ImageView extraActionButton;
        ImageView callButton;
        ImageView transferButton;
        private CardView cardView;
        LinearLayout parentLayout;
        private LinearLayout admissionLayout;
        private View bgLineView;

        public InquiryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtStudentName);
            numberView = itemView.findViewById(R.id.txtStudentNumber);
            createdByView = itemView.findViewById(R.id.txtCreatedBy);
            countView = itemView.findViewById(R.id.txtInquiryCount);
            dateView = itemView.findViewById(R.id.txtDateCreated);
            addToScheduleButton = itemView.findViewById(R.id.imgAddToSchedule);
            sendSmsButton = itemView.findViewById(R.id.imgSendSMS);
            extraActionButton = itemView.findViewById(R.id.imgExtraAction);
            callButton = itemView.findViewById(R.id.imgCall);
            transferButton = itemView.findViewById(R.id.imgTransferTo);
            cardView = itemView.findViewById(R.id.cardInquiryList);
            parentLayout = itemView.findViewById(R.id.linearParent);
            admissionLayout = itemView.findViewById(R.id.linearConfirmAdmissionContainer);
            bgLineView = itemView.findViewById(R.id.lyBgLine);
        }
    }

    /**
     * A non-static inner class, so it reads the enclosing adapter's items and filteredItems
     * directly; owner is only used to call notifyDataSetChanged.
     */
    public class InquiryFilter extends Filter {

        private InquiryListAdapter owner;


        // Keeps items whose parent name, student name or inquiry type name starts with the query
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final ArrayList<InquiryListModel.InquiryBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query keeps every item in source order. A query of only spaces also keeps
            // every item, since it trims to an empty prefix that every field starts with.
            if (constraint.length() == 0) {
                matches.addAll(items);
            } else {
                // The query is lowercased and trimmed, but the fields are only lowercased. For
                // example " Ra" becomes "ra" and matches a student named "Ravi", while "vi" does
                // not, because only prefixes count.
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final InquiryListModel.InquiryBean item : items) {
                    // The parent, student and inquiry type names are dereferenced directly, so
                    // each must be non-null.
                    if (item.getParent_name().toLowerCase().startsWith(filterPattern) ||
                            item.getStudent_name().toLowerCase().startsWith(filterPattern) ||
                            item.getInquiry_type_name().toLowerCase().startsWith(filterPattern)) {
                        matches.add(item);
                    }
                }
            }
            // Prints the match count to standard output on every filter pass.
            System.out.println("Count Number " + matches.size());
            // results carries a new list; filteredItems is only changed in publishResults.
            results.values = matches;
            // The list built in performFiltering is an ArrayList, which the cast in publishResults
            // relies on.
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // filteredItems is rewritten in place here on the main thread, then redrawn.
            filteredItems.clear();
            filteredItems.addAll((ArrayList<InquiryListModel.InquiryBean>) results.values);
            // The whole list is replaced, so a full redraw is used instead of item-level
            // notifications.
            owner.notifyDataSetChanged();
        }


        /**
         * Private, so only the adapter constructor creates it.
         */
        private InquiryFilter(InquiryListAdapter adapter) {
            super();
            owner = adapter;
        }
    }

}
