/*
 * Shows one card per exam summary with the number of exams, the number appeared in, and the
 * average performance. onCreateViewHolder inflates the views, ButterKnife binds them in the
 * holder's constructor, and onBindViewHolder fills them from the bean at the given position. The
 * list is held by reference.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserProfile;
import com.school365.csi.R;

import java.util.List;

public class ExamDetailsListAdapter extends RecyclerView.Adapter<ExamDetailsListAdapter.ExamDetailsHolder> {
    private List<UserProfile.ExamDetailsBean> examDetails;
    private Context context;

    public ExamDetailsListAdapter(Context context, List<UserProfile.ExamDetailsBean> examDetails) {
        this.context = context;
        this.examDetails = examDetails;
    }


    @Override
    public ExamDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.card_exam_analysis, parent, false);
        return new ExamDetailsHolder(view);

    }

    @Override
    public void onBindViewHolder(ExamDetailsHolder holder, int position) {
        // Each value goes through String.valueOf with no formatting, so it shows exactly in its
        // default string form.
        UserProfile.ExamDetailsBean examDetailsBean = examDetails.get(position);
        holder.txtAvgPerformanceValue.setText(String.valueOf(examDetailsBean.getAvg()));
        holder.txtExamAppeardValue.setText(String.valueOf(examDetailsBean.getTotal_appeared_exam()));
        holder.txtNoOfExamTakenValue.setText(String.valueOf(examDetailsBean.getTotal_exam()));
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so a null list throws here.
        return examDetails.size();
    }

    public class ExamDetailsHolder extends RecyclerView.ViewHolder {

        TextView txtNoOfExamTakenValue;
        TextView txtExamAppeardValue;
        TextView txtAvgPerformanceValue;

        public ExamDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
