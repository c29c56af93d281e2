/*
 * Name filter for AdapterSearchUsersForChatModule. performFiltering keeps the users whose name
 * contains the query, ignoring case, and publishResults stores that list as displayedUsers and
 * refreshes the adapter. As with any android.widget.Filter, the first runs on a worker thread and
 * the second on the main thread.
 */
package com.fensaro.communicationModule.adapters;

import android.util.Log;
import android.widget.Filter;

import com.fensaro.Dashboard.DashboardGridAdapter;
import com.fensaro.model.SearchUserResultInChatModule;

import java.util.ArrayList;
import java.util.List;

class SearchUsersChatFilter extends Filter {
    final AdapterSearchUsersForChatModule module;

    SearchUsersChatFilter(AdapterSearchUsersForChatModule module) {
        this.module = module;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        List<SearchUserResultInChatModule.DataBean> filteredArrayList = new ArrayList<>();

        if (query.equalsIgnoreCase("")) {
            // An empty query hands back module.users itself, so displayedUsers becomes the same
            // list, not a copy.
            filteredArrayList = module.users;
        } else {
            for (SearchUserResultInChatModule.DataBean model : module.users) {
                // Both sides are lower-cased, so "RA" matches "Ravi" and "Tara".
                if (model.getName().toLowerCase()
                        .contains(query.toLowerCase())) {
                    filteredArrayList.add(model);
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredArrayList;

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        String query = constraint.toString();
        Log.i(DashboardGridAdapter.class.getSimpleName(), "@@@ Sub Adapter Search Result query : " + query);

        module.displayedUsers = (List<SearchUserResultInChatModule.DataBean>) results.values;
        module.notifyDataSetChanged();
    }
}
