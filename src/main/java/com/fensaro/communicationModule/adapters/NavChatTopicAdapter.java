/*
 * RecyclerView adapter with one row per entry in topics. Each row inflates
 * nav_chat_topic_list_item, and its holder looks up three text views by id.
 */
package com.fensaro.communicationModule.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

public class NavChatTopicAdapter extends RecyclerView.Adapter<NavChatTopicAdapter.TopicViewHolder>{

    /**
     * Only the array's length is read in this class, to give the row count.
     */
    private String[] topics;

    public NavChatTopicAdapter(String[] topics) {
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return this.topics.length;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_chat_topic_list_item, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {

    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView userName, comment, startDate;

        /**
         * Views are found once when the holder is created, so a bind can reuse them without
         * further lookups.
         */
        public TopicViewHolder(View v) {
            super(v);
            userName = v.findViewById(R.id.txt_user_name);
            comment = v.findViewById(R.id.txt_commnent);
            startDate = v.findViewById(R.id.txt_start_on_date);
        }
    }
}
