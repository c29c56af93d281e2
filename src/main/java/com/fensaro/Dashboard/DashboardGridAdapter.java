/*
 * Backs one dashboard grid with the filtered subset of a section's items, highlighting the current
 * search text in titles, showing a count badge only on the chat item, and reporting clicks by icon
 * resource id through onItemClick. GridAdapterFilter computes the subset, writes filteredItems and
 * filterText back into this adapter and tells the StatusListener whether anything is left. Before
 * any filtering, filteredItems is the same list object as items.
 */
package com.fensaro.Dashboard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DashboardGridAdapter extends BaseAdapter implements Filterable {

    /**
     * The full unfiltered list every search runs against; the constructor replaces this initial
     * empty list with the caller's list.
     */
    List<DashboardItem> items = new ArrayList<>();

    List<DashboardItem> filteredItems;

    private Context context;

    /**
     * Last search text published by the filter; while it is empty, titles are shown without
     * highlighting.
     */
    String filterText = "";

    StatusListener listener;

    DashboardGridAdapter(Context context, List<DashboardItem> items, StatusListener listener){

        this.context = context;
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new GridAdapterFilter(this);
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dashboard_grid_item, parent, false);
            holder = new GridItemViewHolder();
            holder.title = convertView.findViewById(R.id.tvDashboardOption);
            holder.icon = convertView.findViewById(R.id.ivDashboardOption);
            holder.ripple = convertView.findViewById(R.id.rippleItemContainer);
            holder.badge = convertView.findViewById(R.id.tv_notification_count);
            convertView.setTag(holder);
        }
        else {
            holder = (GridItemViewHolder) convertView.getTag();
        }
        // The click listener is reattached on every call because a recycled convertView may have
        // served another position; it reports the item's icon resource id.
        holder.ripple.setOnClickListener(view -> onItemClick(filteredItems.get(position).getIconRes()));

        if(!filterText.equalsIgnoreCase("")){
            // Highlight every occurrence of the search text in the title
            SpannableStringBuilder sb = new SpannableStringBuilder(filteredItems.get(position).getTitle());
            // Pattern.quote makes the search text match literally, so characters such as '.' or
            // '(' are not read as regex syntax; both sides are lowercased so matching ignores
            // case.
            Pattern pattern = Pattern.compile(Pattern.quote(filterText.toLowerCase()));
            Matcher matcher = pattern.matcher(filteredItems.get(position).getTitle().toLowerCase());
            // For example, title 'Homework Home' with search 'home' gets colored spans at 0-4 and
            // 9-13.
            while (matcher.find()){
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_400)), matcher.start(), matcher.end(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.title.setText(sb);
        }
        else{
            holder.title.setText(filteredItems.get(position).getTitle());
        }
        holder.icon.setImageResource(filteredItems.get(position).getIconRes());
        // Only the chat item shows a badge; a count of -1, the DashboardItem default, or 0 hides
        // it.
        if(filteredItems.get(position).getIconRes() == R.drawable.ic_chat_module) {
            if (filteredItems.get(position).getBadgeCount() == -1 || filteredItems.get(position).getBadgeCount() == 0) {
                holder.badge.setVisibility(View.GONE);
            } else {
                holder.badge.setVisibility(View.VISIBLE);
                holder.badge.setText(filteredItems.get(position).getBadgeCount() + "");
            }
        }else{
            // A recycled view may have shown the chat badge, so every other item hides and clears
            // it.
            holder.badge.setVisibility(View.GONE);
            holder.badge.setText("");
        }
        return convertView;
    }

    private class GridItemViewHolder {
        private MaterialRippleLayout ripple;
        private ImageView icon;
        private TextView title;
        private TextView badge;
    }

    abstract void onItemClick(int item);

    /**
     * Status codes sent to StatusListener: EMPTY when a filter leaves no items, NORMAL otherwise.
     */
    static final int STATUS_EMPTY = 0;
    static final int STATUS_NORMAL = 1;

    /**
     * Called after each published filter result; isSearchAdded is true when the list was empty
     * before that result.
     */
    interface StatusListener{
        void onStatusChanged(int status, boolean isSearchAdded);
    }
}
