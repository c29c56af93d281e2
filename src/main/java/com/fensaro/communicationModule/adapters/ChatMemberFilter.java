/*
 * Name filter for AdapterChatMember. performFiltering builds a list of members whose name contains
 * the query, ignoring case, and publishResults installs it as filteredMembers and refreshes the
 * adapter. As with any android.widget.Filter, the first runs off the main thread and the second on
 * it.
 */
package com.fensaro.communicationModule.adapters;

import android.util.Log;
import android.widget.Filter;

import app.chat.socket.data.model.ChatMember;

import com.fensaro.Dashboard.DashboardGridAdapter;

import java.util.ArrayList;
import java.util.List;

class ChatMemberFilter extends Filter {
    final AdapterChatMember member;

    ChatMemberFilter(AdapterChatMember member) {
        this.member = member;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        List<ChatMember> filteredArrayList = new ArrayList<>();

        if (query.equalsIgnoreCase("")) {
            // An empty query returns allMembers itself rather than a copy, so filteredMembers and
            // allMembers then share one list.
            filteredArrayList = member.allMembers;
        } else {
            for (ChatMember model : member.allMembers) {
                // Example: the query "an" keeps "Anita" and "Dan" but not "Ravi".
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

        member.filteredMembers = (ArrayList<ChatMember>) results.values;
        member.notifyDataSetChanged();
    }
}
