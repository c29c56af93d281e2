/*
 * Lists phone numbers, one text row each, and puts a CallClickListener on the whole row, built
 * from the adapter and the row position.
 */
package com.fensaro.instituteProfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import java.util.ArrayList;

public class InstituteCallListAdapter extends RecyclerView.Adapter<InstituteCallListAdapter.ViewHolder> {
    /**
     * The empty list from the initializer is replaced in the constructor; the adapter keeps the
     * caller's list itself, so changes the caller makes show up on the next rebind.
     */
    ArrayList<String> phoneNumbers = new ArrayList<>();
    Context context;

    /**
     * mediaUrls is stored as the list of numbers shown in the rows.
     */
    public InstituteCallListAdapter(ArrayList<String> mediaUrls, Context context) {
        this.phoneNumbers = mediaUrls;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtInstituteNum.setText(phoneNumbers.get(position));

        // A new listener on each bind keeps the position current when a holder is recycled.
        holder.itemView.setOnClickListener(new CallClickListener(this,position));


    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_call_list_dialogue, parent, false);
        return new ViewHolder(viewHolder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtInstituteNum;
        ImageView imgCallButtonClick;
        View itemView;

        public ViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
