/*
 * Lists plain strings in a RecyclerView with one TextView per item, using one of two row layouts
 * chosen by the viewType given at construction. The same flag decides, in the holder, which
 * TextView id is looked up, so each layout is always paired with its own id. The list is kept by
 * reference and is only read, never changed.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class SubjectClassListAdapter extends RecyclerView.Adapter<SubjectClassListAdapter.ExamItemHolder> {
    private Context context;
    private List<String> items;
    /**
     * Fixed for the adapter's lifetime and separate from RecyclerView's per-item view type; the i
     * argument of onCreateViewHolder is ignored.
     */
    private int viewType;

    public SubjectClassListAdapter(Context context, List<String> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(ExamItemHolder holder, int position) {
        // Each row shows the string at its position exactly as given.
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExamItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;

        // 0 shows class names, anything else subject names.
        if (viewType == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_exam_class_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_exam_subject_list, viewGroup, false);
        }
        return new ExamItemHolder(view);
    }

    public class ExamItemHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ExamItemHolder(View itemView) {
            super(itemView);
            // Reads the outer adapter's viewType, which matches the layout just inflated. If the
            // layout lacks the id, textView stays null and setText in onBindViewHolder throws
            // NullPointerException.
            if (viewType == 0)
                textView = itemView.findViewById(R.id.txtClassName);
            else
                textView = itemView.findViewById(R.id.txtSubject);
        }
    }
}
