/*
 * Filters one DashboardGridAdapter's items by a case-insensitive substring match on their titles
 * and publishes the result back into that adapter. performFiltering runs off the main thread and
 * only reads adapter.items. publishResults runs on the main thread, swaps in filteredItems and
 * filterText, reports the status and refreshes the grid.
 */
package com.fensaro.Dashboard;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class GridAdapterFilter extends Filter{

    final DashboardGridAdapter adapter;

    GridAdapterFilter(DashboardGridAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence searchText) {

        String searchString = searchText.toString();
        Log.i(DashboardGridAdapter.class.getSimpleName(), "@@@ Sub Adapter Search Result : " + searchString);
        List<DashboardItem> tempList = new ArrayList<>();

        if(searchString.equalsIgnoreCase("")){
            // An empty search restores the full list itself, not a copy, so filteredItems and
            // items become the same list again.
            tempList = adapter.items;
        }
        else{

            for(DashboardItem item : adapter.items){
                // For example, search 'ATT' keeps a title 'Attendance', because both are
                // lowercased before contains.
                if(item.getTitle().toLowerCase().contains(searchString.toLowerCase())){
                    tempList.add(item);
                }
            }
        }

        FilterResults results = new FilterResults();
        results.values = tempList;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filterText = constraint.toString();
        Log.i(DashboardGridAdapter.class.getSimpleName(), "@@@ Sub Adapter Search Result query : " + adapter.filterText);
        // True when the list was empty before this result arrived
        boolean itemsAdded = true;
        if(adapter.filteredItems.size() > 0){
            itemsAdded = false;
        }
        adapter.filteredItems = (List<DashboardItem>) results.values;
        if(adapter.filteredItems.size() > 0){
            adapter.listener.onStatusChanged(DashboardGridAdapter.STATUS_NORMAL, itemsAdded);
        }
        else{
            adapter.listener.onStatusChanged(DashboardGridAdapter.STATUS_EMPTY, itemsAdded);
        }
        // Redraws the grid so getView picks up the new subset and the new highlight text.
        adapter.notifyDataSetChanged();
    }
}
