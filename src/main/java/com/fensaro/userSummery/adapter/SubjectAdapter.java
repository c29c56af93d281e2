/*
 * Shows a list of subject names, one per row. Each row is inflated from single_subject_item with
 * the adapter's context, and the name is written into its txtTypes view. The list is kept by
 * reference, so changes appear only after the caller notifies the adapter.
 */
package com.fensaro.userSummery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    private Context context;

    private List<String> subjects;

    public SubjectAdapter(Context context, List<String> subjects) {

        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {

        holder.subjectText.setText(subjects.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return subjects.size();
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The adapter's context is used for inflation; attachToRoot is false because RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.single_subject_item, parent, false);
        return new SubjectViewHolder(v);
    }

    /**
     * The holder is an inner class, so each instance also holds a reference to its adapter.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        TextView subjectText;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            subjectText = (TextView) itemView.findViewById(R.id.txtTypes);
        }
    }
}
