/*
 * Shows exam results grouped by classroom: each row is a class heading above a nested vertical
 * list, and that list's rows come from a SubjectWiseAdapter over the class's subject-wise data.
 * The adapter keeps the list reference it is given and does not copy it.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.ExamResultSubjectwiseSummeryModel;
import com.school365.csi.R;

import java.util.ArrayList;

public class ExamResultClassAdapter extends RecyclerView.Adapter<ExamResultClassAdapter.ExamResultClassViewHolder> {
    private Context context;
    private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> items;

    private SubjectWiseAdapter.SubjectSelectListener listener;


    /**
     * The context must also implement SubjectWiseAdapter.SubjectSelectListener, otherwise the cast
     * throws ClassCastException as soon as the adapter is constructed.
     */
    public ExamResultClassAdapter(Context context, ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> items) {
        this.items = items;
        this.context = context;
        this.listener = (SubjectWiseAdapter.SubjectSelectListener) context;
    }

    @Override
    public ExamResultClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_exam_result_class_wise_item, parent, false);
        return new ExamResultClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamResultClassViewHolder holder, int position) {
        // A new layout manager and child adapter are built on every bind, because a recycled
        // holder may still be showing another class's subjects. The raw ArrayList cast hands the
        // subject-wise data to SubjectWiseAdapter's constructor.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        SubjectWiseAdapter adapter = new SubjectWiseAdapter(context, (ArrayList) items.get(position).getSubject_wise_data()); // subject wise list
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(adapter);
        holder.className.setText("Class : " + items.get(position).getClassroom_name());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ExamResultClassViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView className;

        public ExamResultClassViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerviewExamSummeryClassData);
            className = itemView.findViewById(R.id.txtClassName);

        }
    }
}
