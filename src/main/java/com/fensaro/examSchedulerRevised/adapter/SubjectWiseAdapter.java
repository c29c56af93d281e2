/*
 * Lists subject-wise result summaries, with each row showing subject name, total and obtained
 * marks, and percentage. The hosting context also acts as the selection callback: the constructor
 * casts it to SubjectSelectListener. Each row's container gets a SubjectClickListener that calls
 * that listener with the row's subject.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.ExamResultSubjectwiseSummeryModel;
import com.school365.csi.R;

import java.util.ArrayList;

public class SubjectWiseAdapter extends RecyclerView.Adapter<SubjectWiseAdapter.SubjectViewHolder> {

    private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean> subjects;
    private Context context;
    SubjectSelectListener listener;

    public SubjectWiseAdapter(Context context, ArrayList<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean> subjects) {
        this.subjects = subjects;
        this.context = context;
        // The cast requires the context to implement SubjectSelectListener; any other context
        // makes the constructor throw ClassCastException.
        listener = (SubjectSelectListener) context;
    }

    @Override
    public void onBindViewHolder( SubjectViewHolder holder, int position) {
        final ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subject = subjects.get(position);
        holder.subjectNameView.setText(subject.getSubject_name());
        // String.valueOf makes setText take text instead of treating a number as a resource id.
        holder.totalMarksView.setText(String.valueOf(subject.getTotal_marks()));
        holder.obtainedMarksView.setText(String.valueOf(subject.getObtained_marks()));
        // The percentage gets "%" appended, so "64.2" shows as "64.2%".
        holder.percentageView.setText(subject.getPercentage()+"%");

        // The listener holds the bean, not the position, so it reports the subject bound at that
        // moment.
        holder.container.setOnClickListener(new SubjectClickListener(this,subject));
    }

    @Override
    public SubjectViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_result_subjectwise_summery_list, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        TextView subjectNameView;
        TextView totalMarksView;
        TextView obtainedMarksView;
        TextView percentageView;
        View bottomSheet;
        LinearLayout container;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            subjectNameView = (TextView) itemView.findViewById(R.id.txtSubjectName);
            totalMarksView = (TextView) itemView.findViewById(R.id.txtTotalMarks);
            obtainedMarksView = (TextView) itemView.findViewById(R.id.txtObtainedMarks);
            percentageView = (TextView) itemView.findViewById(R.id.txtPercentage);
            bottomSheet = itemView.findViewById(R.id.bottomSheet);
            container = (LinearLayout) itemView.findViewById(R.id.linearLayoutExamResultList);
        }
    }
    /**
     * Implemented by the context passed to the constructor; it receives the tapped subject.
     */
    public interface SubjectSelectListener{
        void onSubjectSelected(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subject);
    }


}
