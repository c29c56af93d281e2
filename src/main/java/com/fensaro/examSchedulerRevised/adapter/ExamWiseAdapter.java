/*
 * Lists the exam-by-exam results of one subject. Each row shows an exam's name, date, and obtained
 * over total marks, taken from the subject bean's exam detail list. The adapter holds a single
 * subject, not a list, so both the row count and each bound row index into getExam_detail().
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.ExamResultSubjectwiseSummeryModel;
import com.school365.csi.R;

public class ExamWiseAdapter extends RecyclerView.Adapter<ExamWiseAdapter.ExamWiseViewHolder> {

    private Context context;
    private ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subjectBean;

    public ExamWiseAdapter(Context context, ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subjectBean) {
        this.context = context;
        this.subjectBean = subjectBean;
    }

    @Override
    public void onBindViewHolder( ExamWiseViewHolder holder, int position) {

        // Every row reads from the same subject; only the position into its exam detail list
        // changes.
        ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subject = subjectBean;

        holder.examNameView.setText(subject.getExam_detail().get(position).getExam_name());
        holder.examDateView.setText(subject.getExam_detail().get(position).getExam_date());
        // Marks are joined as "obtained/total" by string concatenation, so 42 and 50 show as
        // "42/50".
        holder.marksView.setText(subject.getExam_detail().get(position).getObtained_marks() + "/" + subject.getExam_detail().get(position).getTotal_marks());

    }

    @Override
    public ExamWiseViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subject_result_examwise_summery_list, parent, false);
        return new ExamWiseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the exam detail list, so this throws if that list is null.
        return subjectBean.getExam_detail().size();
    }

    public class ExamWiseViewHolder extends RecyclerView.ViewHolder {

        TextView examNameView;
        TextView examDateView;
        TextView marksView;

        public ExamWiseViewHolder(View itemView) {
            super(itemView);
            examNameView = (TextView) itemView.findViewById(R.id.txtExamName);
            examDateView = (TextView) itemView.findViewById(R.id.txtExamDate);
            marksView = (TextView) itemView.findViewById(R.id.txtMarks);

        }
    }
}
