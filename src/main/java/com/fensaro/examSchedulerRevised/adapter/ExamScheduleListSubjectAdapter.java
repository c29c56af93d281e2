/*
 * Lists subject names as text rows, inflating one adapter_exam_subject_list view per string;
 * ExamScheduleListAdapter uses it as the nested list on each exam card. txtSubject is bound
 * through ButterKnife in the holder.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import java.util.List;

public class ExamScheduleListSubjectAdapter extends RecyclerView.Adapter<ExamScheduleListSubjectAdapter.ExamSubjectListHolder> {
    private Context context;
    private List<String> subjects;

    /**
     * The subject list is kept as given. getItemCount calls size on it, so it must not be null.
     */
    public ExamScheduleListSubjectAdapter(Context context, List<String> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public void onBindViewHolder(ExamSubjectListHolder holder, int position) {
        holder.txtSubject.setText(subjects.get(position));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public ExamSubjectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_subject_list, parent, false);
        return new ExamSubjectListHolder(view);
    }

    public class ExamSubjectListHolder extends RecyclerView.ViewHolder {
        TextView txtSubject;

        public ExamSubjectListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
