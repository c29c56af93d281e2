/*
 * RecyclerView adapter for the delivery report of a sent SMS, where each row shows one JSON
 * object. It keeps two references: allItems is the full set and items is the rows shown. setItems
 * points both at a new array, while the filter searches allItems by name or mobile and replaces
 * only items with the matches. The delivery text decides the colour of the status line.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

class SmsDeliveryAdapter extends RecyclerView.Adapter<SmsDeliveryAdapter.SmsViewHolder> implements Filterable {
    private Activity activity;
    /**
     * items is what getItemCount and onBindViewHolder read, and filtering replaces it. allItems
     * stays the unfiltered source.
     */
    JSONArray items;
    JSONArray allItems;
    private SmsFilter cachedFilter;

    public SmsDeliveryAdapter(JSONArray items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // Both start as the same array object, so until a filter runs they are one list.
        allItems = items;
    }

    /**
     * Replacing items together with allItems drops any active filter.
     */
    public void setItems(JSONArray items) {
        this.items = items;
        allItems = items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created lazily on the first call and reused for every later search.
        if (cachedFilter == null) {
            cachedFilter = new SmsFilter(this);
        }
        return cachedFilter;
    }

    @Override
    public SmsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.element_sent_sms, viewGroup, false);
        return new SmsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmsViewHolder holder, int position) {
        // optJSONObject returns null for an index that holds no object, and such a row is not
        // bound.
        if (items != null) {
            JSONObject jsonObject = items.optJSONObject(position);

            if (jsonObject != null) {
                holder.userRole.setText(jsonObject.optString("role_name"));
                holder.userName.setText(jsonObject.optString("name"));
                holder.deliveryDesc.setText(jsonObject.optString("d_desc"));
                Spanned description;
                // The list-item separator flag needs API 24 (N) or later, so older versions use
                // the one-argument fromHtml. Either way d_time is read as HTML.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    description = Html.fromHtml(jsonObject.optString("d_time"), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM);
                } else {
                    description = Html.fromHtml(jsonObject.optString("d_time"));
                }
                holder.deliveryTime.setText(description);
                holder.userMobile.setText(jsonObject.optString("mobile"));
                // An empty pic cancels any pending Picasso load into this recycled view before
                // setting the placeholder, so a late image from an earlier row cannot overwrite
                // it.
                if (jsonObject.optString("pic") != null && !jsonObject.optString("pic").equalsIgnoreCase("")) {
                    com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.with(activity).load(jsonObject.optString("pic"));
                    // The same placeholder is shown if the download fails.
                    creator.error(R.drawable.ic_user_class);
                    creator.into(holder.userPic);
                } else {
                    com.squareup.picasso.Picasso.with(activity).cancelRequest(holder.userPic);
                    holder.userPic.setImageResource(R.drawable.ic_user_class);
                }
                // Matching trims and ignores case, so " delivered " turns green and "NOT
                // DELIVERED" turns red. "Rejected" takes the homework colour, and any other text,
                // including empty, is purple.
                if (jsonObject.optString("d_desc").trim().equalsIgnoreCase("Not Delivered")) {
                    holder.deliveryDesc.setTextColor(ContextCompat.getColor(activity, R.color.dark_red));
                } else if (jsonObject.optString("d_desc").trim().equalsIgnoreCase("Delivered")) {
                    holder.deliveryDesc.setTextColor(ContextCompat.getColor(activity, R.color.green_dark));
                } else if (jsonObject.optString("d_desc").trim().equalsIgnoreCase("Rejected")) {
                    holder.deliveryDesc.setTextColor(ContextCompat.getColor(activity, R.color.homework));
                } else {
                    holder.deliveryDesc.setTextColor(ContextCompat.getColor(activity, R.color.purple));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    private class SmsFilter extends Filter {

        SmsDeliveryAdapter adapter;

        public SmsFilter(SmsDeliveryAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Runs on the Filter's worker thread. Name matching ignores case, while mobile matching is
         * a plain case-sensitive substring test. For example "ra" keeps the name "Ravi" and "98"
         * keeps the mobile "4598". An empty constraint matches every row.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            final JSONArray filteredArray = new JSONArray();
            for (int i = 0; i < allItems.length(); i++) {
                try {
                    // A null constraint or a non-object entry throws here. The catch logs it and
                    // skips that entry, so a null constraint yields an empty result.
                    if (allItems.optJSONObject(i).optString("name").toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredArray.put(allItems.optJSONObject(i));
                    } else if (allItems.optJSONObject(i).optString("mobile").contains(constraint.toString())) {
                        filteredArray.put(allItems.optJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            filterResults.values = filteredArray;
            filterResults.count = filteredArray.length();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread. The matches replace items while allItems is untouched, so a
            // later search still sees every row.
            adapter.items = (JSONArray) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once per holder. With a null itemView the fields stay null.
     */
    public class SmsViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userPic;
        TextView userRole, userName, deliveryDesc, deliveryTime, userMobile;

        public SmsViewHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
                userPic = (CircleImageView) itemView.findViewById(R.id.civUSerPic);
                userRole = (TextView) itemView.findViewById(R.id.tvUserRole);
                userName = (TextView) itemView.findViewById(R.id.tvUserName);
                deliveryDesc = (TextView) itemView.findViewById(R.id.tvDelivertDesc);
                deliveryTime = (TextView) itemView.findViewById(R.id.tvDeliverTime);
                userMobile = (TextView) itemView.findViewById(R.id.tvUserMobileNumber);
            }
        }
    }
}
