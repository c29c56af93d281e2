/*
 * Lists leave counts, one row per entry. Each row is inflated from adapter_faculty_leave_balance
 * and filled with the entry's total and name. The list is held by reference, and its size is the
 * row count.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.FacultyMyLeaveModel;
import com.school365.csi.R;

import java.util.List;

public class FacultyLeaveHistoryListAdapter extends RecyclerView.Adapter<FacultyLeaveHistoryListAdapter.FacultyViewHolder> {

    private Context context;
    private List<FacultyMyLeaveModel.DataBean.CountsBean> counts;

    public FacultyLeaveHistoryListAdapter(Context context, List<FacultyMyLeaveModel.DataBean.CountsBean> counts) {
        this.context = context;
        this.counts = counts;
    }

    @Override
    public void onBindViewHolder(FacultyViewHolder holder, int position) {
        // Concatenating with "" turns the total into text, so a numeric total is shown as a number
        // and is not taken by setText as a string resource id.
        holder.txtFacultyLeaveTotalValue.setText("" + counts.get(position).getTotal());
        holder.txtFacultyLeaveTotal.setText(counts.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return counts.size();
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faculty_leave_balance, parent, false);
        return new FacultyLeaveHistoryListAdapter.FacultyViewHolder(view);
    }


    public class FacultyViewHolder extends RecyclerView.ViewHolder {
        TextView txtFacultyLeaveTotalValue;
        TextView txtFacultyLeaveTotal;

        public FacultyViewHolder(View itemView) {
            super(itemView);
            // Fills both text fields through
            // FacultyLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
